package com.potevio.decodercapatest;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the HDMI-in box vendor's AIDL callback (see IHdmiAidlInterface): status messages of
 * the decoder service. Same process only, no proxy.
 */
public interface IHdmiAidlCallback extends IInterface {

    void onResponMessage(String msg) throws RemoteException;

    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString)
            throws RemoteException;

    /**
     * With no onTransact override, calls from another process reach none of these methods;
     * AIDL-generated stubs dispatch them to the implementation.
     */
    abstract class Stub extends Binder implements IHdmiAidlCallback {
        private static final String DESCRIPTOR = "com.potevio.decodercapatest.IHdmiAidlCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
