package rating;

import android.app.Activity;
import android.content.Context;

/**
 * The in-app rating set-up: whether it is on comes from the remote setting "RatingInAppAndroid"
 * ("true" or "false") that HKApplication hands to setup.
 */
public class RatingManager {

    private static final RatingManager instance = new RatingManager();

    private boolean enabled;

    public static RatingManager getInstance() {
        return instance;
    }

    public void setup(Context context, Activity activity, String config) {
        this.enabled = Boolean.parseBoolean(config);
    }
}
