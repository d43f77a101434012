package org.webrtc;

/** Stand-in for the vendor's IHdmiInterface: the HDMI-in service that NSTHDMIVideoEncoderFactory drives. */
public interface IHdmiInterface {

    void createHdmiContext(String url);

    void destoryHdmiContext();

    void changeCodec(String url);

    void changeCodecParam(String json);
}
