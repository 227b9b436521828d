/*
 * Wraps one PinpointManager so the rest of the app can edit attributes on the current Pinpoint
 * endpoint. Callers first run initialize to store a context and start AWSMobileClient, then
 * initPinpoint to build the manager and request a Firebase Installations token. The token arrives
 * asynchronously; only once a non-empty one is registered are registered and endpointId set, and
 * until then addAttribute, removeAttribute, removeAttributeValue and updateAttribute all log and
 * return false. Those four check in the same order: manager ready, arguments valid, then
 * registered.
 */
package com.quavorio.hkheadphone.pinpoint;

import android.content.Context;

import androidx.annotation.NonNull;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfile;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.quavorio.log.Logger;

import java.util.List;

public class PinpointHelper {

    /**
     * Stored by initialize and read by initPinpoint; null until initialize runs.
     */
    private Context context;
    private static String  logTag = "a";
    private static PinpointHelper instance;
    private PinpointManager pinpointManager;

    /**
     * Set to true only in the token callback of initPinpoint, after a non-empty token; nothing
     * here resets it.
     */
    private boolean registered = false;
    /**
     * Empty until the token callback records the current endpoint's id.
     */
    private String endpointId = "";
    private PinpointHelper() {}

    /**
     * Creates the single instance lazily on first call.
     */
    public static PinpointHelper getInstance() {
        if (instance == null) {
            instance = new PinpointHelper();
        }

        return instance;
    }

    // Adds only the first value that is not yet present
    private boolean addNewValue(List<String> existingValues, List<String> values) {
        if (pinpointManager == null || existingValues == null || existingValues.size() == 0 ||
                values == null || values.size() == 0) {
            return false;
        }

        boolean isUpdated = false;

        for (String value : values) {
            if (!existingValues.contains(value)) {
                existingValues.add(value);
                isUpdated = true;
                break;
            }
        }

        return isUpdated;
    }

    /**
     * Writes values under key through the targeting client without reading the current list first.
     */
    public boolean addAttribute(String key, List<String> values) {
        if (pinpointManager == null ||
                pinpointManager.getTargetingClient() == null ||
                pinpointManager.getTargetingClient().currentEndpoint() == null) {
            Logger.error(logTag, "pinpointManager not inited");
            return false;
        }

        if (key == null || values == null || values.size() == 0) {
            Logger.error(logTag, "invalid parameter");
            return false;
        }

        if(!isRegistered()){
            Logger.debug(logTag, "doesn't support FCM");
            return false;
        }

        pinpointManager.getTargetingClient().addAttribute(key, values);
        Logger.verbose(logTag, "addAttribute key=" + key + ", " + values);

        Logger.debug(logTag, "currentEndPointProfile=" + pinpointManager.getTargetingClient().currentEndpoint());


        return true;
    }

    /**
     * Stores the context for initPinpoint and starts AWSMobileClient; its outcome arrives later in
     * the callback, which only logs it.
     */
    public void initialize(Context context) {
        this.context = context;

        try {
            AWSMobileClient.getInstance().initialize(context, new Callback<UserStateDetails>() {
                @Override
                public void onResult(UserStateDetails userStateDetails) {
                    Logger.debug(logTag, "initialize userStateDetails=" + userStateDetails.getUserState());
                }

                @Override
                public void onError(Exception e) {
                    Logger.error(logTag, "Initialization error." + e);
                }
            });
        } catch (Exception e) {
            Logger.debug(logTag, "initAWSMobileClient failed: " + e.getLocalizedMessage());
        }
        Logger.debug(logTag, "initAWSMobileClient success");
    }

