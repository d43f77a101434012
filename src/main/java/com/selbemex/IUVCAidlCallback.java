/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.selbemex;
// What the UVC camera service hands its clients: captured data and H.264 NAL units.

public interface IUVCAidlCallback extends android.os.IInterface
{
  /** Default implementation for IUVCAidlCallback. */
  public static class Default implements com.selbemex.IUVCAidlCallback
  {
    /**
     * No-op fallbacks for both frame callbacks.
     */
    @Override public void OnCameraCapturedData(byte[] data, int flags, int ts) throws android.os.RemoteException
    {
    }
    @Override public void OnH264Nal(byte[] data, boolean keyframe) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.selbemex.IUVCAidlCallback
  {
    /**
     * Token that each Proxy call writes first and each Stub case checks with enforceInterface.
     */
    private static final java.lang.String DESCRIPTOR = "com.selbemex.IUVCAidlCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.selbemex.IUVCAidlCallback interface,
     * generating a proxy if needed.
     */
    public static com.selbemex.IUVCAidlCallback asInterface(android.os.IBinder obj)
    {
      // A null binder gives null; otherwise the result is the local Stub if it is in this process,
      // else a new Proxy.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.selbemex.IUVCAidlCallback))) {
        return ((com.selbemex.IUVCAidlCallback)iin);
      }
      return new com.selbemex.IUVCAidlCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Runs on a binder pool thread in the receiving process, so frames may arrive off the main
     * thread.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_OnCameraCapturedData:
        {
          data.enforceInterface(descriptor);
          byte[] _arg0;
          // createByteArray returns a new array of the sent bytes, or null if null was sent; then
          // flags and ts are read as two ints, in that order.
          _arg0 = data.createByteArray();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          this.OnCameraCapturedData(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_OnH264Nal:
        {
          data.enforceInterface(descriptor);
          byte[] _arg0;
          // The NAL data is read first, then the keyframe flag as an int, where any non-zero value
          // means true.
          _arg0 = data.createByteArray();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          this.OnH264Nal(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Used to push data into a client in another process; each call is a synchronous round trip.
     */
    private static class Proxy implements com.selbemex.IUVCAidlCallback
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void OnCameraCapturedData(byte[] data, int flags, int ts) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The whole array is copied into the parcel; binder transactions have a size limit, so
          // an oversized frame makes transact throw instead of delivering it.
          _data.writeByteArray(data);
          _data.writeInt(flags);
          _data.writeInt(ts);
          // With flags 0 the calling thread waits until the client's OnCameraCapturedData has
          // returned, so a slow client holds up the sender.
          boolean _status = mRemote.transact(Stub.TRANSACTION_OnCameraCapturedData, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().OnCameraCapturedData(data, flags, ts);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void OnH264Nal(byte[] data, boolean keyframe) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(data);
          // keyframe travels as 1 or 0, after the bytes.
          _data.writeInt(((keyframe)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_OnH264Nal, _data, _reply, 0);
          // Redirects to the default implementation only when the client does not handle the code.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().OnH264Nal(data, keyframe);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Fallback shared by all proxies of this interface.
       */
      public static com.selbemex.IUVCAidlCallback sDefaultImpl;
    }
    /**
     * OnCameraCapturedData is code FIRST_CALL_TRANSACTION and OnH264Nal the next one; both sides
     * must agree.
     */
    static final int TRANSACTION_OnCameraCapturedData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_OnH264Nal = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    /**
     * Stores impl only if none is set and impl is non-null, and returns whether it did.
     */
    public static boolean setDefaultImpl(com.selbemex.IUVCAidlCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.selbemex.IUVCAidlCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void OnCameraCapturedData(byte[] data, int flags, int ts) throws android.os.RemoteException;
  public void OnH264Nal(byte[] data, boolean keyframe) throws android.os.RemoteException;
}
