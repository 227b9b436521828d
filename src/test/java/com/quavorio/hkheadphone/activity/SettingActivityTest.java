package com.quavorio.hkheadphone.activity;

import static com.quavorio.hkheadphone.LooperWait.idle;
import static com.quavorio.hkheadphone.LooperWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import app.prefs.PrefsUtil;
import com.airbnb.lottie.LottieAnimationView;
import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.faq.FaqFragment;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.tutorial.FlyTutorialDialog;
import com.quavorio.hkheadphone.utils.CommandCode;
import com.quavorio.stubs.headphone.HeadphoneStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import beeping.BeepingMode;
import listeningmode.CommandType;
import listeningmode.Priority;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Settings, opened from the device screen for the headphone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static final String FLY_TWS = "2002";

    /**
     * Created by open or by the reconnect test; the after-method powers it off, so every test must
     * set it.
     */
    private HeadphoneStandIn headphone;
    /**
     * The products screen, built by products; the manager starts the device screen from it, and
     * some preferences are written through it.
     */
    private FindMyProductsActivity products;
    /**
     * Kept so a test can give the device screen window focus after settings has finished.
     */
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;
    /**
     * Controller of the settings screen, used for focus changes and for driving it through pause,
     * stop and destroy.
     */
    private ActivityController<SettingActivity> controller;
    private SettingActivity settings;

    @After
    public void powerOff() {
        headphone.powerOff();
        waitFor(() -> !BesConnectionManager.getInstance().isBleConnected());
    }

    @Test
    public void opensFromTheDeviceScreenWithTheHeadphonesFirmware() {
        open(HeadphoneStandIn.PID);
        assertEquals("FLY ANC", text(R.id.deviceName));
        assertEquals("Current firmware: 1.4.2", text(R.id.text_view_settings_firmware_version));
        // Full alpha means the page treats the headphone as connected; the reconnect test sees 0.5
        // before any device is found.
        assertEquals(1f, settings.findViewById(R.id.scroll_view_settings).getAlpha(), 0f);
        assertEquals(View.GONE, settings.findViewById(R.id.relative_layout_settings_auto_off_live).getVisibility());
    }

    @Test
    public void autoOffAndVoicePromptSwitchesAreSentAndSaved() {
        open(HeadphoneStandIn.PID);
        Switch autoOff = settings.findViewById(R.id.toggle_auto_off_timer);
        // Waits for the switch to show the headphone's enabled state before clicking, so the click
        // turns it off rather than on.
        waitFor(autoOff::isChecked);
        autoOff.performClick();
        settings.findViewById(R.id.toggleVoicePrompt).performClick();
        idle(600);
        assertFalse(PrefsUtil.getDefaultBoolean("AutoOffTimerENABLE", settings));
        assertTrue(PrefsUtil.getDefaultBoolean("VOICEPROMPTENABLE", settings));
        assertEquals(false, headphoneReports(CommandCode.CMD_AutoOffEnable)[0]);
    }

    @Test
    public void tutorialTapActsAsTheAutoOffSwitch() {
        open(HeadphoneStandIn.PID);
        // Giving the window focus is what brings up the settings tutorial dialog.
        controller.windowFocusChanged(true);
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial.isShowing());
        // The tutorial's hidden button both closes the dialog and flips the auto-off switch, just
        // as a tap on the switch would.
        tutorial.findViewById(R.id.hiddenButton).performClick();
        assertFalse(tutorial.isShowing());
        assertFalse(((Switch) settings.findViewById(R.id.toggle_auto_off_timer)).isChecked());
        idle(600);
        assertEquals(false, headphoneReports(CommandCode.CMD_AutoOffEnable)[0]);
        // Closing the tutorial also records in the default preferences that it has been shown.
        assertTrue(PrefsUtil.getDefaultBoolean("is_tutorial_setting_showed", settings));
    }

    @Test
    public void autoPlayPauseIsSentAndSaved() {
        open(FLY_TWS);
        Switch playPause = settings.findViewById(R.id.switch_settings_play_pause_automation);
        assertTrue(playPause.isChecked());
        playPause.performClick();
        assertFalse(PrefsUtil.getDefaultBoolean("auto_play_pause_en", settings));
        // the headphone's status, read again, overwrites the saved value with its own
        PrefsUtil.putDefaultBoolean("auto_play_pause_en", true, settings);
        // The reply itself is not used; the full status request is made for its side effect on the
        // saved value.
        headphoneReports(CommandCode.CMD_AutoOffEnable);
        assertFalse(PrefsUtil.getDefaultBoolean("auto_play_pause_en", settings));
    }

    @Test
    public void autoOffTimerPageSetsTheHeadphonesTimer() {
        open(FLY_TWS);
        slowTap(R.id.relative_layout_settings_auto_off_live);
        tap(R.id.fiveminutesLayout);
        assertEquals("5 min", text(R.id.textview_auto_off_live));
        // The reply carries the enabled flag first and the timer length second, here 5 for the
        // five-minute row.
        Object[] timer = headphoneReports(CommandCode.CMD_AutoOffEnable);
        assertEquals(true, timer[0]);
        assertEquals(5, ((Number) timer[1]).intValue());
        tap(R.id.neverLayout);
        assertEquals("Never", text(R.id.textview_auto_off_live));
        assertEquals(false, headphoneReports(CommandCode.CMD_AutoOffEnable)[0]);
    }

    @Test
    public void findMyBudsStartsAndStopsABudsBeeping() {
        open(FLY_TWS);
        slowTap(R.id.relative_layout_settings_find_buds);
        LottieAnimationView wave = settings.findViewById(R.id.wave_left);
        // Waits until the left wave is hidden and has its animation loaded, so the visibility
        // changes checked below come only from the taps.
        waitFor(() -> wave.getVisibility() == View.INVISIBLE && wave.getComposition() != null);
        // frames come as the clock runs, not all at once as Robolectric gives them by default
        ShadowChoreographer.setPaused(true);
        tap(R.id.image_left);
        assertEquals(BeepingMode.SLAVE_BEEPING, headphoneBeeping());
        assertEquals(View.VISIBLE, wave.getVisibility());
        tap(R.id.image_left);
        assertEquals(BeepingMode.NO_BEEPING, headphoneBeeping());
        assertEquals(View.INVISIBLE, wave.getVisibility());
    }

    @Test
    public void smartButtonPageMarksTheChoice() {
        open(HeadphoneStandIn.PID);
        slowTap(R.id.relative_layout_settings_smart_button);
        tap(R.id.relative_layout_smart_button_ambient_aware);
        // Picking a row shows its own check mark and hides the other rows' marks.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_check_ambient).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.iv_check_noiseCancelling).getVisibility());
    }

    @Test
    public void voiceAssistantPageReadsAndSwitchesTheAssistant() {
        open(HeadphoneStandIn.PID);
        slowTap(R.id.relative_layout_settings_smart_assistant);
        Switch google = settings.findViewById(R.id.switch_google_assistant);
        Switch alexa = settings.findViewById(R.id.switch_amazon_alexa);
        // The page first reads the current assistant from the headphone; the first switch turning
        // checked shows that read has arrived.
        waitFor(google::isChecked);
        idle(1000);
        alexa.performClick();
        idle(1000);
        // The two switches exclude each other, so turning the second on turns the first off.
        assertFalse(google.isChecked());
        waitFor(() -> Integer.valueOf(2).equals(headphoneReports(CommandCode.CMD_MULTI_AI)[0]));
    }

    @Test
    public void productHelpOpensTheFaqAndReplaysTheTutorial() {
        open(HeadphoneStandIn.PID);
        slowTap(R.id.text_view_settings_product_help);
        slowTap(R.id.linear_layout_user_manual);
        assertTrue(page() instanceof FaqFragment);
        WebView faq = settings.findViewById(R.id.faq_web_view);
        assertTrue(shadowOf(faq).getLastLoadedUrl().endsWith("/FLY/FAQ/FAQ_Index.html"));
        // Back leaves the FAQ page, and the pause lets the help page return before its tutorial
        // row is tapped.
        settings.onBackPressed();
        idle(500);
        slowTap(R.id.linear_layout_product_tutorial);
        // Replaying the tutorial finishes settings and hands back to the device screen, which then
        // shows its own tutorial.
        waitFor(settings::isFinishing);
        assertTrue(PrefsUtil.getDefaultBoolean("click_product_help_setting_tutorial", settings));
        // back on the device screen its tutorial shows again
        homeController.windowFocusChanged(true);
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial instanceof FlyTutorialDialog);
        // Steps the tutorial through all its pages using the device-screen test's helper.
        HomeActivityTest.walkToTheEnd(tutorial);
    }

    @Test
    public void backSlidesSettingsAwayAndTheDeviceImageBack() {
        open(HeadphoneStandIn.PID);
        View image = home.findViewById(R.id.image_view_home_device_image);
        View moving = home.findViewById(R.id.image_view_home_device_image_cp);
        // Back starts a slide in which the copy image is shown moving while the real device image
        // is hidden.
        settings.onBackPressed();
        idle(100);
        assertEquals(View.VISIBLE, moving.getVisibility());
        assertEquals(View.INVISIBLE, image.getVisibility());
        waitFor(settings::isFinishing);
        // Once settings is destroyed and time passes, the device screen swaps the two images back.
        controller.pause().stop().destroy();
        idle(400);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.INVISIBLE, moving.getVisibility());
    }

    @Test
    public void reconnectRebuildsThePageAndDisconnectClosesIt() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        headphone = new HeadphoneStandIn("FLY ANC", "12:34:56:78:9A:BC", "00:11:22:33:44:55");
        headphone.install();
        products();
        // Settings is built here directly, with no intent and before any device is found, from a
        // saved status and device name alone.
        PrefsUtil.putDefaultInt("key_connection_status", 0, products);
        PrefsUtil.putDefaultString("key_device_name", "FLY ANC", products);
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        settings = controller.get();
        // Half alpha marks the page as waiting for the headphone.
        assertEquals(0.5f, settings.findViewById(R.id.scroll_view_settings).getAlpha(), 0f);
        // Handing the device to the manager connects it, and the page is rebuilt at full alpha.
        BesConnectionManager.getInstance().onDeviceFound(headphone.getDevice(), HeadphoneStandIn.PID, 0, "815A");
        waitFor(() -> settings.findViewById(R.id.scroll_view_settings).getAlpha() == 1f);
        // Losing the link finishes settings.
        headphone.powerOff();
        waitFor(settings::isFinishing);
    }

    /** Connects the headphone through my products as pid, then taps the device screen's settings icon. */
    private void open(String pid) {
        // Enables the shadow adapter before anything scans or connects.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the manager keeps what it found by address, the app its devices by BT address
        headphone = pid.equals(FLY_TWS)
                ? new HeadphoneStandIn("FLY TWS", "12:34:56:78:9A:BD", "00:11:22:33:44:66")
                : new HeadphoneStandIn("FLY ANC", "12:34:56:78:9A:BC", "00:11:22:33:44:55");
        headphone.install();
        products();
        // The found device is fed to the manager directly instead of through a scan; the
        // connection then makes the products screen start the device screen.
        BesConnectionManager.getInstance().onDeviceFound(headphone.getDevice(), pid, 0, "815A");
        waitFor(() -> shadowOf(products).peekNextStartedActivity() != null);
        // Robolectric only records started activities, so the recorded intent is replayed into a
        // real HomeActivity.
        homeController = Robolectric.buildActivity(HomeActivity.class, shadowOf(products).getNextStartedActivity()).setup();
        home = homeController.get();
        home.findViewById(R.id.image_view_home_settings).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        settings = controller.get();
        // Lets the page's first reads from the headphone settle before the test acts.
        idle(500);
    }

    /** My products, which the manager hands the connection to; found devices are given, not scanned. */
    private void products() {
        products = Robolectric.buildActivity(FindMyProductsActivity.class).setup().get();
        // Starting and at once stopping a scan hands products to the manager as the screen it
        // reports to, without any real scanning.
        BesConnectionManager.getInstance().requestBleScan(products);
        BesConnectionManager.getInstance().stopBleScan();
    }

    /** The headphone's own state: its status reply, read again, for code. */
    private Object[] headphoneReports(CommandCode code) {
        return read(code, () -> BesEngine.getInstance().reqDevStatus(Priority.MIDDLE, CommandType.ALL_STATUS));
    }

    private BeepingMode headphoneBeeping() {
        // The beeping state is the first argument of the beeping reply.
        return (BeepingMode) read(CommandCode.CMD_EAR_BUDS_BEEPING, BesEngine.getInstance()::reqEarBudsBeeping)[0];
    }

    private Object[] read(CommandCode code, Runnable request) {
        // A thread-safe list, since the listener may be called on another thread than the one
        // polling it.
        List<Object[]> replies = new CopyOnWriteArrayList<>();
        // Replaces the manager's command listener with a collector that keeps only replies
        // carrying code.
        BesConnectionManager.getInstance().setCommandListener((c, args) -> {
            if (c == code) {
                replies.add(args);
            }
        });
        request.run();
        waitFor(() -> !replies.isEmpty());
        // Handing the listener back to settings resumes its events; replies that came in meanwhile
        // reached only the collector.
        BesConnectionManager.getInstance().setCommandListener(settings);
        // Only the first matching reply is returned; any later ones are dropped.
        return replies.get(0);
    }

    private Object page() {
        // The fragment now in the settings container, or null when there is none.
        return settings.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        settings.findViewById(id).performClick();
        // Idles 300 after the click so the resulting page change or command can settle.
        idle(300);
    }

    /** Taps past the app's guard against fast repeated taps. */
    private void slowTap(int id) {
        try {
            // Sleeps the test thread in real time, so each slow tap costs over half a second of
            // wall time.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            // Interruption becomes an unchecked failure, so callers need no throws clause.
            throw new RuntimeException(e);
        }
        tap(id);
    }


}
