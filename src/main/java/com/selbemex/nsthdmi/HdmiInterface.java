/*
 * Implements IHdmiInterface on the client side by forwarding each call over AIDL to HdmiService.
 * The constructor binds at once, and onServiceConnected then sets hdmiService and registers
 * mCallback so that service messages flow back here. All four forwarding methods go through
 * hdmiService, so they depend on the connection having arrived first. Remote failures are printed
 * and swallowed instead of reaching the caller.
 */
package com.selbemex.nsthdmi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.potevio.decodercapatest.IHdmiAidlCallback;
import com.potevio.decodercapatest.IHdmiAidlInterface;

import org.webrtc.IHdmiInterface;

public class HdmiInterface implements IHdmiInterface {

    public final String TAG = HdmiInterface.class.getSimpleName();
    public final static String HDMI_URL = "rtsp://10.10.10.10/live.sdppcm";
    /**
     * Remote proxy: null until onServiceConnected, and reset to null when the binding dies.
     */
    public IHdmiAidlInterface hdmiService;

    public HdmiInterface(Context app) {
        bindService(app);
    }

    public void bindService(Context binderContext) {
        Intent intent = new Intent(binderContext, HdmiService.class);
        intent.setAction("com.selbemex.service.nsthdmi.action");
        // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates HdmiService if it is not already
        // running.
        binderContext.bindService(intent, hdmiClientConn, 1);
    }

    public void unbindService(Context binderContext) {
        binderContext.unbindService(hdmiClientConn);
    }

    public ServiceConnection hdmiClientConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            hdmiService = IHdmiAidlInterface.Stub.asInterface(service);
            try {
                // Registration happens here because the proxy only exists once the connection
                // callback has run.
                hdmiService.registerCallback(mCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                if (hdmiService != null) {
                    hdmiService.destoryHdmiContext();
                    hdmiService.unregisterCallback(mCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onBindingDied(ComponentName name) {
            // Clearing the proxy makes the null checks in onServiceDisconnected and mCallback skip
            // remote calls afterwards.
            hdmiService = null;

        }

        @Override
        public void onNullBinding(ComponentName name) {
        }
    };

    public IHdmiAidlCallback mCallback = new IHdmiAidlCallback.Stub() {
        @Override
        public void onResponMessage(String msg) {
            String msg1 = "mCallback  msg is:" + msg;
            // Release the HDMI context once an update has finished
            if (!TextUtils.isEmpty(msg) && msg.contains("update") && (msg.contains("succ") || msg.contains("failed"))) {
                try {
                    if (hdmiService != null) {
                        hdmiService.destoryHdmiContext();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }


        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {

        }
    };

    @Override
    public void createHdmiContext(String url) {
        try {
            // The service starts the HDMI client on its own thread, so this returns before the
            // stream is up.
            hdmiService.createHdmiContext(url);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destoryHdmiContext() {
        try {
            hdmiService.destoryHdmiContext();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeCodec(String url) {
        try {
            hdmiService.changeCodec(url);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeCodecParam(String json) {
        try {
            hdmiService.changeCodecParam(json);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
