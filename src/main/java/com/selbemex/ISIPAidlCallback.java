/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.selbemex;
// What the SIP service asks of and tells the room call (sip/SIPRTCCall).

public interface ISIPAidlCallback extends android.os.IInterface
{
  /** Default implementation for ISIPAidlCallback. */
  public static class Default implements com.selbemex.ISIPAidlCallback
  {
    /**
     * No-op fallbacks: the void methods do nothing and the two string-returning methods return
     * null, so an instance can be passed where a callback is required but no work is wanted.
     */
    @Override public void onDecline(java.lang.String reason) throws android.os.RemoteException
    {
    }
    @Override public void onCallDisconnect(java.lang.String reason) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String onReInvite(java.lang.String remoteOffer) throws android.os.RemoteException
    {
      return null;
    }
    @Override public void setRemoteSDP(java.lang.String sdp, boolean isAck) throws android.os.RemoteException
    {
    }
    @Override public java.lang.String getLocalSDP() throws android.os.RemoteException
    {
      return null;
    }
    @Override public void requestKeyFrame(boolean force) throws android.os.RemoteException
    {
    }
    /**
     * Returns null because no binder backs this object, so a proxy that sends it would send a null
     * binder.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.selbemex.ISIPAidlCallback
  {
    /**
     * Interface token: every Proxy call writes it first and every Stub case checks it with
     * enforceInterface, so both ends must use the same string or the receiver throws instead of
     * running the method.
     */
    private static final java.lang.String DESCRIPTOR = "com.selbemex.ISIPAidlCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR so that queryLocalInterface on its own binder
      // returns it, which lets asInterface skip the proxy inside one process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.selbemex.ISIPAidlCallback interface,
     * generating a proxy if needed.
     */
    public static com.selbemex.ISIPAidlCallback asInterface(android.os.IBinder obj)
    {
      // A null binder, for example from readStrongBinder when the sender passed null, yields a
      // null interface.
      if ((obj==null)) {
        return null;
      }
      // Same process: queryLocalInterface finds the Stub itself, and calls become plain Java calls
      // with no parceling of arguments.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.selbemex.ISIPAidlCallback))) {
        return ((com.selbemex.ISIPAidlCallback)iin);
      }
      // Other process: a new Proxy is made on each call, so two results for the same binder are
      // distinct objects; compare asBinder() values to test identity.
      return new com.selbemex.ISIPAidlCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Runs when a remote caller transacts; incoming binder calls execute on the receiving
     * process's binder thread pool, so the abstract methods may run off the main thread and
     * concurrently.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers the framework's descriptor query with the interface token.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onDecline:
        {
          // Arguments are read in exactly the order Proxy writes them; a mismatch in count or
          // order would misread the parcel.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.onDecline(_arg0);
          // The status goes first so that Proxy's readException sees it before any result.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onCallDisconnect:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.onCallDisconnect(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onReInvite:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          // The string returned by onReInvite, possibly null, is written after the status and read
          // back by Proxy.onReInvite as its result.
          java.lang.String _result = this.onReInvite(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_setRemoteSDP:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _arg1;
          // Booleans travel as ints: 0 is false and any other value is true, matching Proxy's
          // write of 1 or 0.
          _arg1 = (0!=data.readInt());
          this.setRemoteSDP(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getLocalSDP:
        {
          data.enforceInterface(descriptor);
          // Takes no arguments; only the token is checked before the local SDP string is written
          // back.
          java.lang.String _result = this.getLocalSDP();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_requestKeyFrame:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0!=data.readInt());
          this.requestKeyFrame(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder.onTransact, which handles framework codes and returns false
          // for others, making the caller's transact return false.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.selbemex.ISIPAidlCallback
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
      @Override public void onDecline(java.lang.String reason) throws android.os.RemoteException
      {
        // Parcels come from a shared pool and are returned in the finally block on every path,
        // including the early return to the default implementation.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(reason);
          // Flags 0 make the call synchronous: this thread waits until the other side has run
          // onDecline and written its reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onDecline, _data, _reply, 0);
          // transact returns false when the receiver does not handle the code; only then, and only
          // if a default implementation was installed, is the call redirected to it.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onDecline(reason);
            return;
          }
          // Rethrows on this side an exception the receiver wrote into the reply; otherwise
          // returns normally.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onCallDisconnect(java.lang.String reason) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(reason);
          // A dead peer makes transact throw a RemoteException rather than return false, so the
          // default implementation does not cover that case.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCallDisconnect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onCallDisconnect(reason);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String onReInvite(java.lang.String remoteOffer) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(remoteOffer);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onReInvite, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The default implementation's answer is returned directly, and the finally block
            // still recycles both parcels.
            return getDefaultImpl().onReInvite(remoteOffer);
          }
          _reply.readException();
          // Read after the status, in the position where Stub wrote the result.
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setRemoteSDP(java.lang.String sdp, boolean isAck) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(sdp);
          // isAck is sent as 1 or 0.
          _data.writeInt(((isAck)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setRemoteSDP, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setRemoteSDP(sdp, isAck);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.lang.String getLocalSDP() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the token is sent; the reply carries the status followed by the SDP string.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getLocalSDP, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getLocalSDP();
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void requestKeyFrame(boolean force) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // force is encoded as 1 or 0.
          _data.writeInt(((force)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestKeyFrame, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().requestKeyFrame(force);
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
       * Shared by all proxies of this interface and set once through setDefaultImpl.
       */
      public static com.selbemex.ISIPAidlCallback sDefaultImpl;
    }
    /**
     * Codes are assigned in declaration order from FIRST_CALL_TRANSACTION; both ends must use the
     * same numbering, or a call would run a different method on the receiver.
     */
    static final int TRANSACTION_onDecline = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onCallDisconnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onReInvite = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_setRemoteSDP = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getLocalSDP = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_requestKeyFrame = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    /**
     * Accepts only the first non-null implementation: returns true when it is stored, and false
     * when one is already set or impl is null.
     */
    public static boolean setDefaultImpl(com.selbemex.ISIPAidlCallback impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Returns null until setDefaultImpl succeeds.
     */
    public static com.selbemex.ISIPAidlCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Implementations receive these calls either directly in-process or through onTransact from a
   * Proxy; reason may be null, since strings are sent with writeString.
   */
  public void onDecline(java.lang.String reason) throws android.os.RemoteException;
  public void onCallDisconnect(java.lang.String reason) throws android.os.RemoteException;
  /**
   * The returned string, which may be null, is what the caller receives.
   */
  public java.lang.String onReInvite(java.lang.String remoteOffer) throws android.os.RemoteException;
  public void setRemoteSDP(java.lang.String sdp, boolean isAck) throws android.os.RemoteException;
  public java.lang.String getLocalSDP() throws android.os.RemoteException;
  public void requestKeyFrame(boolean force) throws android.os.RemoteException;
}
