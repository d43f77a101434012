/*
 * Runs an H.264/H.265 UVC camera inside a bound service and relays its output to remote AIDL
 * callbacks. Binding reads size, frame rate and bitrate from preferences and picks a /dev/video
 * node. After a one-second delay it runs a retrying start loop on a worker thread, and unbinding
 * cancels a pending start and closes the camera. The binder stub lets clients restart, reconfigure
 * and steer the camera. Each NAL unit re-arms a watchdog that resets a stalled camera.
 * camera_opened and mCamera are shared across threads, and only closeCamera and startCamera are
 * synchronized.
 */
package com.selbemex.uvc;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.selbemex.IUVCAidlCallback;
import com.selbemex.IUVCAidlInterface;
import com.selbemex.SELBEMEXPreferences;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.webrtc.UVCConsumer;
import org.webrtc.UVCH264Camera;

public class UVCService extends Service  implements UVCConsumer {
    public final String TAG = UVCService.class.getSimpleName();

    public String camera_name;
    public UVCH264Camera mCamera;
    /**
     * Interface unit id given to the main camera instance; resetCamera uses 0 instead.
     */
    public byte bunit_id = 0;

    /**
     * Defaults until onBind replaces width, height, framerate and bitrate from preferences.
     * profile and ish265 keep these values unless a client calls Start.
     */
    public int width = 1920;
    public int height = 1080;
    public int framerate = 30;
    public int bitrate = 2048;
    public int profile = 8;
    public boolean ish265;

    /**
     * Holds the client callbacks. Each broadcast over it must sit between beginBroadcast and
     * finishBroadcast.
     */
    public RemoteCallbackList<IUVCAidlCallback> remoteCallbackList = new RemoteCallbackList<>();
    /**
     * Set only after Start succeeds. The start loop, the watchdog and the binder all branch on it.
     */
    public boolean camera_opened;
    /**
     * Counts start failures within one startCamera call and is cleared at the start of each call.
     */
    public int tried;

    /**
     * Bound to the looper of the thread that constructs the service, so the watchdog and the
     * delayed start run there.
     */
    public Handler mHandler = new Handler();

    // Runs the start loop on its own thread so the handler's looper stays free
    private final Runnable startRunnable = () -> new Thread(this::startCamera).start();

