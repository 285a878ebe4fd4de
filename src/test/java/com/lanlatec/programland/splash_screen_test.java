/*
 * Robolectric tests of splash_screen's timing: home must start only one further second after
 * setup, and a back press during that wait must stop it. Both tests advance the looper clock by
 * 800 ms and then 200 ms, which pins the start to the end of the second.
 */
package com.lanlatec.programland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class splash_screen_test {

    @Test
    public void opens_home_one_second_after_the_slide_ends() {
        splash_screen splash = Robolectric.buildActivity(splash_screen.class).setup().get();

        // setup idles the main looper until the slide has ended; home follows one second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(home.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself in the same step that starts home.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void back_during_the_wait_keeps_home_from_opening() {
        ActivityController<splash_screen> controller = Robolectric.buildActivity(splash_screen.class).setup();
        splash_screen splash = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        splash.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(splash.isFinishing());
        // The activity is taken through pause, stop and destroy before the last 200 ms pass. This
        // checks that the pending start to home is dropped once the splash is gone, rather than
        // firing late.
        controller.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
