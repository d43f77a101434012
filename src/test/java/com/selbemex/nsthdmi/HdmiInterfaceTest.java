/*
 * Checks that constructing an HdmiInterface on the application leaves exactly one callback
 * registered in HdmiService's callback list, the route by which the service's status messages get
 * to the interface.
 */
package com.selbemex.nsthdmi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The HDMI-in interface that RTCManager makes for the HDMI encoders, bound to its service. */
@RunWith(RobolectricTestRunner.class)
public class HdmiInterfaceTest {

    @Test
    public void theInterfaceHearsTheServiceOnceBound() {
        Application app = RuntimeEnvironment.getApplication();
        HdmiService service = Robolectric.setupService(HdmiService.class);
        IBinder binder = service.onBind(new Intent("com.selbemex.service.nsthdmi.action"));
        // This must come before the constructor, because Robolectric hands this binder to
        // bindService calls for this component. The connection callback that registers with the
        // service runs only once the main looper is idled below.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HdmiService.class), binder);

        new HdmiInterface(app);
        shadowOf(Looper.getMainLooper()).idle();

        // the service's status messages ("update succ/failed") reach the interface's callback
        assertEquals(1, service.mRemoteCallbackList.getRegisteredCallbackCount());
    }
}
