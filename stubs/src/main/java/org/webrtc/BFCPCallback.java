package org.webrtc;

/** Stand-in for the vendor's BFCP (floor control) client callback, as BFCPConnection calls it. */
public interface BFCPCallback {
    void localFloorTaken();

    void localFloorReleased();

    void remoteFloorTaken();

    void remoteFloorReleased(boolean force);

    void remoteRefuseFloorRequest();

    void BFCPHelloAck();

    void localFloorRequested(boolean granted);
}
