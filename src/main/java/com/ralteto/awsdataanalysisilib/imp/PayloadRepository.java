/*
 * Stores one JSON-encoded analytics payload per device address in the payload table of
 * DatabaseHelper, through a single process-wide instance. init must run first; until then
 * getPayload returns null, savePayload and deletePayload do nothing, and getPayloads is empty.
 * Each read decodes a fresh AnalyticEvent with Gson. A caller's changes to that object are kept
 * only when it is passed back to savePayload.
 */
package com.ralteto.awsdataanalysisilib.imp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import analytics.AnalyticEvent;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import prefs.DatabaseHelper;

/**
 * Keeps one analytics payload per device address, as JSON in the app's database, so counters
 * survive until they are uploaded. Before init every lookup returns null.
 */
public class PayloadRepository {

    private static final PayloadRepository instance = new PayloadRepository();

    private final Gson gson = new Gson();
    private DatabaseHelper database;

    public static PayloadRepository getInstance() {
        return instance;
    }

    /**
     * BaseAnalyticManager.initialize calls this, and calling it again replaces the helper.
     */
    void init(Context context) {
        database = new DatabaseHelper(context);
    }

    public AnalyticEvent getPayload(String macAddress) {
        if (database == null || macAddress == null) {
            return null;
        }
        try (Cursor cursor = database.getReadableDatabase().query(DatabaseHelper.TABLE_PAYLOAD,
                new String[]{DatabaseHelper.COLUMN_DATA}, DatabaseHelper.COLUMN_MAC + " = ?",
                new String[]{macAddress}, null, null, null)) {
            // The address is the table's primary key, so at most one row matches, and no matching
            // row gives null.
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), AnalyticEvent.class) : null;
        }
    }

    public void savePayload(String macAddress, AnalyticEvent payload) {
        if (database != null && macAddress != null) {
            ContentValues row = new ContentValues();
            row.put(DatabaseHelper.COLUMN_MAC, macAddress);
            row.put(DatabaseHelper.COLUMN_DATA, gson.toJson(payload));
            // CONFLICT_REPLACE makes this an upsert: a second save for the same address overwrites
            // the earlier row instead of failing.
            database.getWritableDatabase().insertWithOnConflict(DatabaseHelper.TABLE_PAYLOAD, null, row,
                    SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public void deletePayload(String macAddress) {
        if (database != null && macAddress != null) {
            database.getWritableDatabase().delete(DatabaseHelper.TABLE_PAYLOAD, DatabaseHelper.COLUMN_MAC + " = ?",
                    new String[]{macAddress});
        }
    }

    Map<String, AnalyticEvent> getPayloads() {
        // Each call builds a new map, so callers may save or delete rows while iterating it, as
        // BaseAnalyticManager.upload does.
        Map<String, AnalyticEvent> payloads = new HashMap<>();
        if (database != null) {
            try (Cursor cursor = database.getReadableDatabase().query(DatabaseHelper.TABLE_PAYLOAD,
                    new String[]{DatabaseHelper.COLUMN_MAC, DatabaseHelper.COLUMN_DATA}, null, null, null, null, null)) {
                while (cursor.moveToNext()) {
                    payloads.put(cursor.getString(0), gson.fromJson(cursor.getString(1), AnalyticEvent.class));
                }
            }
        }
        return payloads;
    }
}
