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
        FirebaseReporter.logAutoOffTimer(context, "Tune 230NC", true, "10");

        assertEquals(Arrays.asList("auto_off_toggle", FirebaseAnalytics.Event.SELECT_CONTENT, "auto_off_enable",
                "auto_off_enable"), ShadowFirebaseAnalytics.names);
        assertEquals("on", ShadowFirebaseAnalytics.params.get(0).getString("action_label"));
        assertEquals("TUNE 230NC", ShadowFirebaseAnalytics.params.get(0).getString("device_name"));
        assertEquals("10", ShadowFirebaseAnalytics.params.get(3).getString("timer"));
    }

    @Test
    public void eventsCarryTheirOwnNames() {
        FirebaseReporter.reportSelectedNewEq(context, "Tune", "Club", null, "EQ settings");
        FirebaseReporter.reportSmartButtonChange(context, "Tune", "ambient aware", null, "Programmable smart button");
        FirebaseReporter.reportDeviceModule(context, "Tune");
        FirebaseReporter.reportRatingPopup(context, "Tune");
        FirebaseReporter.reportAssistantSwitch(context, "Tune", AssistantSource.GA, null, "Voice assistant");

        assertEquals(Arrays.asList("select_eq", FirebaseAnalytics.Event.SELECT_CONTENT, "eq_club",
                "smart_button_select", FirebaseAnalytics.Event.SELECT_CONTENT, "smart_button_ambient_aware",
                "device_module", FirebaseAnalytics.Event.SELECT_CONTENT,
                "app_rating_popup",
                "voice_assistant_select", FirebaseAnalytics.Event.SELECT_CONTENT, "voice_assistant_google"),
                ShadowFirebaseAnalytics.names);
    }
}
