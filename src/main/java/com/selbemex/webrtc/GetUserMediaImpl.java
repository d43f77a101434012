/*
 * Builds the local WebRTC audio and video tracks for a getUserMedia request and keeps, per track
 * id, what later calls need in order to steer them. getUserMedia reads the constraints. For screen
 * capture it first adds a retained fragment that asks the user, then continues when the answer
 * comes back. makeTracks opens a VideoCapture through openCapture, builds tracks with
 * addVideoTrack and hands the stream ids to answer, whose reply shape depends on the media source.
 * The four concurrent maps keyed by track id are the state that every control method reads, and
 * only disposeTrack removes from them. One VideoCapture can back several tracks, so a change to
 * its fields reaches all of them.
 */
package com.selbemex.webrtc;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.projection.MediaProjectionManager;

import com.selbemex.SELBEMEXPreferences;
import com.selbemex.VCVideoCapturer;
import com.selbemex.callbacks.VCCallback;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Makes RTCManager's local tracks. The video track of a getUserMedia call comes from the source that
 * video.mandatory.mediaSource names (camera, imageCamera, custom, screen, image, videoFile, rawH264,
 * cast, cameraPresentation, HDMI_IN, sipPresentation); each video track keeps its capture: the
 * device or file, the image shown in its place, whether it captures.
 */
public class GetUserMediaImpl {

    /** The capture behind one or more video tracks (a camera's main and small tracks share one). */
    private static final class VideoCapture {
        /**
         * Picks the branch in openCapture and answer, and whether addVideoTrack asks for a
         * screencast source: only camera, imageCamera and custom get a non-screencast one.
         */
        final String mediaSource;
        /**
         * Every track built on this capture; disposeTrack stops the capture and disposes its
         * sources once this list becomes empty.
         */
        final List<VideoTrack> tracks = new ArrayList<>();
        /**
         * One source per track, kept here so that all of them are disposed together with the last
         * track.
         */
        final List<VideoSource> sources = new ArrayList<>();
        /**
         * A camera name in the format cameraNames builds, a file path, a sourceId, or the media
         * source name itself for the default sources; null when no camera was found.
         */
        String device;
        Bitmap image;
        boolean showingImage;
        /**
         * Set by openCapture for every source except sipPresentation, which waits for
         * startSipPresentationCapture.
         */
        boolean capturing;
        boolean virtualBackground;
        /**
         * The requested size and rate, 1280x720 at 30 fps unless mandatory gives numbers;
         * smallStream and adaptVideoSourceOutputFormat derive their sizes from these.
         */
        int width;
        int height;
        int fps;
        /**
         * The screen capture permission result; null for every other source.
         */
        Intent screenPermission;

        VideoCapture(String mediaSource) {
            this.mediaSource = mediaSource;
        }
    }

