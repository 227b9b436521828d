package com.quavorio.hkheadphone.controls;

import static com.quavorio.hkheadphone.LooperWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.prefs.PrefsUtil;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.activity.HomeActivityTest;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.tutorial.TwsControlsTutorialDialog;
import com.quavorio.stubs.headphone.HeadphoneStandIn;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The controls page of a FLY TWS, opened from the device screen, against the headphone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ControlsFragmentTest {

    private HeadphoneStandIn headphone;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void openTheDeviceScreen() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        headphone = new HeadphoneStandIn("FLY TWS", "12:34:56:78:9A:CD", "00:11:22:33:44:66");
        headphone.install();
        controller = HomeActivityTest.connectThroughMyProducts(headphone, "2002");
        home = controller.get();
        // Tests start only once the BLE link is up.
        waitFor(() -> BesConnectionManager.getInstance().isBleConnected());
    }

    @After
    public void powerOff() {
        headphone.powerOff();
        // Both conditions are awaited so the next test sees neither a live screen nor a lingering
        // link.
        waitFor(() -> home.isFinishing() && !BesConnectionManager.getInstance().isBleConnected());
    }

    @Test
    public void aChangedGestureReachesTheHeadphone() {
        // Marking the confirm page as seen keeps its dialog from covering the page; the confirm
        // test shows it appearing when the flag is unset.
        PrefsUtil.putDefaultBoolean("is_control_confirm_page_showed", true, home);
        View page = openPage();
        // the page has read the headphone (the triple tap is asked last)
        waitFor(() -> PrefsUtil.getDefaultString("controls_tripple_tap", home, "").equals("None"));
        // Option three is the ambient one, saved as ambient_aware for the left forward swipe.
        choose(page, R.id.textPopupSelectionThree);
        assertEquals("ambient_aware", PrefsUtil.getDefaultString("controls_swipe_left_forward_value", home, ""));
        assertEquals(home.getString(R.string.ambientAware), text(page, R.id.textViewSwipeForwardResult));
        // The image row switches the page between its two swipe settings; each keeps its own
        // choice, as the reopened page shows.
        tap(page.findViewById(R.id.rlImage));
        choose(page, R.id.textPopupSelectionTwo);
        assertEquals(home.getString(R.string.controls_swipe_forward_backward_vol), text(page, R.id.textViewSwipeForwardResult));

        // the page opened again shows what the headphone itself reports
        home.onBackPressed();
        // With both saved values reset to None, the reopened page can only show the choices by
        // reading them from the headphone.
        PrefsUtil.putDefaultString("controls_swipe_left_forward_value", "None", home);
        PrefsUtil.putDefaultString("controls_swipe_forward_backward_value", "None", home);
        View again = openPage();
        // The values come with the headphone's replies after the page opens, hence the wait.
        waitFor(() -> text(again, R.id.textViewSwipeForwardResult).equals(home.getString(R.string.ambientAware)));
        tap(again.findViewById(R.id.rlImage));
        waitFor(() -> text(again, R.id.textViewSwipeForwardResult).equals(home.getString(R.string.controls_swipe_forward_backward_vol)));
    }

    @Test
    public void theFirstVisitShowsTheConfirmPageOnce() {
        openPage();
        // On a first visit, with the seen flag unset, opening the page brings up the confirm
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ControlsDialog);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.buttonConfirm).getVisibility());
        confirm.findViewById(R.id.buttonConfirm).performClick();
        assertFalse(confirm.isShowing());

        home.onBackPressed();
        openPage();
        // A second of looper time gives any new dialog the chance to show; the latest dialog still
        // being the first one proves none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(confirm, ShadowDialog.getLatestDialog());
    }

    @Test
    public void thePageIsBackAfterARotation() {
        openPage();
        // recreate rebuilds the activity as a rotation would, so the new instance is taken from
        // the controller and the restored page looked up in it.
        controller.recreate();
        home = controller.get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ControlsFragment);
    }

    @Test
    public void theTutorialsDismissReachesThePage() throws Exception {
        TwsControlsTutorialDialog homeTutorial = new TwsControlsTutorialDialog(home);
        homeTutorial.show();
        homeTutorial.findViewById(R.id.textViewNext).performClick();
        homeTutorial.findViewById(R.id.textViewNext).performClick();
        // Two Next taps on the device screen's tutorial hand over to the page's own tutorial, a
        // new dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != homeTutorial && ShadowDialog.getLatestDialog().isShowing());
        Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.container);
        Dialog tutorial = ShadowDialog.getLatestDialog();
        // The page's tutorial opens on its second page.
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.rlPageTwo).getVisibility());
        // Next moves to page four and leaves the dialog open.
        tutorial.findViewById(R.id.textViewNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tutorial.isShowing());
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.rlPageFour).getVisibility());

        // a tap on the last page leaves it open; a left swipe closes it onto the right ear's card
        View pageFour = tutorial.findViewById(R.id.rlPageFour);
        long now = SystemClock.uptimeMillis();
        pageFour.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0));
        pageFour.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 300, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tutorial.isShowing());
        pageFour.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0));
        // A 100-pixel move to the left between down and up is what counts as the swipe.
        pageFour.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 200, 100, 0));
        pageFour.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 200, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tutorial.isShowing());
        // After the swipe the page's label shows the swipe forward-or-backward text.
        assertEquals(home.getString(R.string.swipe_forward_or_backward), text(page.requireView(), R.id.textViewSwipeForward));
        // Reads the private field by reflection to show the page cleared its reference to the
        // closed tutorial.
        Field tutorialDialog = ControlsFragment.class.getDeclaredField("tutorialDialog");
        tutorialDialog.setAccessible(true);
        assertNull(tutorialDialog.get(page));
    }

    /** Taps the gestures slot of the device screen; returns the controls page's view. */
    private View openPage() {
        // Idles first so pending work from the device screen runs before the slot is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.check_box_home_a).performClick();
        // The page is added through the fragment manager, so its appearance is awaited before its
        // view is taken.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ControlsFragment);
        return home.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    /** Opens the gesture-action sheet from the swipe row, picks an option and closes the sheet. */
    private void choose(View page, int option) {
        page.findViewById(R.id.imageViewArrowDown).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Picks the option, then idles so its effect lands before the sheet is closed.
        sheet.findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.aa_popup_close_arrow).performClick();
        assertFalse(sheet.isShowing());
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 apart at the same point, sent through dispatchTouchEvent so the
        // view's own touch handling sees them.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

}
