/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and hands both to the Pinpoint
 * notification client held by PinpointHelper. Each push goes through handleCampaignPush, and when
 * the result says the app is in the foreground the message data is also sent as a local broadcast
 * with action push-notification, which receivers read back with getDataString.
 */
package com.quavorio.hkheadphone.pinpoint;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationClient;
import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationDetails;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quavorio.log.Logger;

import java.util.HashMap;

public class PushListenerService extends FirebaseMessagingService {
    public static final String logTag = "PushListenerService";

    /**
     * Action and extra keys shared with local receivers of the re-broadcast push.
     */
    public static final String actionPushNotification = "push-notification";
    public static final String extraData = "data";
    public static final String extraFrom = "from";

    /**
     * Sends only within this app through LocalBroadcastManager, carrying the sender id and the
     * copied message data.
     */
    private void broadcastPush(String from, HashMap<String, String> data) {
        Intent intent = new Intent(actionPushNotification);
        intent.putExtra(extraFrom, from);
        intent.putExtra(extraData, data);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Expects the extras of a push-notification broadcast; the data extra must be present and a
     * HashMap, as broadcastPush puts it.
     */
    public static String getDataString(Bundle data) {
        return ((HashMap) data.get(extraData)).toString();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        Logger.verbose(logTag, "From: " + message.getFrom());
        Logger.verbose(logTag, "Message: " + message.getData());

        // A push can start this service before Pinpoint has been set up. initialize must come
        // first because it stores the context that initPinpoint uses.
        if( PinpointHelper.getInstance().getPinpointManager() == null){
            PinpointHelper.getInstance().initialize(getApplicationContext());
            PinpointHelper.getInstance().initPinpoint();
        }

        NotificationClient notificationClient = PinpointHelper.getInstance().getPinpointManager().getNotificationClient();

        // Build the campaign push details from the message
        NotificationDetails notificationDetails = NotificationDetails.builder()
                .from(message.getFrom())
                .mapData(message.getData())
                .intentAction(NotificationClient.FCM_INTENT_ACTION)
                .build();

        NotificationClient.CampaignPushResult campaignPushResult = notificationClient.handleCampaignPush(notificationDetails);

        // Only pushes arriving while the app is in the foreground are re-broadcast locally
        if (NotificationClient.CampaignPushResult.NOT_HANDLED.equals(campaignPushResult)) {
        }else if (NotificationClient.CampaignPushResult.APP_IN_FOREGROUND.equals(campaignPushResult)) {
            // Copied into a HashMap because an Intent extra needs a Serializable, and
            // RemoteMessage.getData is typed only as Map.
            HashMap<String, String> data = new HashMap<>(message.getData());
            broadcastPush(message.getFrom(), data);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Logger.verbose(logTag, "Registering push notifications token");

        if( PinpointHelper.getInstance().getPinpointManager() != null){
            PinpointHelper.getInstance().getPinpointManager().getNotificationClient().registerDeviceToken(token);
        }
    }
}
