package com.potevio.decodercapatest.hdmi;

/** Stand-in for the HDMI-in box vendor's listener of HDMIClient's status messages. */
public interface HDMIInfoListener {

    void infoCallBack(String msg);
}
