/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.selbemex;
// The SIP service (sip/SIPService): calls on its registered SIP stack.

public interface ISIPAidlInterface extends android.os.IInterface
{
  /** Default implementation for ISIPAidlInterface. */
  public static class Default implements com.selbemex.ISIPAidlInterface
  {
    /**
     * No-op fallback for every call; with no binder behind it, asBinder below returns null.
     */
    @Override public void sendFurRequest(java.lang.String body) throws android.os.RemoteException
    {
    }
    @Override public void endCall() throws android.os.RemoteException
    {
    }
    @Override public void answerCall(java.lang.String sdp) throws android.os.RemoteException
    {
    }
    @Override public void makeCall(java.lang.String remote, java.lang.String sdp) throws android.os.RemoteException
    {
    }
    @Override public void sendReinvite(java.lang.String sdp) throws android.os.RemoteException
    {
    }
    @Override public void registerCallback(com.selbemex.ISIPAidlCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void unregisterCallback(com.selbemex.ISIPAidlCallback cb) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.selbemex.ISIPAidlInterface
  {
    /**
     * Token written first by every Proxy call and verified by enforceInterface in each Stub case;
     * a different string on either end makes the receiver throw instead of running the method.
     */
    private static final java.lang.String DESCRIPTOR = "com.selbemex.ISIPAidlInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching itself under DESCRIPTOR lets a client in the same process get this object back
      // from asInterface rather than a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.selbemex.ISIPAidlInterface interface,
     * generating a proxy if needed.
     */
    public static com.selbemex.ISIPAidlInterface asInterface(android.os.IBinder obj)
    {
      // No binder, no interface: null in gives null out.
      if ((obj==null)) {
        return null;
      }
      // Finds the Stub when the binder belongs to this process; its methods then run directly on
      // the caller's thread.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.selbemex.ISIPAidlInterface))) {
        return ((com.selbemex.ISIPAidlInterface)iin);
      }
      // A remote binder is wrapped in a fresh Proxy each time.
      return new com.selbemex.ISIPAidlInterface.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Dispatch for calls arriving from other processes; they run on binder pool threads, so an
     * implementation may see several at once and off the main thread.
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
        case TRANSACTION_sendFurRequest:
        {
          // Checks the token before reading body, the only argument.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.sendFurRequest(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_endCall:
        {
          // endCall carries no arguments, so the parcel holds only the token.
          data.enforceInterface(descriptor);
          this.endCall();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_answerCall:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.answerCall(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_makeCall:
        {
          // remote is read before sdp, the same order Proxy.makeCall writes them.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.makeCall(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sendReinvite:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.sendReinvite(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerCallback:
        {
          // The callback arrives as a binder and is turned back into an ISIPAidlCallback: the
          // local Stub if it lives in this process, otherwise a new Proxy, or null if the client
          // sent null.
          data.enforceInterface(descriptor);
          com.selbemex.ISIPAidlCallback _arg0;
          _arg0 = com.selbemex.ISIPAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.registerCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterCallback:
        {
          data.enforceInterface(descriptor);
          com.selbemex.ISIPAidlCallback _arg0;
          // Because asInterface makes a new Proxy per call, the object passed here is not the one
          // passed to registerCallback; an implementation must match the two by asBinder() to find
          // the registered entry.
          _arg0 = com.selbemex.ISIPAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.unregisterCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not listed go to the Binder base class, which returns false for those it does
          // not know.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Proxy used by clients in another process; it holds only the remote binder, and each method
     * is one synchronous round trip.
     */
    private static class Proxy implements com.selbemex.ISIPAidlInterface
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
      @Override public void sendFurRequest(java.lang.String body) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(body);
          // Flags 0: the caller blocks until the service has run sendFurRequest and replied.
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendFurRequest, _data, _reply, 0);
          // Falls back to the default implementation only when the receiver returns false for the
          // code; a dead service makes transact throw a RemoteException instead.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().sendFurRequest(body);
            return;
          }
          // Throws here any exception the service recorded in the reply.
          _reply.readException();
        }
        finally {
          // Both parcels are recycled on every path, including the early return above.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void endCall() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // No arguments follow the token.
          boolean _status = mRemote.transact(Stub.TRANSACTION_endCall, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().endCall();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void answerCall(java.lang.String sdp) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(sdp);
          boolean _status = mRemote.transact(Stub.TRANSACTION_answerCall, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().answerCall(sdp);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void makeCall(java.lang.String remote, java.lang.String sdp) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Order matters: remote, then sdp, read back in the same order by Stub.
          _data.writeString(remote);
          _data.writeString(sdp);
          boolean _status = mRemote.transact(Stub.TRANSACTION_makeCall, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().makeCall(remote, sdp);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void sendReinvite(java.lang.String sdp) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(sdp);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendReinvite, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().sendReinvite(sdp);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerCallback(com.selbemex.ISIPAidlCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sends the callback's binder so the service can call back into this process; a null cb,
          // or a Default whose asBinder is null, sends a null binder.
          _data.writeStrongBinder((((cb!=null))?(cb.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().registerCallback(cb);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterCallback(com.selbemex.ISIPAidlCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sends the same binder that registerCallback sent for cb, which is the identity that
          // survives the trip between processes.
          _data.writeStrongBinder((((cb!=null))?(cb.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().unregisterCallback(cb);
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
       * One fallback shared by every Proxy of this interface.
       */
      public static com.selbemex.ISIPAidlInterface sDefaultImpl;
    }
    /**
     * Codes follow declaration order from FIRST_CALL_TRANSACTION; inserting or reordering methods
     * shifts them, so both processes must agree on the list.
     */
    static final int TRANSACTION_sendFurRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_endCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_answerCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_makeCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_sendReinvite = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    /**
     * Only the first non-null impl is kept; later calls, and a null impl, return false.
     */
    public static boolean setDefaultImpl(com.selbemex.ISIPAidlInterface impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Null until setDefaultImpl has succeeded.
     */
    public static com.selbemex.ISIPAidlInterface getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Implemented by a Stub subclass and called by clients through a Proxy or, in the same process,
   * directly.
   */
  public void sendFurRequest(java.lang.String body) throws android.os.RemoteException;
  public void endCall() throws android.os.RemoteException;
  public void answerCall(java.lang.String sdp) throws android.os.RemoteException;
  public void makeCall(java.lang.String remote, java.lang.String sdp) throws android.os.RemoteException;
  public void sendReinvite(java.lang.String sdp) throws android.os.RemoteException;
  /**
   * Registering lets the service make ISIPAidlCallback calls back into the client.
   */
  public void registerCallback(com.selbemex.ISIPAidlCallback cb) throws android.os.RemoteException;
  public void unregisterCallback(com.selbemex.ISIPAidlCallback cb) throws android.os.RemoteException;
}
