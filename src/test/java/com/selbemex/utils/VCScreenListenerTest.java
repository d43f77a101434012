/*
 * Checks that VCScreenListener turns the screen-off, screen-on and user-present broadcasts into
 * the matching callbacks, in order, while it listens, and that a broadcast after stopListen
 * reaches nothing. Robolectric queues broadcasts on the main looper, so each batch is delivered by
 * idling it.
 */
package com.selbemex.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The screen listener hears the platform's screen broadcasts between startListen and stopListen. */
@RunWith(RobolectricTestRunner.class)
public class VCScreenListenerTest {

    @Test
    public void screenOffAndOnReachTheListener() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        VCScreenListener listener = new VCScreenListener(app);
        listener.setScreenStateListener(new VCScreenListener.ScreenStateListener() {
            public void onScreenOn() { heard.add("on"); }
            public void onScreenOff() { heard.add("off"); }
            public void onUserPresent() { heard.add("present"); }
        });
        listener.startListen();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        // The idle above must come first. Stopping before delivery would unregister the receiver
        // while the three broadcasts were still queued, and heard would stay empty.
        listener.stopListen();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("off", "on", "present"), heard);
    }
}
