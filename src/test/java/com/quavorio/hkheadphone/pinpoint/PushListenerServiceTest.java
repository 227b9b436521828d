/*
 * Feeds Pinpoint campaign pushes to PushListenerService the way Firebase Messaging delivers them,
 * and checks both outcomes. With the app's process marked cached, a notification is shown whose
 * tap opens Pinpoint's notification activity; otherwise the push is handed back as a local
 * broadcast. Before each test the static PinpointHelper instance is cleared and the application's
 * onCreate runs again, so every test starts as a new process would. push() idles the main looper
 * after delivery, so its effects are in place by the time it returns.
 */
package com.quavorio.hkheadphone.pinpoint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static com.quavorio.hkheadphone.LooperWait.waitFor;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.PinpointNotificationActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushListenerServiceTest {

    private final Application context = RuntimeEnvironment.getApplication();

    // a new process: nothing of Pinpoint yet (its helper outlives Robolectric's applications), then the app's start
    @Before
    public void startANewProcess() throws Exception {
        Field instance = PinpointHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The static field is set to null by reflection, since it survives from one Robolectric
        // application to the next.
        instance.set(null, null);
        // Running onCreate again sets Pinpoint up anew for this test.
        context.onCreate();
    }

    // a campaign push as Firebase Messaging hands it to the service, right after the app started
    private void push() {
        Bundle push = new Bundle();
        // This sender value comes back in the broadcast's from extra.
        push.putString("from", "123456");
        // This campaign id is read back from the broadcast's data map.
        push.putString("pinpoint.campaign.campaign_id", "c1");
        push.putString("pinpoint.campaign.treatment_id", "0");
        push.putString("pinpoint.campaign.campaign_activity_id", "a1");
        push.putString("pinpoint.notification.title", "New firmware");
        push.putString("pinpoint.notification.body", "Update your headphones");
        Robolectric.setupService(PushListenerService.class).onMessageReceived(new RemoteMessage(push));
        // Idling runs whatever the service posted to the main looper before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void campaignPushInTheBackgroundShowsANotificationThatOpensPinpoint() {
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(
                context.getPackageName(), Process.myPid(), null);
        // A cached process counts as being in the background, so the push becomes a notification
        // instead of a broadcast.
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(app));
        push();

        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // The notification may be posted later, so the test waits for it.
        waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals("New firmware", shadowOf(shown.get(0)).getContentTitle());
        // The pending intent's saved intent is resolved through the package manager to see which
        // activity a tap would start.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(PinpointNotificationActivity.class.getName(),
                context.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
    }

    @Test
    public void campaignPushReachesPinpoint() throws Exception {
        List<Intent> broadcasts = new ArrayList<>();
        // Registered before push() so the broadcast cannot be missed.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(PushListenerService.actionPushNotification));

        push();

        // Pinpoint took it as a campaign push while the app is in the foreground: it comes back
        // as a local broadcast
        assertEquals(1, broadcasts.size());
        // No wait is needed here, because push() already idled the main looper; the from extra
        // carries the sender "123456".
        assertEquals("123456", broadcasts.get(0).getStringExtra(PushListenerService.extraFrom));
        // The data extra is a map holding the push's own keys, so the campaign id is found under
        // its original key.
        assertEquals("c1", ((Map<?, ?>) broadcasts.get(0).getSerializableExtra(PushListenerService.extraData))
                .get("pinpoint.campaign.campaign_id"));
    }
}
