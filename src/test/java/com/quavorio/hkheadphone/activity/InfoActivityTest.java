/*
 * Tests the info screen opened from the dashboard's menu: the app version, the legal pages served
 * by a local LegalServer, a language switch that survives a simulated restart, and the debug
 * switches. The server starts once per class, and its origin goes into the legallib.server
 * property before any test runs; the property is cleared afterwards. openInfo builds a dashboard
 * each time and follows the intent its menu button starts. tap waits out the row debounce, clicks,
 * then drains the main looper so the opened page is in place.
 */
package com.quavorio.hkheadphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import app.prefs.PrefsUtil;
import com.quavorio.hkheadphone.R;
import com.quavorio.legallib.LegalServer;
import com.quavorio.log.LogWriter;
import com.quavorio.log.Logger;

import java.nio.file.Files;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    private static LegalServer server;
    private static String origin;

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startLegalServer() throws Exception {
        // set before the application starts, whose LegalLibrary.init fetches the legal index
        server = LegalServer.start(0);
        origin = "http://127.0.0.1:" + server.getPort();
        System.setProperty("legallib.server", origin);
    }

    @AfterClass
    public static void stopLegalServer() {
        System.clearProperty("legallib.server");
        server.stop();
    }

    private InfoActivity openInfo() {
        FindMyProductsActivity dashboard = Robolectric.buildActivity(FindMyProductsActivity.class).setup().get();
        dashboard.findViewById(R.id.image_view_dashboard_white_menu).performClick();
        // The menu click only records the intent; the info screen is built from it by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
    }

    /** Taps a row; rows within 500 ms of the last accepted tap are ignored (FastClickHelper). */
    private static void tap(InfoActivity info, int id) throws InterruptedException {
        // Sleeps 510 ms of real time, just past the 500 ms window, before each tap.
        Thread.sleep(510);
        info.findViewById(id).performClick();
        // idle runs posted work without moving the clock, so the page the click opens is ready.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(InfoActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    @Test
    public void infoOpensFromMyProductsAndShowsTheAppVersion() {
        InfoActivity info = openInfo();
        assertEquals("App version v4.0.1", text(info, R.id.text_view_info_app_version));
    }

    @Test
    public void legalPagesShowTheServedDocumentsInTheChosenLanguage() throws Exception {
        // The language is saved before the screen opens, so the legal pages come up in German from
        // the start.
        PrefsUtil.putDefaultString("languageSelectedString", "Deutsch", app);
        InfoActivity info = openInfo();

        tap(info, R.id.text_view_eula);
        assertTrue(text(info, R.id.text_view).startsWith("Endbenutzer-Lizenzvertrag"));
        info.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        tap(info, R.id.text_view_harman_privacy_policy);
        WebView web = info.findViewById(R.id.webViewContent);
        // The privacy page loads in a WebView from the local origin, with the _de suffix taken
        // from the saved language.
        assertEquals(origin + "/debug/legal/android2/privacy_de.html", shadowOf(web).getLastLoadedUrl());
        info.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        tap(info, R.id.text_view_open_source_license);
        // Only that the open source license text is not empty is checked.
        assertFalse(text(info, R.id.text_view).isEmpty());
    }

    @Test
    public void choosingALanguageChangesTheTextsNowAndAfterARestart() throws Exception {
        InfoActivity info = openInfo();
        assertEquals("Brand website", text(info, R.id.text_jbl_com));

        tap(info, R.id.text_view_language);
        ListView list = info.findViewById(R.id.listView);
        // german is the list position of Deutsch, confirmed before the click.
        int german = 3;
        assertEquals("Deutsch", ((com.quavorio.hkheadphone.languageselect.LanguageItem)
                list.getAdapter().getItem(german)).getName());
        // A freshly made row view is clicked, and the title changes at once, without idling.
        list.performItemClick(list.getAdapter().getView(german, null, list), german, german);
        assertEquals("Sprache", text(info, R.id.titleTextView));
        info.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // After leaving the list, the info screen's texts show in the chosen language.
        assertEquals("Website der Marke", text(info, R.id.text_jbl_com));

        // next start: a new process begins in the phone's language, then the application applies
        // the saved one
        Configuration config = app.getResources().getConfiguration();
        // Resets the resources to English as a new process would have them, which the next
        // assertion confirms.
        config.locale = Locale.ENGLISH;
        app.getResources().updateConfiguration(config, app.getResources().getDisplayMetrics());
        assertEquals("Brand website", app.getString(R.string.text_jbl_com));
        ((HKApplication) app).onCreate();
        // After the application's onCreate runs again on the reset resources, a newly opened info
        // screen shows German.
        assertEquals("Website der Marke", text(openInfo(), R.id.text_jbl_com));
    }

    @Test
    public void eachDebugSwitchActs() throws Exception {
        InfoActivity info = openInfo();
        tap(info, R.id.text_view_debug);

        ((CheckBox) info.findViewById(R.id.radioButtonDisableOtaChecking)).setChecked(true);
        // Each switch writes its preference on setChecked alone, without a click.
        assertTrue(PrefsUtil.getDefaultBoolean("key_disable_ota_checking", app));
        ((CheckBox) info.findViewById(R.id.radio_button_use_release_ota_url)).setChecked(true);
        assertTrue(PrefsUtil.getDefaultBoolean("key_use_release_url", app));

        // the test user goes to Pinpoint (set up at the app's start), which has no push token here
        ((CheckBox) info.findViewById(R.id.push_notification)).setChecked(true);
        // The push switch stores nothing that is read here; its effect shows only in the log line
        // under tag "a".
        assertTrue(ShadowLog.getLogsForTag("a").stream()
                .anyMatch(l -> l.msg.equals("doesn't support FCM")));

        // the log switch asks for the missing permissions and takes effect at the next start
        ((CheckBox) info.findViewById(R.id.radio_button_open_log)).setChecked(true);
        assertTrue(PrefsUtil.getDefaultBoolean("key_use_release_open_log", app));
        // The toast uses a custom view, and its title TextView carries the message.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.title);
        assertTrue(toast.getText().toString().startsWith("It will be work"));
        // No permissions were granted in this test, so the first one requested is BLUETOOTH_SCAN.
        assertEquals(Manifest.permission.BLUETOOTH_SCAN,
                shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);
        ((HKApplication) app).onCreate();
        // After the restart the log switch is in effect: Logger.d writes to the file LogWriter
        // names, which is read back whole.
        Logger.d("InfoActivityTest", "written to the log file");
        String log = new String(Files.readAllBytes(LogWriter.getLogFile(app).toPath()));
        // The line is expected in "tag: message" form, and the whole log becomes the failure
        // message.
        assertTrue(log, log.contains("InfoActivityTest: written to the log file"));
    }

    @Test
    public void theLogSwitchAsksNoPermissionsAlreadyGranted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        InfoActivity info = openInfo();
        tap(info, R.id.text_view_debug);
        ((CheckBox) info.findViewById(R.id.radio_button_open_log)).setChecked(true);
        // With both Bluetooth permissions granted beforehand, turning the log switch on requests
        // nothing.
        assertNull(shadowOf(info).getLastRequestedPermission());
    }
}
