package com.ralteto.awsdataanalysisilib.imp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import analytics.AnalyticEvent;
import analytics.HarmanDevice;
import app.analytics.Tracker;
import app.analytics.TrackerCallback;
import app.prefs.PrefsUtil;

import com.google.gson.Gson;
import com.quavorio.hkheadphone.R;
import com.quavorio.log.Logger;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Collects one analytics payload per device in PayloadRepository and uploads them. The device
 * registered last is the current one (currentAddress); subclasses build, check and reset the
 * payloads. Uploads go to the endpoint of the setting "analytics_upload_url" (default
 * R.string.analytics_upload_url), one JSON POST per payload.
 */
public abstract class BaseAnalyticManager {

    private static final String TAG = "BaseAnalyticManager";

    DeviceType deviceType;
    String currentAddress;

    private String sessionId;
    private final ExecutorService uploader = Executors.newSingleThreadExecutor();

    public boolean initialize(Context context) {
        PayloadRepository.getInstance().init(context);
        sessionId = UUID.randomUUID().toString();
        Logger.debug(TAG, "initialize deviceType: " + deviceType + ", sessionId: " + sessionId);
        return true;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Makes the device current and stores its identity in its payload, creating the payload on
     * first sight (CREATED) or updating it (UPDATED). A null address or an unsupported firmware
     * version gives FAILED and leaves the current device as it was.
     */
    public Tracker.Status registerDevice(String macAddress, int productId, String deviceName, int deviceModel,
                                         String region, String firmwareVersion) {
        if (macAddress == null || !isVersionSupported(firmwareVersion)) {
            Logger.error(TAG, "registerDevice failed, mac: " + macAddress + ", firmware: " + firmwareVersion);
            return Tracker.Status.FAILED;
        }
        currentAddress = macAddress;
        AnalyticEvent payload = PayloadRepository.getInstance().getPayload(macAddress);
        Tracker.Status status = Tracker.Status.UPDATED;
        if (payload == null) {
            payload = createPayload();
            status = Tracker.Status.CREATED;
        }
        HarmanDevice device = payload.getData().getHarmanDevice();
        device.setMacAddress(macAddress);
        device.setProductId(productId);
        device.setDeviceName(deviceName);
        device.setDeviceModel(deviceModel);
        device.setRegion(region);
        device.setFirmwareVersion(firmwareVersion);
        PayloadRepository.getInstance().savePayload(macAddress, payload);
        return status;
    }

    /**
     * Posts every stored payload that passes checkPayloadData (device analytics are required
     * unless the callback is forced). An uploaded payload of the current device is reset to its
     * settings, one of another device is deleted. The callback gets true on the main thread when
     * at least one payload went up and none failed.
     */
    public void upload(Context context, TrackerCallback callback) {
        boolean forced = callback.isForced();
        String url = PrefsUtil.getDefaultString("analytics_upload_url", context,
                context.getString(R.string.analytics_upload_url));
        uploader.execute(() -> {
            int sent = 0;
            boolean failed = false;
            for (Map.Entry<String, AnalyticEvent> entry : PayloadRepository.getInstance().getPayloads().entrySet()) {
                if (!checkPayloadData(entry.getValue(), !forced)) {
                    continue;
                }
                if (!post(url, new Gson().toJson(entry.getValue()))) {
                    failed = true;
                } else if (entry.getKey().equals(currentAddress)) {
                    PayloadRepository.getInstance().savePayload(currentAddress, resetPayload());
                    sent++;
                } else {
                    PayloadRepository.getInstance().deletePayload(entry.getKey());
                    sent++;
                }
            }
            boolean success = sent > 0 && !failed;
            Logger.debug(TAG, "upload sent: " + sent + ", failed: " + failed);
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(success));
        });
    }

    private boolean post(String url, String json) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            Logger.error(TAG, "upload to " + url + " failed: " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    abstract boolean checkPayloadData(AnalyticEvent requestPayload, boolean checkDeviceAnalytics);

    abstract AnalyticEvent createPayload();

    abstract AnalyticEvent resetPayload();

    boolean isVersionSupported(String version) {
        Logger.debug(TAG, "isVersionSupported version: " + version);
        return version != null;
    }
}