    // Restarts the camera when no NAL unit has arrived for a while
    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the restart if the camera was closed or stopped in the meantime. If the reset
            // fails, the camera stays closed until a client starts it again.
            if(camera_opened){
                closeCamera();
                if(resetCamera()){
                    startRunnable.run();
                }
            }

        }
    };

    public UVCService() {
    }

    /**
     * Synchronized with startCamera, so a close waits for a running start loop. Stop is called
     * only on an open camera, Release whenever an instance exists, and mCamera is left null.
     */
    private synchronized void closeCamera(){
        if(camera_opened) {
            mCamera.Stop();
        }
        camera_opened = false;

        if(mCamera != null) {
            mCamera.Release();
            mCamera = null;
        }
    }

    /**
     * Scans /dev/video0 through /dev/video9 and returns the first node that exists and is not a
     * directory. Falls back to /dev/video0 when none is found.
     */
    private String getDefaultH264Camera() {
        for(int i=0;i<10;i++){
            String camera_name = "/dev/video"+i;
            File file = new File(camera_name);
            if(file.exists() && !file.isDirectory()) {
                return camera_name;
            }
        }
        return "/dev/video0";
    }


    /**
     * Uses a separate short-lived instance with unit id 0 on the current camera_name, so it works
     * even while mCamera is null, and returns the device's reset result.
     */
    private boolean resetCamera(){
        UVCH264Camera mResetCamera = new UVCH264Camera(camera_name, (byte) 0, this);
        boolean ret = mResetCamera.Reset();
        mResetCamera.Release();
        return ret;
    }


    /**
     * Loops until Start succeeds or the failure budget runs out. Each failure releases the
     * instance so the next pass builds a fresh one, then waits about 3.1 s and rescans for the
     * device node.
     */
    private synchronized void startCamera() {
        tried = 0;
        int maxtimes = 4;
        while(!camera_opened) {
            if(mCamera==null){
                mCamera = new UVCH264Camera(camera_name, bunit_id, this);
            }

            if(mCamera!=null && !camera_opened) {
                boolean started = false;
                try {
                    if(!mCamera.Start(width, height, framerate, bitrate, profile, ish265)){
                        mCamera.Release();
                        mCamera = null;
                        // Example: when the resets fail, failures at tried 0 to 4 each increment
                        // it and the sixth failure breaks. If the first reset succeeds, tried
                        // jumps to 4 and maxtimes to 18, which allows 17 Start calls.
                        if(tried > maxtimes) break;
                        // Only the first two failures try a device reset.
                        if(tried++ < 2) {
                            if(resetCamera()){
                                tried += 3;
                                maxtimes = 18;
                            }else if(tried >= 3)
                                break;
                        }
                    }
                    else{
                        camera_opened = true;
                        started = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(mCamera != null) {
                        mCamera.Release();
                        mCamera = null;
                    }
                    // Exceptions count against the same budget but never trigger a reset.
                    if(tried++ > maxtimes) break;
                }

                // Leaves before the sleeps, so a successful start returns at once.
                if(started) break;
            }

            try {
                TimeUnit.MILLISECONDS.sleep(100);
            } catch (InterruptedException e) {
            }

            if(!camera_opened) {
                try {
                    TimeUnit.MILLISECONDS.sleep(3000);
                } catch (InterruptedException e) {
                }
                // Picks the node again because the device may reappear under a different index.
                camera_name = getDefaultH264Camera();
            }
        }
    }


    @Override
    public void OnCameraCapturedData(byte[] data, int flags, int ts){
        // A callback that throws RemoteException is logged and skipped, so the others still get
        // the data.
        int N = remoteCallbackList.beginBroadcast();

        for(int i=0;i<N;i++) {
            try {
                remoteCallbackList.getBroadcastItem(i).OnCameraCapturedData(data, flags, ts);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        remoteCallbackList.finishBroadcast();

    }


    @Override
    public void OnH264Nal(byte[] data, boolean keyframe) {
        // Each NAL unit postpones the watchdog reset
        mHandler.removeCallbacks(resetRunnable);
        mHandler.postDelayed(resetRunnable, 10000);

        // Same broadcast pattern as OnCameraCapturedData, carrying the NAL unit and its keyframe
        // flag.
        int N = remoteCallbackList.beginBroadcast();

        for(int i=0;i<N;i++) {
            try {
                remoteCallbackList.getBroadcastItem(i).OnH264Nal(data, keyframe);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        remoteCallbackList.finishBroadcast();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Only these four values come from preferences; profile and ish265 keep their current
        // values.
        SELBEMEXPreferences prefs = new SELBEMEXPreferences(this);
        width = prefs.getVideoWidthCamera();
        height = prefs.getVideoHeightCamera();
        framerate = prefs.getFpsCamera();
        bitrate = prefs.getBandwidthCamera();

        camera_name = getDefaultH264Camera();
        // The 1 s delay lets onBind return first. startCamera then runs on its own thread
        // while it retries.
        mHandler.postDelayed(startRunnable, 1000);
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        mHandler.removeCallbacks(startRunnable);
        // Closed on its own thread, as it waits for a running start loop to end
        new Thread(this::closeCamera).start();
        return super.onUnbind(intent);
    }

    /**
     * Calls arrive on binder threads. Most methods do nothing or return a fallback when no camera
     * instance exists.
     */
    public IUVCAidlInterface.Stub binder = new IUVCAidlInterface.Stub() {

        @Override
        public boolean Start(int width, int height, int framerate, int bitrate, int profile, boolean ish265) throws RemoteException {

            UVCService.this.width = width;
            UVCService.this.height = height;
            UVCService.this.framerate = framerate;
            UVCService.this.bitrate = bitrate;
            UVCService.this.profile = profile;
            UVCService.this.ish265 = ish265;

            // An open camera is reconfigured in place, but only resolution and bitrate are
            // applied. The new framerate, profile and codec take effect on the next start.
            if(camera_opened) {
                change_resolution(width, height);
                change_bitrate(bitrate);
            }
            else
                startCamera();

            return camera_opened;
        }

        @Override
        public void Stop() throws RemoteException {
            // Stops streaming but keeps the instance. A later Start sees camera_opened false and
            // goes through startCamera, which reuses it.
            if(mCamera==null) return;
            mCamera.Stop();
            camera_opened = false;
        }

        @Override
        public boolean Reset() throws RemoteException {
            // Without an instance, resetCamera's temporary camera performs the reset and true is
            // returned.
            if(mCamera==null) {
                resetCamera();
                return true;
            }

            return mCamera.Reset();
        }

        @Override
        public void Release() throws RemoteException {
            if(mCamera==null) return;
            mCamera.Release();
            mCamera = null;
            camera_opened = false;
        }

        @Override
        public void request_keyframe(boolean force) throws RemoteException {
            if(mCamera==null) {
                return;
            }
            mCamera.request_keyframe(force);
        }

        @Override
        public void change_bitrate(int bitrate) throws RemoteException {
            if(mCamera==null){
                return;
            }
            mCamera.change_bitrate(bitrate);
        }

        @Override
        public void setPTZPosition(int pan, int tilt, int zoom) throws RemoteException {
            if(mCamera==null){
                return;
            }
            mCamera.setPTZPosition(pan, tilt, zoom);
        }

        @Override
        public int getPTZPosition(int id) throws RemoteException {
            if(mCamera==null){
                // -1 means no camera instance exists.
                return -1;
            }
            return mCamera.getPTZPosition(id);
        }

        @Override
        public void change_resolution(int width, int height) throws RemoteException {
            if(mCamera==null) return;
            mCamera.change_resolution(width, height);
        }

        @Override
        public boolean PTZPreset(int cmd, int id) throws RemoteException {
            // Returns false when no camera instance exists; otherwise the result comes from the
            // camera.
            if(mCamera==null) return false;
            return mCamera.PTZPreset(cmd, id);
        }

        @Override
        public boolean PTZControl(int command, int step) throws RemoteException {
            if(mCamera==null) return false;
            return mCamera.PTZControl(command, step);
        }

        @Override
        public void registerCallback(IUVCAidlCallback cb) throws RemoteException {
            // RemoteCallbackList keys entries on the callback's binder, so registering the same
            // callback twice keeps a single entry.
            remoteCallbackList.register(cb);
        }

        @Override
        public void unregisterCallback(IUVCAidlCallback cb) throws RemoteException {
            remoteCallbackList.unregister(cb);
        }
    };

}
