/*
 * Bound Android service that exposes an HDMI client's native controls through the AIDL binder and
 * fans the client's info messages out to remote callbacks. onCreate installs mHdmiMsgLister on
 * HDMIClient, onBind hands out an HdmiServiceBinder, and clients join mRemoteCallbackList through
 * registerCallback. Each message the HDMI client reports then goes to every registered callback
 * via onResponMessage.
 */
package com.selbemex.nsthdmi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.potevio.decodercapatest.IHdmiAidlCallback;
import com.potevio.decodercapatest.IHdmiAidlInterface;
import com.potevio.decodercapatest.hdmi.HDMIClient;
import com.potevio.decodercapatest.hdmi.HDMIInfoListener;

public class HdmiService extends Service {
    public final String TAG = HdmiService.class.getSimpleName();
    public HdmiServiceBinder hdBinder;

    public RemoteCallbackList<IHdmiAidlCallback> mRemoteCallbackList = new RemoteCallbackList<>();

    /**
     * beginBroadcast snapshots the callbacks and must be paired with finishBroadcast. A
     * RemoteException from one client is caught, so the loop still reaches the rest.
     */
    public HDMIInfoListener mHdmiMsgLister = (msg) -> {
        String msg1 = "infoCallBack msg is:" + msg;
        int N = this.mRemoteCallbackList.beginBroadcast();
        for (int i = 0; i < N; ++i) {
            try {
                this.mRemoteCallbackList.getBroadcastItem(i).onResponMessage(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
        this.mRemoteCallbackList.finishBroadcast();
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is built on each onBind, but every instance shares this service's
        // mRemoteCallbackList.
        hdBinder = new HdmiServiceBinder();
        return hdBinder;
    }

    @Nullable
    @Override
    public void onCreate() {
        // onCreate runs before onBind, so the listener is in place before any client can call
        // createHdmiContext.
        HDMIClient.setHDMIInfoListener(mHdmiMsgLister);
        super.onCreate();
    }

    @Nullable
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // This value only applies when the service is started, not merely bound.
        return START_STICKY;
    }

    public class HdmiServiceBinder extends IHdmiAidlInterface.Stub {

        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {
        }

        @Override
        public void createHdmiContext(String url) {
            // Initialization runs on a fresh thread so the binder call returns at once. The other
            // methods call HDMIClient synchronously on the binder thread.
            Thread t = new Thread(() -> {
                HDMIClient.initHdmiClient(url);
            });
            t.start();
        }

        @Override
        public void destoryHdmiContext() {
            HDMIClient.hdmiClientNstDetory();
        }

        @Override
        public void changeCodec(String url) {
            HDMIClient.nstStreamInfo(url);
        }

        @Override
        public void changeCodecParam(String json) {
            HDMIClient.changeCodecParamsJNI(json);
        }

        @Override
        public void registerCallback(IHdmiAidlCallback callback) throws RemoteException {
            if (mRemoteCallbackList == null) {
                Toast.makeText(HdmiService.this.getApplicationContext(), "mRemoteCallbackList==null", Toast.LENGTH_SHORT).show();
            } else {
                if (callback != null) {
                    // RemoteCallbackList registers a given binder only once and drops callbacks
                    // whose process dies.
                    mRemoteCallbackList.register(callback);
                }
            }
        }

        @Override
        public void sendMessage(String message) {
            HDMIClient.nstStreamInfo(message);
        }

        @Override
        public void unregisterCallback(IHdmiAidlCallback callback) {
            if (callback != null) {
                mRemoteCallbackList.unregister(callback);
            }
        }
    }
}
