/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.selbemex;
// The UVC H.264 camera service (uvc/UVCService).

public interface IUVCAidlInterface extends android.os.IInterface
{
  /** Default implementation for IUVCAidlInterface. */
  public static class Default implements com.selbemex.IUVCAidlInterface
  {
    /**
     * No-op fallback: Start, Reset, PTZPreset and PTZControl report false, and getPTZPosition
     * returns 0.
     */
    @Override public boolean Start(int width, int height, int framerate, int bitrate, int profile, boolean ish265) throws android.os.RemoteException
    {
      return false;
    }
    @Override public void Stop() throws android.os.RemoteException
    {
    }
    @Override public boolean Reset() throws android.os.RemoteException
    {
      return false;
    }
    @Override public void Release() throws android.os.RemoteException
    {
    }
    @Override public void request_keyframe(boolean force) throws android.os.RemoteException
    {
    }
    @Override public void change_bitrate(int bitrate) throws android.os.RemoteException
    {
    }
    @Override public void setPTZPosition(int pan, int tilt, int zoom) throws android.os.RemoteException
    {
    }
    @Override public int getPTZPosition(int id) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void change_resolution(int width, int height) throws android.os.RemoteException
    {
    }
    @Override public boolean PTZPreset(int cmd, int id) throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean PTZControl(int command, int step) throws android.os.RemoteException
    {
      return false;
    }
    @Override public void registerCallback(com.selbemex.IUVCAidlCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void unregisterCallback(com.selbemex.IUVCAidlCallback cb) throws android.os.RemoteException
    {
    }
    /**
     * No binder stands behind this object, so it returns null.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.selbemex.IUVCAidlInterface
  {
    /**
     * Token that must match on both ends; each Proxy call writes it and each Stub case enforces it
     * before reading arguments.
     */
    private static final java.lang.String DESCRIPTOR = "com.selbemex.IUVCAidlInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering under DESCRIPTOR makes asInterface return this object unchanged for callers in
      // the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.selbemex.IUVCAidlInterface interface,
     * generating a proxy if needed.
     */
    public static com.selbemex.IUVCAidlInterface asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface.
      if ((obj==null)) {
        return null;
      }
      // In-process binders resolve to the Stub, so calls skip parceling and run on the caller's
      // thread.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.selbemex.IUVCAidlInterface))) {
        return ((com.selbemex.IUVCAidlInterface)iin);
      }
      // Remote binders get a new Proxy on each call.
      return new com.selbemex.IUVCAidlInterface.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Dispatches calls from other processes on binder pool threads; several may run at once, for
     * example a PTZ command while Start is running, so state shared between the methods needs its
     * own synchronization.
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
        case TRANSACTION_Start:
        {
          // Six arguments are read in Proxy's order: width, height, framerate, bitrate and profile
          // as ints, then ish265 as an int where non-zero means true.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          int _arg3;
          _arg3 = data.readInt();
          int _arg4;
          _arg4 = data.readInt();
          boolean _arg5;
          _arg5 = (0!=data.readInt());
          boolean _result = this.Start(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
          reply.writeNoException();
          // The boolean result is sent back as 1 or 0, after the status.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_Stop:
        {
          data.enforceInterface(descriptor);
          // Stop, Reset and Release carry no arguments; only the token is checked.
          this.Stop();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_Reset:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.Reset();
          reply.writeNoException();
          // Reset's result travels as 1 or 0.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_Release:
        {
          data.enforceInterface(descriptor);
          this.Release();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_request_keyframe:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // force is decoded from an int; any non-zero value counts as true.
          _arg0 = (0!=data.readInt());
          this.request_keyframe(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_change_bitrate:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          // bitrate is passed through as a plain int, with no range check here.
          this.change_bitrate(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setPTZPosition:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          // pan, tilt and zoom are read in that order, matching Proxy.setPTZPosition.
          this.setPTZPosition(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getPTZPosition:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _result = this.getPTZPosition(_arg0);
          reply.writeNoException();
          // The int that getPTZPosition returns for the given id is written after the status.
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_change_resolution:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          // width is read before height.
          this.change_resolution(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_PTZPreset:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          // cmd is read before id; the boolean result is returned as 1 or 0.
          boolean _result = this.PTZPreset(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_PTZControl:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          // command is read before step; the result is encoded as 1 or 0.
          boolean _result = this.PTZControl(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_registerCallback:
        {
          data.enforceInterface(descriptor);
          com.selbemex.IUVCAidlCallback _arg0;
          // Rebuilds the client's callback from its binder: the local Stub within one process,
          // else a new IUVCAidlCallback Proxy, or null if null was sent.
          _arg0 = com.selbemex.IUVCAidlCallback.Stub.asInterface(data.readStrongBinder());
          this.registerCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterCallback:
        {
          data.enforceInterface(descriptor);
          com.selbemex.IUVCAidlCallback _arg0;
          _arg0 = com.selbemex.IUVCAidlCallback.Stub.asInterface(data.readStrongBinder());
          // A new Proxy is made here too, so it is never the same object as the one registered;
          // matching must go by asBinder().
          this.unregisterCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unhandled codes go to Binder's own handling, which returns false for codes it does not
          // know.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side proxy for the camera service; every method is one synchronous transaction
     * carrying DESCRIPTOR followed by its arguments.
     */
    private static class Proxy implements com.selbemex.IUVCAidlInterface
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
      @Override public boolean Start(int width, int height, int framerate, int bitrate, int profile, boolean ish265) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(width);
          _data.writeInt(height);
          _data.writeInt(framerate);
          _data.writeInt(bitrate);
          _data.writeInt(profile);
          _data.writeInt(((ish265)?(1):(0)));
          // Flags 0: the caller waits until the service's Start returns, so this thread is blocked
          // for as long as Start takes.
          boolean _status = mRemote.transact(Stub.TRANSACTION_Start, _data, _reply, 0);
          // Only a false return from transact, meaning the code was not handled, switches to the
          // default implementation; a dead service throws a RemoteException instead.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().Start(width, height, framerate, bitrate, profile, ish265);
          }
          // Rethrows any exception the service recorded, before the result is read.
          _reply.readException();
          // The result is decoded from an int: non-zero means true.
          _result = (0!=_reply.readInt());
        }
        finally {
          // The finally block recycles both parcels on every path, including the early return
          // above.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void Stop() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the token is sent.
          boolean _status = mRemote.transact(Stub.TRANSACTION_Stop, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().Stop();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean Reset() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Like Stop, this sends only the token, but it reads a boolean result back.
          boolean _status = mRemote.transact(Stub.TRANSACTION_Reset, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().Reset();
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void Release() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sends only the token and waits for the service to finish Release.
          boolean _status = mRemote.transact(Stub.TRANSACTION_Release, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().Release();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void request_keyframe(boolean force) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // force is encoded as 1 or 0.
          _data.writeInt(((force)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_request_keyframe, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().request_keyframe(force);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void change_bitrate(int bitrate) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // bitrate is sent unchanged.
          _data.writeInt(bitrate);
          boolean _status = mRemote.transact(Stub.TRANSACTION_change_bitrate, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().change_bitrate(bitrate);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setPTZPosition(int pan, int tilt, int zoom) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // pan, tilt and zoom are written in this order; Stub reads them in the same order.
          _data.writeInt(pan);
          _data.writeInt(tilt);
          _data.writeInt(zoom);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setPTZPosition, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setPTZPosition(pan, tilt, zoom);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getPTZPosition(int id) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // id is the only argument; the reply carries the int result.
          _data.writeInt(id);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPTZPosition, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getPTZPosition(id);
          }
          _reply.readException();
          // The position value for id, read after the status.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void change_resolution(int width, int height) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // width first, then height.
          _data.writeInt(width);
          _data.writeInt(height);
          boolean _status = mRemote.transact(Stub.TRANSACTION_change_resolution, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().change_resolution(width, height);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean PTZPreset(int cmd, int id) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // cmd, then id.
          _data.writeInt(cmd);
          _data.writeInt(id);
          boolean _status = mRemote.transact(Stub.TRANSACTION_PTZPreset, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().PTZPreset(cmd, id);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean PTZControl(int command, int step) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // command, then step.
          _data.writeInt(command);
          _data.writeInt(step);
          boolean _status = mRemote.transact(Stub.TRANSACTION_PTZControl, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().PTZControl(command, step);
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void registerCallback(com.selbemex.IUVCAidlCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Passes the callback's binder so the service can call into this process; a null cb, or
          // a callback whose asBinder is null, sends null.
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
      @Override public void unregisterCallback(com.selbemex.IUVCAidlCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Sends the same binder that registerCallback sent for cb, the one identity kept across
          // processes.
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
       * Fallback shared by every Proxy of this interface, installed with setDefaultImpl.
       */
      public static com.selbemex.IUVCAidlInterface sDefaultImpl;
    }
    /**
     * Codes run from FIRST_CALL_TRANSACTION in declaration order, from Start at +0 to
     * unregisterCallback at +12; both ends must use the same list.
     */
    static final int TRANSACTION_Start = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_Stop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_Reset = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_Release = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_request_keyframe = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_change_bitrate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_setPTZPosition = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_getPTZPosition = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_change_resolution = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_PTZPreset = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_PTZControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    /**
     * Keeps only the first non-null impl, returning true then, and false afterwards or for null.
     */
    public static boolean setDefaultImpl(com.selbemex.IUVCAidlInterface impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Null until setDefaultImpl has succeeded.
     */
    public static com.selbemex.IUVCAidlInterface getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Implemented by a Stub subclass and reached directly in-process, or through a Proxy and
   * onTransact from another process.
   */
  public boolean Start(int width, int height, int framerate, int bitrate, int profile, boolean ish265) throws android.os.RemoteException;
  public void Stop() throws android.os.RemoteException;
  public boolean Reset() throws android.os.RemoteException;
  public void Release() throws android.os.RemoteException;
  public void request_keyframe(boolean force) throws android.os.RemoteException;
  public void change_bitrate(int bitrate) throws android.os.RemoteException;
  public void setPTZPosition(int pan, int tilt, int zoom) throws android.os.RemoteException;
  /**
   * The int returned for id is passed back to the caller unchanged.
   */
  public int getPTZPosition(int id) throws android.os.RemoteException;
  public void change_resolution(int width, int height) throws android.os.RemoteException;
  public boolean PTZPreset(int cmd, int id) throws android.os.RemoteException;
  public boolean PTZControl(int command, int step) throws android.os.RemoteException;
  /**
   * Registered callbacks receive the captured data and NAL units through IUVCAidlCallback.
   */
  public void registerCallback(com.selbemex.IUVCAidlCallback cb) throws android.os.RemoteException;
  public void unregisterCallback(com.selbemex.IUVCAidlCallback cb) throws android.os.RemoteException;
}
