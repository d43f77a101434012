package org.webrtc;

/** Stand-in for the vendor's BFCP (floor control) server-role callback, as BFCPConnection calls it. */
public interface BFCPServerCallback {
    void localFloorTakenServer();

    void localFloorReleasedServer();

    void remoteFloorTakenServer();

    void remoteFloorReleasedServer(boolean force);

    void localFloorRequestedServer(boolean granted);

    void remoteRefuseFloorRequestServer();
}
