package org.webrtc;

import android.content.Context;

import org.webrtc.audio.AudioDeviceModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WebRTC's PeerConnectionFactory (native in the vendor's fork; see PeerConnection): makes
 * streams, sources, tracks and peer connections, whose offers list the codecs of its encoder and
 * decoder factories. Field trials are kept and change nothing here.
 */
public class PeerConnectionFactory {

    private static boolean initialized;
    static String fieldTrials = "";

    public static class InitializationOptions {
        final String fieldTrials;

        private InitializationOptions(String fieldTrials) {
            this.fieldTrials = fieldTrials;
        }

        public static Builder builder(Context context) {
            return new Builder();
        }

        public static class Builder {
            private String fieldTrials = "";

            Builder() {
            }

            /**
             * The flag is ignored here; in WebRTC it turns on the internal event tracer.
             */
            public Builder setEnableInternalTracer(boolean enable) {
                return this;
            }

            public Builder setFieldTrials(String fieldTrials) {
                this.fieldTrials = fieldTrials;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(fieldTrials);
            }
        }
    }

    public static class Options {
        public boolean disableEncryption;
    }

    public static class Builder {
        private VideoEncoderFactory encoderFactory;
        private VideoDecoderFactory decoderFactory;
        private Options options = new Options();

        Builder() {
        }

        public Builder setVideoEncoderFactory(VideoEncoderFactory factory) {
            encoderFactory = factory;
            return this;
        }

        public Builder setVideoDecoderFactory(VideoDecoderFactory factory) {
            decoderFactory = factory;
            return this;
        }

        /**
         * The module is dropped here, whereas WebRTC has the factory use it for audio capture and
         * playout.
         */
        public Builder setAudioDeviceModule(AudioDeviceModule module) {
            return this;
        }

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a "
                        + "PeerConnectionFactory.");
            }
            return new PeerConnectionFactory(encoderFactory, decoderFactory, options);
        }
    }

    public static void initialize(InitializationOptions options) {
        initialized = true;
        fieldTrials = options.fieldTrials;
    }

    public static void initializeFieldTrials(String trials) {
        fieldTrials = trials;
    }

    public static Builder builder() {
        return new Builder();
    }

    private final VideoEncoderFactory encoderFactory;
    private final VideoDecoderFactory decoderFactory;
    final Options options;
    private boolean disposed;

    private PeerConnectionFactory(VideoEncoderFactory encoderFactory, VideoDecoderFactory decoderFactory,
                                  Options options) {
        this.encoderFactory = encoderFactory;
        this.decoderFactory = decoderFactory;
        this.options = options;
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("PeerConnectionFactory has been disposed.");
        }
    }

    /** The video codecs of an offer: the encoders' first, then what only the decoders have. */
    List<VideoCodecInfo> videoCodecs() {
        List<VideoCodecInfo> codecs = new ArrayList<>();
        VideoCodecInfo[] encoders = encoderFactory == null ? new VideoCodecInfo[0] : encoderFactory.getSupportedCodecs();
        VideoCodecInfo[] decoders = decoderFactory == null ? new VideoCodecInfo[0] : decoderFactory.getSupportedCodecs();
        for (VideoCodecInfo[] list : new VideoCodecInfo[][] {encoders, decoders}) {
            for (VideoCodecInfo codec : list) {
                if (codecs.stream().noneMatch(c -> c.sameCodec(codec.name, codec.params))) {
                    codecs.add(codec);
                }
            }
        }
        return codecs;
    }

    public MediaStream createLocalMediaStream(String label) {
        checkNotDisposed();
        return new MediaStream(label);
    }

    /** Null, as in WebRTC, when an ICE server's address can't be read. */
    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration,
                                               PeerConnection.Observer observer) {
        checkNotDisposed();
        for (PeerConnection.IceServer server : configuration.iceServers) {
            if (!server.isValid()) {
                return null;
            }
        }
        return new PeerConnection(this, configuration, observer);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        checkNotDisposed();
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        checkNotDisposed();
        // The source is not attached here, so the track gets nothing from it; in WebRTC the track
        // is bound to that source.
        return new AudioTrack(id);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        checkNotDisposed();
        return new VideoSource(isScreencast);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        checkNotDisposed();
        // The source is likewise ignored, where WebRTC ties the track to it so that the track
        // carries its frames.
        return new VideoTrack(id);
    }

    /** No audio processing runs here, so there is nothing to dump. */
    public boolean startAecDump(int fileDescriptor, int fileSizeLimitBytes) {
        return false;
    }

    public void stopAecDump() {
    }

    public void dispose() {
        // Only a flag is set here, whereas WebRTC also frees the native factory and its threads.
        disposed = true;
    }
}
