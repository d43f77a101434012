/*
 * Callback contract for a session's outcome events. These are decline and disconnect reasons,
 * streams tagged by type, errors as an ErrorCode with a message, and changes to presentation or
 * screen-share state.
 */
package com.selbemex.listeners;

import com.selbemex.entities.ErrorCode;

/** Events of a conference session and of a SIP call. */
public interface SELBEMEXListener {

    void onDecline(String reason);

    void onCallDisconnect(String reason);

    /** type: "audio", "video" or "presentation". */
    void onRemoteStream(String pcId, String streamId, String type);

    /** type: "camera", "presentation" or "HDMI_IN". */
    void onLocalStream(String pcId, String streamId, String type);

    void onMediaDisconnect();

    void onError(ErrorCode code, String message);

    void onCallConnected();

    void onPresentation(boolean active, String participant);

    void onPresentationShareState(boolean sharing, String reason);

    void onScreenShareState(boolean sharing);
}
