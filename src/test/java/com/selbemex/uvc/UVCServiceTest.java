/*
 * Binds to UVCService as a client does and checks what it reports with no UVC device present:
 * Start returns false, camera_opened stays false, and the PTZ query returns -1. The service's own
 * binder is registered with the shadow application so bindService resolves to it. The main looper
 * is then idled so onServiceConnected fills the holder before it is used.
 */
package com.selbemex.uvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.selbemex.IUVCAidlInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The UVC camera service as a client binds and starts it; the machine has no UVC camera. */
@RunWith(RobolectricTestRunner.class)
public class UVCServiceTest {

    @Test
    public void startingWithoutACameraReportsFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, UVCService.class);
        UVCService service = Robolectric.setupService(UVCService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, UVCService.class), service.onBind(intent));

        // A one-element array, because the anonymous connection can assign only through an
        // effectively final holder; it stays null until the looper is idled.
        IUVCAidlInterface[] camera = new IUVCAidlInterface[1];
        app.bindService(intent, new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder binder) {
                camera[0] = IUVCAidlInterface.Stub.asInterface(binder);
            }

            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(camera[0].Start(1280, 720, 30, 1024, 8, false));
        assertFalse(service.camera_opened);
        assertEquals(-1, camera[0].getPTZPosition(0));
    }
}
