/*
 * Callback passed to Tracker.init. It receives a boolean outcome and reports a forced flag.
 */
package app.analytics;

public interface TrackerCallback {

    void onResult(boolean success);

    boolean isForced();
}
