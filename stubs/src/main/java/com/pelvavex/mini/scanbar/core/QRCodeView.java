// Stands in for the base view of the QR-code scanner (com.pelvavex.mini.scanbar, a camera library that
// is not in this repository): the camera is a device, so spotting, the flashlight and the camera
// calls only keep their state and no frame is ever seen; a picture file given to decodeQRCode is
// decoded for real by the subclass and handed to the delegate on the main thread.
package com.pelvavex.mini.scanbar.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.concurrent.Executors;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView scanBoxView = new ScanBoxView();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean spotting;
    private boolean flashlight;
    private BarcodeType type = BarcodeType.ONLY_QR_CODE;

    public QRCodeView(Context context) {
        super(context);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startSpotAndShowRect() {
        spotting = true;
    }

    public void stopCamera() {
        spotting = false;
        flashlight = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public boolean isSpotting() {
        return spotting;
    }

    public void openFlashlight() {
        flashlight = true;
    }

    public void closeFlashlight() {
        flashlight = false;
    }

    public void changeToScanQRCodeStyle() {
    }

    public void setType(BarcodeType type, Map<?, ?> hints) {
        this.type = type;
    }

    /** Decodes the picture at path off the main thread; the result (null when none) goes to the delegate. */
    public void decodeQRCode(final String path) {
        spotting = false;
        Executors.newSingleThreadExecutor().execute(() -> {
            final String result = processBitmapData(path);
            main.post(() -> {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        });
    }

    /** The text of the code in the picture file at path, or null. */
    protected abstract String processBitmapData(String path);
}
