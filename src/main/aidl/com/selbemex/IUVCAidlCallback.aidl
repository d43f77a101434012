package com.selbemex;

// What the UVC camera service hands its clients: captured data and H.264 NAL units.
interface IUVCAidlCallback {
    void OnCameraCapturedData(in byte[] data, int flags, int ts);
    void OnH264Nal(in byte[] data, boolean keyframe);
}
