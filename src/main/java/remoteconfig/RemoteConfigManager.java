/*
 * Serves string settings from one process-wide instance. getValue prefers values fetched by fetch
 * over the defaults set in the constructor, and falls back to "" when neither has the key. fetch
 * runs its request on a new thread and reports the outcome on the main thread. values is locked on
 * both sides because that thread writes it while other threads read it.
 */
package remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.quavorio.log.Logger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's remote settings: in-app defaults, replaced by the values of a JSON object fetched from
 * the address in the system property "remoteconfig.url". With no address set or no server
 * reachable, the fetch fails and the defaults stay.
 */
public class RemoteConfigManager {

    private static final String TAG = "RemoteConfigManager";
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();

    private RemoteConfigManager() {
        // defaults is written only here, before the instance is published, so getValue reads it
        // without the lock.
        defaults.put("RatingInAppAndroid", "false");
    }

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    public void fetch(FetchListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            try {
                String url = System.getProperty("remoteconfig.url");
                if (url != null) {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    try (InputStream in = conn.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        in.transferTo(out);
                        JSONObject json = new JSONObject(out.toString("UTF-8"));
                        // The body is parsed into a local map first, so a parse failure throws
                        // before values changes and the earlier settings stay as they were.
                        Map<String, String> fetched = new HashMap<>();
                        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            fetched.put(key, json.getString(key));
                        }
                        synchronized (values) {
                            // Keys are only added or overwritten, never removed, so a key missing
                            // from a later fetch keeps its earlier fetched value.
                            values.putAll(fetched);
                        }
                        ok = true;
                    } finally {
                        conn.disconnect();
                    }
                }
            } catch (Exception e) {
                Logger.w(TAG, "fetch failed: " + e.getMessage());
            }
            // Copied into a final local because the lambda cannot capture ok, which is reassigned.
            boolean success = ok;
            main.post(() -> {
                if (success) listener.onSuccess();
                else listener.onFailure();
            });
        }).start();
    }

    /** The fetched value of key, else its default, else "". */
    public String getValue(String key) {
        synchronized (values) {
            // For example, before any fetch "RatingInAppAndroid" gives "false" from defaults;
            // after a fetch returning {"RatingInAppAndroid":"true"} it gives "true"; an unknown
            // key gives "".
            if (values.containsKey(key)) return values.get(key);
        }
        String value = defaults.get(key);
        return value != null ? value : "";
    }
}
