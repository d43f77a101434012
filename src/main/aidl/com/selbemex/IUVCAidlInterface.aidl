package com.selbemex;

import com.selbemex.IUVCAidlCallback;

// The UVC H.264 camera service (uvc/UVCService).
interface IUVCAidlInterface {
    boolean Start(int width, int height, int framerate, int bitrate, int profile, boolean ish265);
    void Stop();
    boolean Reset();
    void Release();
    void request_keyframe(boolean force);
    void change_bitrate(int bitrate);
    void setPTZPosition(int pan, int tilt, int zoom);
    int getPTZPosition(int id);
    void change_resolution(int width, int height);
    boolean PTZPreset(int cmd, int id);
    boolean PTZControl(int command, int step);
    void registerCallback(IUVCAidlCallback cb);
    void unregisterCallback(IUVCAidlCallback cb);
}
