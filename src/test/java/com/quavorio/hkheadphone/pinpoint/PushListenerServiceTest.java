package com.quavorio.hkheadphone.pinpoint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushListenerServiceTest {

    @Test
    public void campaignPushReachesPinpoint() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PinpointHelper.getInstance().initialize2(context);
        for (int i = 0; i < 200 && AWSMobileClient.getInstance().getConfiguration() == null; i++) {
            Thread.sleep(10);
        }
        List<Intent> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(PushListenerService.actionPushNotification));

        Bundle push = new Bundle();
        push.putString("from", "123456");
        push.putString("pinpoint.campaign.campaign_id", "c1");
        push.putString("pinpoint.campaign.treatment_id", "0");
        push.putString("pinpoint.campaign.campaign_activity_id", "a1");
        push.putString("pinpoint.notification.title", "New firmware");
        push.putString("pinpoint.notification.body", "Update your headphones");
        Robolectric.setupService(PushListenerService.class).onMessageReceived(new RemoteMessage(push));
        shadowOf(Looper.getMainLooper()).idle();

        // Pinpoint took it as a campaign push while the app is in the foreground: it comes back
        // as a local broadcast
        assertEquals(1, broadcasts.size());
        assertEquals("123456", broadcasts.get(0).getStringExtra(PushListenerService.extraFrom));
        assertEquals("c1", ((Map<?, ?>) broadcasts.get(0).getSerializableExtra(PushListenerService.extraData))
                .get("pinpoint.campaign.campaign_id"));
    }
}