    /**
     * Does nothing but log once a manager exists. initialize must have run earlier, because this
     * reads the stored context.
     */
    public void initPinpoint() {

        // Re-runs initialize with the stored context so AWSMobileClient is started before the
        // manager is built from it.
        if (this.pinpointManager == null) {
            initialize(this.context);

            try {
                PinpointConfiguration config = new PinpointConfiguration(this.context,
                        AWSMobileClient.getInstance(), new AWSConfiguration(this.context));
                pinpointManager = new PinpointManager(config);

                // getToken(true) asks for a fresh token; the listener runs later, so registered
                // and endpointId stay unset until it completes and attribute calls made in between
                // return false.
                FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener(new OnCompleteListener<InstallationTokenResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstallationTokenResult> task) {

                        String token = null;
                        try{
                            token = task.getResult().getToken();
                        }catch (Exception e){
                            Logger.error(logTag, e.getLocalizedMessage());
                        }

                        Logger.debug(logTag, "Registering push notifications token");

                        // A failed task or empty token leaves registered false, so every attribute
                        // method keeps refusing.
                        if (token == null || token.length() <= 0) {
                            return;
                        }

                        registered = true;
                        pinpointManager.getNotificationClient().registerDeviceToken(token);

                        endpointId = pinpointManager.getTargetingClient().currentEndpoint().getEndpointId();
                        Logger.debug(logTag, "EndpointID="+endpointId);
                    }
                });

            } catch (Exception e) {
                Logger.debug(logTag, "initAWSMobileClient failed: " + e.getLocalizedMessage());
            }
        }

        Logger.debug(logTag, "initAWSMobileClient success");
    }

    /**
     * Removes the whole attribute; removeAttributeValue drops a single value from a list.
     */
    public boolean removeAttribute(String key) {
        if (pinpointManager == null ||
                pinpointManager.getTargetingClient() == null ||
                pinpointManager.getTargetingClient().currentEndpoint() == null) {
            Logger.error(logTag, "pinpointManager not inited");
            return false;
        }

        if (key == null) {
            Logger.error(logTag, "invalid parameter");
            return false;
        }

        if(!isRegistered()){
            Logger.debug(logTag, "doesn't support FCM");
            return false;
        }

        pinpointManager.getTargetingClient().removeAttribute(key);

        Logger.debug(logTag, "removeAttribute key=" + key);
        Logger.debug(logTag, "currentEndPointProfile=" + pinpointManager.getTargetingClient().currentEndpoint());

        return true;
    }

    /**
     * Rewrites the attribute without value when both are present. Example: stored [A, B] with
     * value B becomes [A]. Returns true once the guards pass, even when the key or value was
     * absent, so the result reports readiness rather than whether anything changed.
     */
    public boolean removeAttributeValue(String key, String value) {
        if (pinpointManager == null ||
                pinpointManager.getTargetingClient() == null ||
                pinpointManager.getTargetingClient().currentEndpoint() == null) {
            Logger.error(logTag, "pinpointManager not inited");
            return false;
        }

        if (key == null || value == null) {
            Logger.error(logTag, "invalid parameter");
            return false;
        }

        if(!isRegistered()){
            Logger.debug(logTag, "doesn't support FCM");
            return false;
        }

        EndpointProfile currentEndpoint = pinpointManager.getTargetingClient().currentEndpoint();
        boolean has = currentEndpoint.hasAttribute(key);
        if (has) {
            List<String> existingValues = currentEndpoint.getAttribute(key);
            if (existingValues.contains(value)) {
                // List.remove(Object) drops only the first equal entry; the shortened list is then
                // written back through addAttribute.
                existingValues.remove(value);
                pinpointManager.getTargetingClient().addAttribute(key, existingValues);
                Logger.debug(logTag, "removeAttribute removed value=" + value);
            } else {
                Logger.debug(logTag, "removeAttribute not existing value=" + value);
            }

        } else {
            Logger.debug(logTag, "Has not attribute with key=" + key);
        }

        Logger.debug(logTag, "currentEndPointProfile=" + currentEndpoint);
        return true;
    }

    /**
     * When key already exists, merges through addNewValue, which adds at most one new value;
     * otherwise sets key to values as given. Example: stored [A] with values [B, C] stores [A, B].
     * As in removeAttributeValue, true means the guards passed, not that the list changed.
     */
    public boolean updateAttribute(String key, List<String> values) {
        if (pinpointManager == null ||
                pinpointManager.getTargetingClient() == null ||
                pinpointManager.getTargetingClient().currentEndpoint() == null) {
            Logger.error(logTag, "pinpointManager not inited");
            return false;
        }

        if (key == null || values == null || values.size() == 0) {
            Logger.error(logTag, "invalid parameter");
            return false;
        }

        if(!isRegistered()){
            Logger.debug(logTag, "doesn't support FCM");
            return false;
        }

        EndpointProfile currentEndpoint = pinpointManager.getTargetingClient().currentEndpoint();
        boolean has = currentEndpoint.hasAttribute(key);
        if (has) {
            List<String> existingValues = currentEndpoint.getAttribute(key);
            boolean isUpdated = addNewValue(existingValues, values);
            if (isUpdated) {
                pinpointManager.getTargetingClient().addAttribute(key, existingValues);
                Logger.debug(logTag, "updateAttribute key=" + key + ", existingValues=" + existingValues + ", values=" + values);
            } else {
                Logger.debug(logTag, "updateAttribute, skip update, values=" + values + ", existingValues=" + existingValues);
            }
        } else {
            pinpointManager.getTargetingClient().addAttribute(key, values);
            Logger.debug(logTag, "addAttribute key=" + key + ", " + values);
        }

        Logger.debug(logTag, "currentEndPointProfile=" + currentEndpoint);
        return true;
    }

    public PinpointManager getPinpointManager() {
        return pinpointManager;
    }

    public String getEndpointId() {
        return endpointId;
    }

    public boolean isRegistered() {
        return registered;
    }
}
