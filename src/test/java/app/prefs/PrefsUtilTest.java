package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void defaultPreferencesKeepWhatIsPut() {
        PrefsUtil.putDefaultString("eqName", "Jazz", context);
        PrefsUtil.putDefaultBoolean("AutoOffTimerENABLE", true, context);
        assertEquals("Jazz", PrefsUtil.getDefaultString("eqName", context, "Off"));
        assertEquals("Off", PrefsUtil.getDefaultString("missing", context, "Off"));
        assertTrue(PrefsUtil.getDefaultBoolean("AutoOffTimerENABLE", context));
    }

    @Test
    public void myDevicesAreClearedTogether() {
        PrefsUtil.putDevicesStringSet(context, "my_devices_name", Collections.singleton("AA:BB"));
        assertEquals(Collections.singleton("AA:BB"), PrefsUtil.getDevicesStringSet(context, "my_devices_name"));
        PrefsUtil.clearDevicesPrefs(context);
        assertTrue(PrefsUtil.getDevicesStringSet(context, "my_devices_name").isEmpty());
    }
}
