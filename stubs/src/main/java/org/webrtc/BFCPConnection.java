package org.webrtc;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the vendor's BFCPConnection, the presentation floor control (BFCP, RFC 4582) of a SIP
 * call: it binds the local UDP port it is given but exchanges no BFCP messages; the floor is granted at
 * once: requestFloor reports localFloorRequested(true) and localFloorTaken, releaseFloor
 * localFloorReleased (the server-role callbacks when created as server).
 */
public class BFCPConnection {

    private final boolean server;
    private final BFCPCallback callback;
    private final BFCPServerCallback serverCallback;
    private DatagramSocket socket;
    private boolean taken;

    public BFCPConnection(int userId, int confId, int floorId, int mstrm, boolean server, BFCPCallback callback,
                          BFCPServerCallback serverCallback) {
        this.server = server;
        this.callback = callback;
        this.serverCallback = serverCallback;
    }

    public boolean createBFCPConnection(String localIp, int localPort, String remoteIp, int remotePort, int transport) {
        try {
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(localIp), localPort));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean requestFloor() {
        if (socket == null) {
            return false;
        }
        taken = true;
        if (server) {
            serverCallback.localFloorRequestedServer(true);
            serverCallback.localFloorTakenServer();
        } else {
            callback.localFloorRequested(true);
            callback.localFloorTaken();
        }
        return true;
    }

    public boolean releaseFloor() {
        if (!taken) {
            return false;
        }
        taken = false;
        if (server) {
            serverCallback.localFloorReleasedServer();
        } else {
            callback.localFloorReleased();
        }
        return true;
    }

    public void grantFloor() {
    }

    public void Release() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
