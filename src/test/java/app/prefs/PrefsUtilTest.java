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
    public void shortNamesShareTheDefaultPreferences() {
        PrefsUtil.putBoolean("AutoOffTimerENABLE", true, context);
        PrefsUtil.putDefaultBoolean("is_tutorial_eq_showed", true, context);
        PrefsUtil.putInt("key_connection_status", 2, context);
        PrefsUtil.putDefaultString("languageSelectedString", "Deutsch", context);
        assertTrue(PrefsUtil.getDefaultBoolean("AutoOffTimerENABLE", context));
        assertTrue(PrefsUtil.getBoolean("is_tutorial_eq_showed", context));
        assertTrue(PrefsUtil.getBooleanWithDefault("key_should_go_back", true, context));
        assertEquals(2, PrefsUtil.getDefaultInt("key_connection_status", context));
        assertEquals("Deutsch", PrefsUtil.getString("languageSelectedString", context, ""));
        PrefsUtil.putStringToFile("FLY ANC", "APP_VERSION", "1.2.3", context);
        assertEquals("1.2.3", PrefsUtil.getPrefString("FLY ANC", "APP_VERSION", context, ""));
    }

    @Test
    public void myDevicesAreClearedTogether() {
        PrefsUtil.putDevicesStringSet(context, "my_devices_name", Collections.singleton("AA:BB"));
        assertEquals(Collections.singleton("AA:BB"), PrefsUtil.getDevicesStringSet(context, "my_devices_name"));
        PrefsUtil.clearDevicesPrefs(context);
        assertTrue(PrefsUtil.getDevicesStringSet(context, "my_devices_name").isEmpty());
    }
}
