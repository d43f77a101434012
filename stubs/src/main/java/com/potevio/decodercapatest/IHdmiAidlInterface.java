package com.potevio.decodercapatest;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the HDMI-in box vendor's AIDL interface (Potevio decoder service). Written by hand in
 * place of the generated code: the service runs in the same process, so asInterface hands out the
 * local binder and there is no proxy.
 */
public interface IHdmiAidlInterface extends IInterface {

    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString)
            throws RemoteException;

    void createHdmiContext(String url) throws RemoteException;

    void destoryHdmiContext() throws RemoteException;

    void changeCodec(String url) throws RemoteException;

    void changeCodecParam(String json) throws RemoteException;

    void registerCallback(IHdmiAidlCallback callback) throws RemoteException;

    void unregisterCallback(IHdmiAidlCallback callback) throws RemoteException;

    void sendMessage(String message) throws RemoteException;

    abstract class Stub extends Binder implements IHdmiAidlInterface {
        private static final String DESCRIPTOR = "com.potevio.decodercapatest.IHdmiAidlInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from another process has no local interface, so this returns null;
         * AIDL-generated code wraps such a binder in a proxy.
         */
        public static IHdmiAidlInterface asInterface(IBinder binder) {
            return binder == null ? null : (IHdmiAidlInterface) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
