/*
 * Checks that switching auto-off on sends four Analytics events in a fixed order. It does this by
 * replacing FirebaseAnalytics.logEvent with a shadow that records each event name and its Bundle
 * in two parallel static lists. The lists are static and shared by every test in the class, so
 * clearEvents empties them before each test. Position i in params always belongs to position i in
 * names.
 */
package com.quavorio.firebase;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FirebaseReporterTest.ShadowFirebaseAnalytics.class)
public class FirebaseReporterTest {

    /** Keeps the events handed to Firebase Analytics. */
    @Implements(FirebaseAnalytics.class)
    public static class ShadowFirebaseAnalytics {
        static final List<String> names = new ArrayList<>();
        static final List<Bundle> params = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle bundle) {
            // Both lists grow in the same step, so params.get(i) is the Bundle of names.get(i),
            // and the test reads the bundles by position.
            names.add(name);
            params.add(bundle);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clearEvents() {
        ShadowFirebaseAnalytics.names.clear();
        ShadowFirebaseAnalytics.params.clear();
    }

    @Test
    public void autoOffSwitchReportsToggleAndTimer() {
        FirebaseReporter.logAutoOffTimer(context, "Fly ANC", true, "10");

        assertEquals(Arrays.asList("auto_off_toggle", FirebaseAnalytics.Event.SELECT_CONTENT, "auto_off_enable",
                "auto_off_enable"), ShadowFirebaseAnalytics.names);
        assertEquals("on", ShadowFirebaseAnalytics.params.get(0).getString("action_label"));
        // The mixed-case name passed in comes back upper-cased in the first event, the toggle,
        // next to the "on" label.
        assertEquals("FLY ANC", ShadowFirebaseAnalytics.params.get(0).getString("device_name"));
        // The timer value is read from the fourth event, the second of the two auto_off_enable
        // events.
        assertEquals("10", ShadowFirebaseAnalytics.params.get(3).getString("timer"));
    }
}
