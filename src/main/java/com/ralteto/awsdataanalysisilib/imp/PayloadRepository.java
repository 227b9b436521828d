package com.ralteto.awsdataanalysisilib.imp;

import android.content.Context;
import android.content.SharedPreferences;

import analytics.AnalyticEvent;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one analytics payload per device address, as JSON in a preferences file, so counters
 * survive until they are uploaded. Before init every lookup returns null.
 */
public class PayloadRepository {

    private static final PayloadRepository instance = new PayloadRepository();

    private final Gson gson = new Gson();
    private SharedPreferences store;

    public static PayloadRepository getInstance() {
        return instance;
    }

    void init(Context context) {
        store = context.getSharedPreferences("analytic_payloads", Context.MODE_PRIVATE);
    }

    public AnalyticEvent getPayload(String macAddress) {
        if (store == null || macAddress == null) {
            return null;
        }
        return gson.fromJson(store.getString(macAddress, null), AnalyticEvent.class);
    }

    public void savePayload(String macAddress, AnalyticEvent payload) {
        if (store != null && macAddress != null) {
            store.edit().putString(macAddress, gson.toJson(payload)).apply();
        }
    }

    public void deletePayload(String macAddress) {
        if (store != null) {
            store.edit().remove(macAddress).apply();
        }
    }

    Map<String, AnalyticEvent> getPayloads() {
        Map<String, AnalyticEvent> payloads = new HashMap<>();
        if (store != null) {
            for (String macAddress : store.getAll().keySet()) {
                payloads.put(macAddress, getPayload(macAddress));
            }
        }
        return payloads;
    }
}
