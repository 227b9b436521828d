package com.quavorio.hkheadphone.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.prefs.PrefsUtil;
import com.quavorio.hkheadphone.parse.ProductConfig;
import com.quavorio.hkheadphone.parse.ProductInfo;
import com.quavorio.log.Logger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The firmware offered for the connected product. Its version information is a JSON object
 * ({"version", "file", "md5"}) at the product's otaReleaseUrl, or otaDebugUrl unless
 * key_use_release_url is set; "file" is the firmware file's address relative to it. The system
 * property "ota.server" (e.g. http://127.0.0.1:8650) puts another server in place of the URL's
 * own scheme, host and port.
 */
public class FirmwareUtil {
    private static final String TAG = "FirmwareUtil";

    public interface Callback {
        /** info is null when the product has no firmware server or it can't be reached. */
        void onChecked(FirmwareInfo info);
    }

    public static class FirmwareInfo {
        public String version;
        public URL file;
        public String md5;
        /** newer than the version the headphone last reported */
        public boolean available;
    }

    /**
     * Fetches the version information off the main thread and hands it to callback on the main
     * thread.
     */
    public static void check(final Context context, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            FirmwareInfo info = null;
            try {
                info = fetch(context);
            } catch (Exception e) {
                Logger.w(TAG, "firmware check failed: " + e);
            }
            final FirmwareInfo result = info;
            main.post(() -> callback.onChecked(result));
        }).start();
    }

    private static FirmwareInfo fetch(Context context) throws Exception {
        String model = AppUtils.getSavedModel(context);
        ProductInfo product = ProductConfig.getByKey(model);
        String url = PrefsUtil.getDefaultBoolean("key_use_release_url", context)
                ? product.otaReleaseUrl : product.otaDebugUrl;
        URL infoUrl = new URL(url);
        String server = System.getProperty("ota.server");
        if (server != null) {
            infoUrl = new URL(server + infoUrl.getFile());
        }
        JSONObject json;
        try (InputStream in = infoUrl.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            json = new JSONObject(out.toString("UTF-8"));
        }
        FirmwareInfo info = new FirmwareInfo();
        info.version = json.getString("version");
        info.file = new URL(infoUrl, json.getString("file"));
        info.md5 = json.getString("md5");
        String current = PrefsUtil.getPrefString(model, "APP_VERSION", context, "");
        info.available = isNewer(info.version, current);
        Logger.d(TAG, model + " firmware " + info.version + " on the server, " + current + " on the headphone");
        return info;
    }

    /** Compares dotted versions part by part; a missing or empty current version is older. */
    static boolean isNewer(String offered, String current) {
        String[] a = offered.split("\\.");
        String[] b = current.isEmpty() ? new String[0] : current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /**
     * Downloads the firmware file into the app's files (blocking; call it off the main thread).
     * A file whose MD5 differs from the version information's is deleted and null is returned.
     */
    public static File download(Context context, FirmwareInfo info) throws IOException {
        File dir = new File(context.getFilesDir(), "ota");
        dir.mkdirs();
        File file = new File(dir, new File(info.file.getPath()).getName());
        try (InputStream in = info.file.openStream(); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        if (!info.md5.equalsIgnoreCase(AppUtils.getFileMd5(file))) {
            Logger.w(TAG, "firmware md5 mismatch " + file);
            file.delete();
            return null;
        }
        return file;
    }
}
