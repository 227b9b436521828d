/*
 * Copies activity creation and destruction into the shared ActivityStack, so the stack is in
 * creation order, not in the order activities come to the foreground.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import stack.ActivityStack;

/**
 * Registered by HKApplication: keeps ActivityStack in step with the activities Android creates and
 * destroys.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleTracker instance = new ActivityLifecycleTracker();

    public static ActivityLifecycleTracker getInstance() {
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Activities are appended when created, so ActivityStack.getTopActivity gives the newest
        // live activity, even while an older one is resumed.
        ActivityStack.getInstance().push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing an activity when it is destroyed keeps finished activities out of the stack.
        ActivityStack.getInstance().remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
