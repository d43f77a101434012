/*
 * Stand-in for tv.ijk.media.player.IRenderView (the vendor's modified ijkplayer's render views):
 * the view a player draws into, its surface callbacks and the aspect-ratio rules.
 */
package tv.ijk.media.player;

import android.view.View;

public interface IRenderView {
    int AR_ASPECT_FIT_PARENT = 0;
    int AR_ASPECT_FILL_PARENT = 1;
    int AR_ASPECT_WRAP_CONTENT = 2;
    int AR_MATCH_PARENT = 3;
    int AR_16_9_FIT_PARENT = 4;
    int AR_4_3_FIT_PARENT = 5;

    View getView();

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoRotation(int degree);

    void setAspectRatio(int aspectRatio);

    void addRenderCallback(IRenderCallback callback);

    void removeRenderCallback(IRenderCallback callback);

    /** Lets go of the surface and the callbacks. */
    void release();

    interface ISurfaceHolder {
        void bindToMediaPlayer(IMediaPlayer mp);

        IRenderView getRenderView();
    }

    interface IRenderCallback {
        void onSurfaceCreated(ISurfaceHolder holder, int width, int height);

        void onSurfaceChanged(ISurfaceHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(ISurfaceHolder holder);
    }

    /** The measured size for a video of width x height in the given specs, by the aspect-ratio rule. */
    final class Measure {
        private Measure() {
        }

        public static int[] measure(int widthSpec, int heightSpec, int videoWidth, int videoHeight, int rotation, int aspectRatio) {
            if (rotation == 90 || rotation == 270) {
                int t = videoWidth;
                videoWidth = videoHeight;
                videoHeight = t;
            }
            int width = View.getDefaultSize(videoWidth, widthSpec);
            int height = View.getDefaultSize(videoHeight, heightSpec);
            if (aspectRatio == AR_MATCH_PARENT || videoWidth <= 0 || videoHeight <= 0) return new int[]{width, height};
            if (aspectRatio == AR_ASPECT_WRAP_CONTENT) {
                return new int[]{Math.min(videoWidth, width), Math.min(videoHeight, height)};
            }
            float ratio = aspectRatio == AR_16_9_FIT_PARENT ? 16f / 9 : aspectRatio == AR_4_3_FIT_PARENT ? 4f / 3 : (float) videoWidth / videoHeight;
            boolean wider = ratio > (float) width / height;
            if (wider == (aspectRatio != AR_ASPECT_FILL_PARENT)) height = (int) (width / ratio);
            else width = (int) (height * ratio);
            return new int[]{width, height};
        }
    }
}