    /** Asks the user for screen capture from the current activity and hands on the answer. */
    public static class ScreenCaptureRequest extends Fragment {
        /**
         * onActivityResult ignores results that carry any other request code.
         */
        private static final int REQUEST = 1;
        Consumer<Intent> answer;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept across a rotation, so the answer reaches the request that asked.
            setRetainInstance(true);
            MediaProjectionManager manager = (MediaProjectionManager) getActivity().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            startActivityForResult(manager.createScreenCaptureIntent(), REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST) {
                return;
            }
            // The fragment removes itself before answering; commitAllowingStateLoss lets the
            // removal go through even after the activity has saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A denied or cancelled prompt passes null, which getUserMedia turns into the
            // "canceled" error.
            answer.accept(resultCode == Activity.RESULT_OK ? data : null);
        }
    }

    private final Context context;
    /**
     * Screen capture needs this to be an Activity; with any other context, or none, screen
     * requests fail at once.
     */
    private Context activity;
    /**
     * Audio and video tracks alike; getTrack reads it.
     */
    private final Map<String, MediaStreamTrack> tracks = new ConcurrentHashMap<>();
    /**
     * Several ids can map to one capture, e.g. a camera's main and small tracks.
     */
    private final Map<String, VideoCapture> captures = new ConcurrentHashMap<>();
    private final Map<String, AudioSource> audioSources = new ConcurrentHashMap<>();
    /**
     * Each video track's own source, so adaptVideoSourceOutputFormat reshapes only that track's
     * output.
     */
    private final Map<String, VideoSource> trackSources = new ConcurrentHashMap<>();
    /**
     * A later sipPresentation request replaces an earlier one here; disposeTrack clears it with
     * its last track.
     */
    private VideoCapture sipPresentation;

    public GetUserMediaImpl(Context context) {
        this.context = context;
    }

    public void setActivity(Context activity) {
        this.activity = activity;
    }

    /** On the RTCManager thread; the answer's shape depends on the source (see answer()). */
    public void getUserMedia(Map constraints, VCCallback successCallback, VCCallback errorCallback, MediaStream stream) {
        // The video constraint may be a map or just true. With true, video stays null and
        // mandatory is empty, so the source falls back to camera at the default size.
        Map video = constraints.get("video") instanceof Map ? (Map) constraints.get("video") : null;
        boolean wantVideo = video != null || Boolean.TRUE.equals(constraints.get("video"));
        Map mandatory = video != null && video.get("mandatory") instanceof Map ? (Map) video.get("mandatory")
                : Collections.emptyMap();
        String mediaSource = mandatory.get("mediaSource") != null ? mandatory.get("mediaSource").toString() : "camera";

        // Only taken when video is wanted; a screen source with video absent or false goes the
        // plain path and makes no video.
        if (wantVideo && mediaSource.equals("screen")) {
            if (!(activity instanceof Activity)) {
                errorCallback.invoke("no activity to ask for screen capture");
                return;
            }
            ScreenCaptureRequest request = new ScreenCaptureRequest();
            // The answer comes from the fragment; building the tracks is handed to
            // ThreadUtils.runOnExecutor rather than run in that callback.
            request.answer = permission -> ThreadUtils.runOnExecutor(() -> {
                if (permission == null) {
                    errorCallback.invoke("canceled");
                } else {
                    makeTracks(constraints, video, mandatory, mediaSource, permission, successCallback, errorCallback, stream);
                }
            });
            Activity current = (Activity) activity;
            // The fragment must be added on the UI thread; its onCreate then launches the system
            // prompt.
            current.runOnUiThread(() -> current.getFragmentManager().beginTransaction().add(request, "screen-capture")
                    .commitAllowingStateLoss());
            // Both callbacks fire later, from the fragment's answer.
            return;
        }
        // Passing null for video when none is wanted makes makeTracks skip the capture.
        makeTracks(constraints, wantVideo ? video : null, mandatory, mediaSource, null, successCallback, errorCallback, stream);
    }

    private void makeTracks(Map constraints, Map video, Map mandatory, String mediaSource, Intent screenPermission,
                            VCCallback successCallback, VCCallback errorCallback, MediaStream stream) {
        RTCManager rtc = RTCManager.getInstance();
        PeerConnectionFactory factory = rtc.mFactory;
        // Recomputed from the raw constraints, because video is null when the constraint was plain
        // true.
        boolean wantVideo = video != null || Boolean.TRUE.equals(constraints.get("video"));

        VideoCapture capture = null;
        if (wantVideo) {
            capture = new VideoCapture(mediaSource);
            capture.width = intOf(mandatory.get("width"), 1280);
            capture.height = intOf(mandatory.get("height"), 720);
            capture.fps = intOf(mandatory.get("fps"), 30);
            capture.screenPermission = screenPermission;
            // Fails only for a cameraPresentation sourceId that names no camera, or a videoFile
            // path that is no file; then no track is made.
            String error = openCapture(capture, video, mandatory);
            if (error != null) {
                errorCallback.invoke(error);
                return;
            }
            // Only plain camera drops out here; imageCamera keeps its capture and shows its image.
            if (mediaSource.equals("camera") && capture.device == null) {
                // no camera: the stream goes on with the microphone alone
                capture = null;
            }
        }

        AudioTrack audioTrack = null;
        Object audio = constraints.get("audio");
        // A map counts as a request for audio; its contents are not read.
        if (Boolean.TRUE.equals(audio) || audio instanceof Map) {
            AudioSource source = factory.createAudioSource(new MediaConstraints());
            audioTrack = factory.createAudioTrack(UUID.randomUUID().toString(), source);
            // Keyed by the track id so that disposeTrack can find and dispose the source.
            audioSources.put(audioTrack.id(), source);
            tracks.put(audioTrack.id(), audioTrack);
            stream.addTrack(audioTrack);
        }
        // The main track, at the full requested size and rate.
        VideoTrack videoTrack = capture == null ? null : addVideoTrack(factory, capture, capture.width, capture.height,
                capture.fps);
        if (videoTrack != null) {
            stream.addTrack(videoTrack);
        }
        // Reached, for example, with audio false and video asked from a device that has no camera.
        if (audioTrack == null && videoTrack == null) {
            errorCallback.invoke("no audio or video asked for");
            return;
        }
        // The stream is registered only on success.
        rtc.localStreams.put(stream.getId(), stream);
        answer(rtc, factory, mediaSource, stream, audioTrack, videoTrack, capture, successCallback);
    }

    /**
     * camera, imageCamera (or no video): (stream, {kind: track id}, big stream, small stream or "");
     * custom: (stream, {kind: track id}[, small stream]); image: (stream, video track id);
     * rawH264: (preview stream, sent stream); the others: (stream).
     */
    private void answer(RTCManager rtc, PeerConnectionFactory factory, String mediaSource, MediaStream stream,
                        AudioTrack audioTrack, VideoTrack videoTrack, VideoCapture capture, VCCallback ok) {
        // Only the kinds actually made appear, so an audio-only stream gives {audio: id}.
        Map<String, String> kinds = new HashMap<>();
        if (audioTrack != null) {
            kinds.put("audio", audioTrack.id());
        }
        if (videoTrack != null) {
            kinds.put("video", videoTrack.id());
        }
        SELBEMEXPreferences prefs = new SELBEMEXPreferences(context);
        // With no capture (no video asked for, or no camera) the reply takes the camera shape,
        // whatever mediaSource was.
        switch (capture == null ? "camera" : mediaSource) {
            case "camera":
            case "imageCamera": {
                MediaStream big = sendStream(rtc, factory, audioTrack, videoTrack);
                // The small stream needs both a video track and the send-small-stream preference.
                MediaStream small = videoTrack != null && prefs.isSendSmallStream()
                        ? smallStream(rtc, factory, capture, prefs) : null;
                // The fourth value is "" rather than null when there is no small stream.
                ok.invoke(stream.getId(), kinds, big.getId(), small == null ? "" : small.getId());
                break;
            }
            case "custom": {
                MediaStream small = prefs.isSendSmallStream() ? smallStream(rtc, factory, capture, prefs) : null;
                if (small == null) {
                    ok.invoke(stream.getId(), kinds);
                } else {
                    ok.invoke(stream.getId(), kinds, small.getId());
                }
                break;
            }
            case "image":
                // The capture is non-null in this branch, so videoTrack is too.
                ok.invoke(stream.getId(), videoTrack.id());
                break;
            case "rawH264":
                ok.invoke(stream.getId(), sendStream(rtc, factory, audioTrack, videoTrack).getId());
                break;
            default:
                ok.invoke(stream.getId());
        }
    }

    /** A second stream of the same tracks, the one that a call sends. */
    private MediaStream sendStream(RTCManager rtc, PeerConnectionFactory factory, AudioTrack audioTrack,
                                   VideoTrack videoTrack) {
        // Holds the same track objects under a new random id, so enabling or disposing a track
        // affects both streams.
        MediaStream send = factory.createLocalMediaStream(UUID.randomUUID().toString());
        if (audioTrack != null) {
            send.addTrack(audioTrack);
        }
        if (videoTrack != null) {
            send.addTrack(videoTrack);
        }
        rtc.localStreams.put(send.getId(), send);
        return send;
    }

    /** The small stream: a half-size track of the same capture at the small frame rate. */
    private MediaStream smallStream(RTCManager rtc, PeerConnectionFactory factory, VideoCapture capture,
                                    SELBEMEXPreferences prefs) {
        MediaStream small = factory.createLocalMediaStream(UUID.randomUUID().toString());
        // Half the capture's size, with integer division: 1280x720 gives 640x360. The rate comes
        // from preferences, not from capture.fps. The track joins capture.tracks, so it follows
        // the main track's non-keep enable changes.
        small.addTrack(addVideoTrack(factory, capture, capture.width / 2, capture.height / 2, prefs.getFpsSmall()));
        rtc.localStreams.put(small.getId(), small);
        return small;
    }

    private VideoTrack addVideoTrack(PeerConnectionFactory factory, VideoCapture capture, int width, int height, int fps) {
        boolean screencast = !capture.mediaSource.equals("camera") && !capture.mediaSource.equals("imageCamera")
                && !capture.mediaSource.equals("custom");
        VideoSource source = factory.createVideoSource(screencast);
        // The source then delivers frames at no more than width x height and fps.
        source.adaptOutputFormat(width, height, fps);
        VideoTrack track = factory.createVideoTrack(UUID.randomUUID().toString(), source);
        capture.sources.add(source);
        capture.tracks.add(track);
        tracks.put(track.id(), track);
        trackSources.put(track.id(), source);
        // Main and small tracks map to the same capture object.
        captures.put(track.id(), capture);
        // With a small stream, the small source is made last, so it is the one the capturer ends
        // up holding.
        if (capture.mediaSource.equals("custom")) {
            VCVideoCapturer capturer = RTCManager.getInstance().vcVideoCapturer;
            if (capturer != null) {
                capturer.videoSource = source;
            }
        }
        return track;
    }

    /** Finds what feeds the capture; an error text when it can't be had. */
    private String openCapture(VideoCapture capture, Map video, Map mandatory) {
        // Read by imageCamera (its image), videoFile and rawH264.
        Object filePath = mandatory.get("filePath");
        switch (capture.mediaSource) {
            case "camera":
            case "imageCamera":
                capture.device = pickCamera(video == null ? null : video.get("facingMode"));
                if (capture.mediaSource.equals("imageCamera")) {
                    // decodeFile gives null for a missing or undecodable file; showingImage is set
                    // anyway.
                    capture.image = filePath == null ? null : BitmapFactory.decodeFile(filePath.toString());
                    capture.showingImage = true;
                }
                break;
            case "cameraPresentation":
                // Must match a name exactly as cameraNames formats it, or the request fails.
                capture.device = video.get("sourceId") != null ? video.get("sourceId").toString() : null;
                if (!cameraNames().contains(capture.device)) {
                    return "no camera " + capture.device;
                }
                break;
            case "image":
                // The bitmap travels in the constraints map as an object.
                capture.image = (Bitmap) mandatory.get("bitmap");
                capture.showingImage = true;
                break;
            case "videoFile":
                // Needs an existing regular file; a directory or a missing path fails.
                if (filePath == null || !new File(filePath.toString()).isFile()) {
                    return "no video file " + filePath;
                }
                capture.device = filePath.toString();
                break;
            case "rawH264":
                // Taken unchecked; device stays null without a filePath.
                capture.device = filePath == null ? null : filePath.toString();
                break;
            case "sipPresentation":
                capture.device = video.get("sourceId") != null ? video.get("sourceId").toString() : null;
                // Returns before capturing is set.
                sipPresentation = capture;
                // it captures once the presentation starts (startSipPresentationCapture)
                return null;
            default:
                // Cast, HDMI_IN and other unnamed sources keep their own name as device.
                capture.device = capture.mediaSource;
        }
        capture.capturing = true;
        return null;
    }

    // ---------------------------------------------------------------- cameras

    /** Names as WebRTC's camera enumerator gives them: "Camera 0, Facing front, Orientation 270". */
    private static List<String> cameraNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            // For example, camera index 1 facing front at 270 degrees gives "Camera 1, Facing
            // front, Orientation 270".
            names.add("Camera " + i + ", Facing " + (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back")
                    + ", Orientation " + info.orientation);
        }
        return names;
    }

    /** The first camera facing the user ("user") or away ("environment"), else the first one. */
    private static String pickCamera(Object facingMode) {
        List<String> names = cameraNames();
        // Any other facingMode, or none, means no preference.
        String facing = "user".equals(facingMode) ? "front" : "environment".equals(facingMode) ? "back" : null;
        for (String name : names) {
            if (facing != null && name.contains("Facing " + facing)) {
                return name;
            }
        }
        // With no match or no preference this gives the first camera; with no cameras it gives
        // null, which makes makeTracks drop camera video.
        return names.isEmpty() ? null : names.get(0);
    }

    public String[] getCameraDevices() {
        return cameraNames().toArray(new String[0]);
    }

    /** Each camera as {kind: "video", facing: "front"/"back", deviceId, label}, then the microphone. */
    public List<Map<String, String>> mediaStreamTrackGetSources() {
        List<Map<String, String>> sources = new ArrayList<>();
        List<String> names = cameraNames();
        for (int i = 0; i < names.size(); i++) {
            Map<String, String> source = new HashMap<>();
            source.put("kind", "video");
            source.put("facing", names.get(i).contains("Facing front") ? "front" : "back");
            // The camera index as a string, not the name that switchCamera(id, cameraId) and the
            // captures use.
            source.put("deviceId", String.valueOf(i));
            source.put("label", names.get(i));
            sources.add(source);
        }
        Map<String, String> microphone = new HashMap<>();
        microphone.put("kind", "audio");
        // A single fixed microphone entry always follows the cameras.
        microphone.put("deviceId", "audio-1");
        microphone.put("label", "audio");
        sources.add(microphone);
        return sources;
    }

    /** The next camera facing the other way (else the next one). */
    public void switchCamera(String id) {
        // Only video track ids have captures.
        VideoCapture capture = captures.get(id);
        List<String> names = cameraNames();
        if (capture == null || capture.device == null || names.size() < 2) {
            return;
        }
        boolean front = capture.device.contains("Facing front");
        // A device that is no camera name gives -1, so the search starts at index 0.
        int current = names.indexOf(capture.device);
        for (int i = 1; i <= names.size(); i++) {
            String next = names.get((current + i) % names.size());
            // Cameras [0 back, 1 front, 2 back] with device 0: i=1 reaches camera 1, which faces
            // the other way, so it is picked. Two back cameras with device 0: i=1 equals size-1
            // and picks camera 1.
            if (next.contains("Facing front") != front || i == names.size() - 1) {
                capture.device = next;
                return;
            }
        }
    }

    public void switchCamera(String id, String cameraId) {
        VideoCapture capture = captures.get(id);
        // cameraId must be a full camera name; anything else is ignored.
        if (capture != null && cameraNames().contains(cameraId)) {
            capture.device = cameraId;
        }
    }

    // ---------------------------------------------------------------- track control

    public MediaStreamTrack getTrack(String id) {
        // A null id short-circuits here, since ConcurrentHashMap rejects null keys.
        return id == null ? null : tracks.get(id);
    }

    /**
     * RTCManager has set the track itself (unless keep). keep: the track goes on sending, the image
     * (prefs' image file unless one was given) in the camera's place while video is off; else the
     * capture stops and starts with the track, and the capture's other tracks follow it.
     */
    public void mediaStreamTrackSetEnabled(String id, boolean enabled, boolean keep) {
        VideoCapture capture = captures.get(id);
        // Audio tracks have no capture, so they return here.
        if (capture == null) {
            return;
        }
        if (keep) {
            // When video goes off and no image is set, the image file named in preferences is
            // decoded instead.
            if (!enabled && capture.image == null) {
                capture.image = BitmapFactory.decodeFile(new SELBEMEXPreferences(context).getImageFilePath());
            }
            // imageCamera keeps showing its image even while enabled.
            capture.showingImage = !enabled || capture.mediaSource.equals("imageCamera");
            capture.capturing = enabled;
        } else {
            capture.capturing = enabled;
            // Every track of the capture follows, so disabling the main camera track also disables
            // its small track.
            for (VideoTrack track : capture.tracks) {
                track.setEnabled(enabled);
            }
        }
    }

    /** The image that the track shows in place of its video; shown at once when enabled. */
    public void mediaStreamTrackUpdateImage(String id, Bitmap image, boolean enabled) {
        VideoCapture capture = captures.get(id);
        if (capture != null) {
            capture.image = image;
            if (enabled) {
                // With enabled false the new image waits, and showingImage is left as it was.
                capture.showingImage = true;
            }
        }
    }

    public void switchCapture(String id, boolean enabled) {
        VideoCapture capture = captures.get(id);
        if (capture != null) {
            capture.capturing = enabled;
        }
    }

    /** The track's source gives frames scaled down by scale at fps (fps95 is not used here). */
    public void adaptVideoSourceOutputFormat(String id, int scale, int fps, int fps95) {
        VideoCapture capture = captures.get(id);
        VideoSource source = trackSources.get(id);
        // A scale of 0 or less is ignored, which avoids division by zero; scale 3 on 1280x720
        // gives 426x240.
        if (capture != null && source != null && scale > 0) {
            source.adaptOutputFormat(capture.width / scale, capture.height / scale, fps);
        }
    }

    public void setVirtualBackGroundEnable(String id, boolean enable) {
        VideoCapture capture = captures.get(id);
        if (capture != null) {
            capture.virtualBackground = enable;
        }
    }

    /** The background image is read when frames are processed; none pass through the engine here. */
    public void reloadVirtualBackGround(String id) {
    }

    /** The SIP presentation track captures kind: cameraPresentation, cast, hdmiin, image (a Bitmap) or screen. */
    public void startSipPresentationCapture(String kind, Object... args) {
        VideoCapture capture = sipPresentation;
        if (capture == null) {
            return;
        }
        if (!kind.equals("cameraPresentation")) {
            // cameraPresentation keeps the sourceId chosen at open time; every other kind replaces
            // the device with its own name.
            capture.device = kind;
        }
        // args[0] must be a Bitmap; without one the previous image stays.
        capture.image = kind.equals("image") && args.length > 0 ? (Bitmap) args[0] : capture.image;
        // Any kind other than image clears showingImage.
        capture.showingImage = kind.equals("image");
        capture.capturing = true;
    }

    public void stopSipPresentationCapture() {
        if (sipPresentation != null) {
            // The capture stays held, so a later start can reuse it.
            sipPresentation.capturing = false;
        }
    }

    /** Ends the track; its capture stops with the last of its tracks. */
    public void disposeTrack(String id) {
        // Removing first makes a second call for the same id do nothing.
        MediaStreamTrack track = tracks.remove(id);
        if (track == null) {
            return;
        }
        VideoCapture capture = captures.remove(id);
        trackSources.remove(id);
        if (capture != null) {
            capture.tracks.remove(track);
            // The sources of tracks disposed earlier are still listed and are disposed here too.
            // With main and small, disposing the small one first keeps both sources alive until
            // the main one goes.
            if (capture.tracks.isEmpty()) {
                capture.capturing = false;
                for (VideoSource source : capture.sources) {
                    source.dispose();
                }
                // Without the capture, later start calls do nothing until a new sipPresentation
                // request.
                if (capture == sipPresentation) {
                    sipPresentation = null;
                }
            }
        }
        AudioSource audioSource = audioSources.remove(id);
        if (audioSource != null) {
            audioSource.dispose();
        }
        track.dispose();
    }

    private static int intOf(Object value, int fallback) {
        // Any Number type is accepted and truncated (720.0 gives 720); strings and null fall back.
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }
}
