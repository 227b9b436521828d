/*
 * Tests the device screen after a real connection flow. Before each test, the dashboard is handed
 * a scan result for the HeadphoneStandIn, and the HomeActivity intent it starts is built into the
 * controller that every test uses. After each test the headphone is powered off, and the test
 * waits until the screen finishes and the BLE link is down, so the shared BesConnectionManager
 * starts the next test disconnected. Tests watch for what the headphone reports back, such as
 * battery and noise cancelling, by stepping the looper through waitFor.
 */
package com.quavorio.hkheadphone.activity;

import static com.quavorio.hkheadphone.LooperWait.waitFor;


import org.robolectric.shadows.ShadowDialog;

import com.quavorio.hkheadphone.tutorial.FlyTutorialDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.listener.OnValueChangeListener;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.slidingup.SlidingUpPanelLayout;
import com.quavorio.stubs.headphone.HeadphoneStandIn;

import app.prefs.PrefsUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The device screen, opened from my products for the headphone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HeadphoneStandIn headphone;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void openFromMyProducts() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        headphone = new HeadphoneStandIn("FLY ANC", "12:34:56:78:9A:BC", "00:11:22:33:44:55");
        headphone.install();
        controller = connectThroughMyProducts(headphone, HeadphoneStandIn.PID);
        home = controller.get();
    }

    /** Hands my products the headphone as its scan reports it, and opens the device screen the connection starts. */
    public static ActivityController<HomeActivity> connectThroughMyProducts(HeadphoneStandIn headphone, String pid) {
        FindMyProductsActivity products = Robolectric.buildActivity(FindMyProductsActivity.class).setup().get();
        // The dashboard is registered with the manager's scan first, so the reported device has a
        // listener to reach.
        BesConnectionManager.getInstance().requestBleScan(products);
        // what the scan reports for the stand-in's advertisement (pid, mid, device id with its CRC)
        BesConnectionManager.getInstance().onDeviceFound(headphone.getDevice(), pid, 0, "815A");
        // peekNextStartedActivity leaves the intent queued; the next line then takes it off.
        waitFor(() -> shadowOf(products).peekNextStartedActivity() != null);
        Intent intent = shadowOf(products).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // The returned controller has already been through setup, so the screen is resumed, and
        // tests drive later lifecycle steps on it.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    /** Losing the headphone closes the screen. */
    @After
    public void powerOff() {
        headphone.powerOff();
        // Both conditions must hold: the screen is finishing and the manager reports no BLE
        // connection.
        waitFor(() -> home.isFinishing() && !BesConnectionManager.getInstance().isBleConnected());
    }

    @Test
    public void firstVisitShowsTheTutorialThroughToTheEqPages() {
        // The first-visit tutorial is expected as soon as the window gains focus.
        controller.windowFocusChanged(true);
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial instanceof FlyTutorialDialog);
        walkToTheEnd(tutorial);
        // Finishing the walk stores is_tutorial_eq_showed as true.
        assertTrue(PrefsUtil.getDefaultBoolean("is_tutorial_eq_showed", home));
    }

    /** Walks the device screen's tutorial page by page, the EQ pages each showing only their own step. */
    static void walkToTheEnd(Dialog tutorial) {
        tutorial.findViewById(R.id.nextButton).performClick();
        // Right after next, the EQ add step is not yet visible.
        assertFalse(tutorial.findViewById(R.id.eqAddButton).isShown());
        tutorial.findViewById(R.id.relative_layout_eq_name_circle).performClick();
        tutorial.findViewById(R.id.eqBarButton).performClick();
        tutorial.findViewById(R.id.eqAddButton).performClick();
        // the last page: a band dragged on the tutorial's curve completes it
        View curve = tutorial.findViewById(R.id.tutorial_equalizerView);
        // Nothing lays the curve out here, so it gets a 1000 by 400 frame by hand to give the
        // touch points a place on it.
        curve.layout(0, 0, 1000, 400);
        long t = SystemClock.uptimeMillis();
        curve.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 200, 0));
        // The touch goes down at y 200 and comes up at y 100 with the same timestamp; this drag
        // finishes the last page, and the dialog closes.
        curve.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 100, 0));
        assertFalse(tutorial.isShowing());
    }

    @Test
    public void showsTheHeadphoneNameAndBattery() {
        TextView battery = home.findViewById(R.id.text_view_battery_level);
        // The battery text reads 85% only once the headphone's reply is handled, hence the wait.
        waitFor(() -> battery.getText().toString().equals("85%"));
        assertEquals("FLY ANC", ((TextView) home.findViewById(R.id.text_view_home_device_name)).getText().toString());
    }

    @Test
    public void noiseCancellingReachesTheHeadphoneAndUnlocksOnItsAck() {
        CheckBox anc = home.findViewById(R.id.check_box_home_a);
        // The box becomes checked once the headphone's status arrives.
        waitFor(anc::isChecked);
        anc.performClick();
        // Right after the click the box shows off and cannot be clicked until the headphone
        // acknowledges, which the next wait checks.
        assertFalse(anc.isChecked());
        assertFalse(anc.isClickable());
        waitFor(anc::isClickable);

        // the headphone's own status, read again, says off
        List<Boolean> reported = new CopyOnWriteArrayList<>();
        BesConnectionManager.getInstance().getDeviceStatus().addListener(new OnValueChangeListener() {
            public void onFlagChanged(boolean flag) { reported.add(flag); }
            public void onIndexChanged(int index) {}
            public void onCountChanged(int count) {}
        });
        // Pausing and resuming makes the screen read the status again; the listener added just
        // before receives the flag.
        controller.pause().resume();
        waitFor(() -> !reported.isEmpty());
        assertEquals(Boolean.FALSE, reported.get(0));
        assertFalse(anc.isChecked());
    }

    @Test
    public void eqPanelSlidesOpenAndShut() {
        // slidingLayout is a static field of HomeActivity, read after the screen has been set up.
        SlidingUpPanelLayout panel = HomeActivity.slidingLayout;
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());
        home.findViewById(R.id.arrowUpImage_cp).performClick();
        // No drawing happens to step the slide, so settle calls computeScroll on every round.
        waitFor(() -> settle(panel) == SlidingUpPanelLayout.PanelState.EXPANDED);
        // Back collapses the expanded panel instead of leaving the screen.
        home.onBackPressed();
        waitFor(() -> settle(panel) == SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @Test
    public void homeKeyReportsTheVolumeWhileConnected() {
        AudioManager audio = (AudioManager) home.getSystemService(Context.AUDIO_SERVICE);
        // Music must be reported active and the volume set to its maximum for 100% to be logged.
        shadowOf(audio).setIsMusicActive(true);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        // The homekey reason is carried on ACTION_CLOSE_SYSTEM_DIALOGS, and the result is checked
        // in the log, not in any view.
        home.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("reportVolumn:100%")));
    }

    /** Steps the panel's slide as drawing would. */
    private static SlidingUpPanelLayout.PanelState settle(SlidingUpPanelLayout panel) {
        panel.computeScroll();
        return panel.getPanelState();
    }

}
