/*
 * Analytics tracker contract. init takes a context and a callback. startSession reports a FAILED,
 * CREATED or UPDATED Status. logEvent sends data under a table id.
 */
package app.analytics;

import android.content.Context;

public interface Tracker {

    enum Status {

        FAILED,
        CREATED,
        UPDATED
    }

    void init(Context context, TrackerCallback callback);

    boolean isInitialized(Context context);

    Status startSession(String tableId, int type, String table, int priority, String schemaId, String source);

    String getSessionId();

    void logEvent(boolean immediate, String tableId, Object data, boolean retry);

}
