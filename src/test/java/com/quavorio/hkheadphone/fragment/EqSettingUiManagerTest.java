package com.quavorio.hkheadphone.fragment;

import static com.quavorio.hkheadphone.LooperWait.idle;
import static com.quavorio.hkheadphone.LooperWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quavorio.bluetooth.constants.Band;
import com.quavorio.bluetooth.constants.EnumEqCategory;
import com.quavorio.bluetooth.constants.EnumEqPresetIdx;
import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.activity.HomeActivityTest;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.manager.DeviceManager2;
import com.quavorio.hkheadphone.slidingup.SlidingUpPanelLayout;
import com.quavorio.hkheadphone.utils.CommandCode;
import com.quavorio.hkheadphone.view.EqGridView;
import com.quavorio.stubs.headphone.HeadphoneStandIn;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.device.EqModel;
import app.prefs.AppKeys;
import app.prefs.PrefsUtil;
import listeningmode.CommandType;
import listeningmode.EqSettings;
import listeningmode.Priority;

/** The EQ panel of the device screen, against the headphone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EqSettingUiManagerTest {

    private HeadphoneStandIn headphone;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void openTheDeviceScreen() {
        // Saved through the application context before the screen exists; only the 64 and 8000
        // bands are set, so the curve differs from a flat one.
        EqModel rock = new EqModel();
        rock.eqName = "Rock";
        rock.value64 = 5f;
        rock.value8000 = -3f;
        DeviceManager2.getInstance().saveEq(rock, RuntimeEnvironment.getApplication());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        headphone = new HeadphoneStandIn("FLY ANC", "12:34:56:78:9A:BC", "00:11:22:33:44:55");
        headphone.install();
        controller = HomeActivityTest.connectThroughMyProducts(headphone, HeadphoneStandIn.PID);
        home = controller.get();
        // the screen's first questions to the headphone are answered (the design EQ comes last)
        waitFor(() -> !PrefsUtil.getDefaultBoolean("key_request_design_eq", home));
    }

    @After
    public void powerOff() {
        headphone.powerOff();
        waitFor(() -> home.isFinishing());
    }

    @Test
    public void choosingAPresetOrACustomEqSetsTheHeadphoneAndTheScreen() {
        EqGridView grid = home.findViewById(R.id.eqGridView);
        // Position 1 of the grid is Jazz, as the preset read back shows.
        grid.performItemClick(null, 1, 1);
        idle(1500);
        assertEquals(EnumEqPresetIdx.JAZZ.ordinal(), ask(CommandCode.CMD_GEQ_CURRENT_PRESET, CommandType.EQ_PRESET)[0]);
        assertEquals("Jazz", text(R.id.text_view_eq_settings_eq_name));
        assertEquals("Jazz", text(R.id.text_view_home_eq_name_cp));
        assertTrue(home.findViewById(R.id.eqDividerView_cp).isActivated());
        assertEquals("Jazz", PrefsUtil.getDefaultString(AppKeys.eqNameKey, home, ""));

        // Custom EQs follow the presets in the grid, so position 4 is Rock, the first one saved.
        grid.performItemClick(null, 4, 4);
        idle(1500);
        // A custom EQ reaches the headphone as band gains rather than a preset, so the graphic EQ
        // is read back and compared band by band.
        assertBands(DeviceManager2.getInstance().getEqByName("Rock", home), headphoneEq());
        assertEquals("Rock", text(R.id.text_view_home_eq_name_cp));
        assertEquals("Rock", PrefsUtil.getDefaultString(AppKeys.eqNameKey, home, ""));

        // a swipe right on the curve goes to the EQ before; a tap after it changes nothing
        View curve = home.findViewById(R.id.equalizerLineView);
        // A 100-pixel move to the right between down and up is the swipe, sent through
        // dispatchTouchEvent.
        gridTouch(curve, MotionEvent.ACTION_DOWN, 100, 50);
        gridTouch(curve, MotionEvent.ACTION_MOVE, 200, 50);
        gridTouch(curve, MotionEvent.ACTION_UP, 200, 50);
        idle(1500);
        // From Rock, the EQ before is Bass.
        assertEquals("Bass", text(R.id.text_view_eq_settings_eq_name));
        // Down and up at the same point is no swipe, so the EQ stays Bass.
        gridTouch(curve, MotionEvent.ACTION_DOWN, 100, 50);
        gridTouch(curve, MotionEvent.ACTION_UP, 100, 50);
        idle(1500);
        assertEquals("Bass", text(R.id.text_view_eq_settings_eq_name));
    }

    @Test
    public void theHeadphonesOwnEqIsShown() {
        // The preset is set on the headphone directly, not through the screen.
        BesEngine.getInstance().reqSetEqPreset(EnumEqPresetIdx.BASS);
        // the headphone takes the preset before the screen's status read can overtake it
        idle(1000);
        // Pausing and resuming makes the screen read the headphone's EQ again.
        controller.pause().resume();
        waitFor(() -> text(R.id.text_view_eq_settings_eq_name).equals("Bass"));
        assertEquals("Bass", text(R.id.text_view_home_eq_name_cp));
        assertEquals("Bass", PrefsUtil.getDefaultString(AppKeys.eqNameKey, home, ""));
        // the factory design EQ, read as the screen opened, is kept
        assertTrue(PrefsUtil.getDefaultString("ble_design_eq_key", home, "").contains("\"gain\":-2.0"));
    }

    @Test
    public void anEqShapedInTheEditorReachesTheHeadphoneBandByBand() {
        // The plus button opens the editor page.
        home.findViewById(R.id.plus).performClick();
        idle(500);
        View editor = page(EqEditFragment.class).getView();
        ((EditText) editor.findViewById(R.id.eqNameEdit)).setText("Mine");
        View curve = editor.findViewById(R.id.equalizerView);
        // a point added in the middle of the curve is pulled up by half the height above the axis
        float x = curve.getWidth() / 2f;
        // onTouchEvent is called directly, skipping dispatch, with points in the curve's own
        // coordinates.
        touch(curve, MotionEvent.ACTION_DOWN, x, curve.getHeight() / 2f);
        touch(curve, MotionEvent.ACTION_MOVE, x, curve.getHeight() / 4f);
        touch(curve, MotionEvent.ACTION_UP, x, curve.getHeight() / 4f);
        editor.findViewById(R.id.addEqOkImage).performClick();
        idle(1500);

        EqModel mine = DeviceManager2.getInstance().getEqByName("Mine", home);
        // A middle band above 3 shows the dragged point raised the curve.
        assertTrue(mine.value1000 > 3f);
        assertBands(mine, headphoneEq());
        assertEquals("Mine", text(R.id.text_view_eq_settings_eq_name));
        assertEquals("Mine", PrefsUtil.getDefaultString(AppKeys.eqNameKey, home, ""));
    }

    @Test
    public void deletingTheLastCustomEqInMoreFallsBackToOff() {
        ((EqGridView) home.findViewById(R.id.eqGridView)).performItemClick(null, 4, 4);
        idle(1500);
        // The More page lists only the custom EQs, so Rock is its item 0.
        home.findViewById(R.id.more).performClick();
        idle(500);
        View more = page(EqMoreSettingFragment.class).getView();
        EqGridView grid = more.findViewById(R.id.eqGridView);
        assertEquals("Rock", ((EqModel) grid.getAdapter().getItem(0)).eqName);

        // Dropping Rock onto the arc deletes it.
        drop(grid, 0, more.findViewById(R.id.eqArcView));
        idle(500);

        assertNull(DeviceManager2.getInstance().getEqByName("Rock", home));
        assertEquals(0, grid.getAdapter().getCount());
        // With no custom EQ left, the headphone is set to OFF.
        assertEquals(EnumEqPresetIdx.OFF.ordinal(), ask(CommandCode.CMD_GEQ_CURRENT_PRESET, CommandType.EQ_PRESET)[0]);
        home.onBackPressed();
        // Back returns to the device screen, whose label then shows Off.
        idle(500);
        assertEquals("Off", text(R.id.text_view_home_eq_name_cp));
    }

    @Test
    public void deletingTheChosenEqInThePanelChoosesTheOneBefore() {
        addPop();
        // Expanded, the panel's grid lists the presets, then Rock and Pop, so position 5 is Pop.
        EqGridView grid = expandThePanel();
        grid.performItemClick(null, 5, 5);
        idle(1500);

        // Deleting the chosen Pop makes the EQ before it, Rock, current and sends its bands.
        drop(grid, 5, home.findViewById(R.id.eqArcView));
        idle(1500);
        assertNull(DeviceManager2.getInstance().getEqByName("Pop", home));
        assertEquals("Rock", text(R.id.text_view_eq_settings_eq_name));
        assertBands(DeviceManager2.getInstance().getEqByName("Rock", home), headphoneEq());
    }

    @Test
    public void aCustomEqMovedInMoreKeepsItsNewPlace() {
        addPop();
        home.findViewById(R.id.more).performClick();
        idle(500);
        EqGridView grid = page(EqMoreSettingFragment.class).getView().findViewById(R.id.eqGridView);
        View second = grid.getChildAt(1);

        hold(grid, 0);
        // Item 0 is dropped on the centre of the second item, which swaps the two.
        release(grid, second.getLeft() + second.getWidth() / 2f, second.getTop() + second.getHeight() / 2f);

        assertEquals("Pop", ((EqModel) grid.getAdapter().getItem(0)).eqName);
        // In the stored list the custom EQs sit at 4 and 5, after the presets, and their order
        // follows the move.
        assertEquals("Pop", DeviceManager2.getInstance().getEqList(home).get(4).eqName);
        assertEquals("Rock", DeviceManager2.getInstance().getEqList(home).get(5).eqName);
    }

    @Test
    public void deletingTheChosenEqInMoreSetsTheHeadphoneToTheOneBefore() {
        addPop();
        expandThePanel().performItemClick(null, 5, 5);
        idle(1500);
        home.findViewById(R.id.more).performClick();
        idle(500);
        View more = page(EqMoreSettingFragment.class).getView();

        // In More, position 1 is Pop; deleting it while chosen sets the headphone to Rock.
        drop(more.findViewById(R.id.eqGridView), 1, more.findViewById(R.id.eqArcView));
        idle(500);
        assertBands(DeviceManager2.getInstance().getEqByName("Rock", home), headphoneEq());
    }

    @Test
    public void aCustomEqMovedInThePanelKeepsItsNewPlace() {
        addPop();
        EqGridView grid = expandThePanel();
        View gridArea = home.findViewById(R.id.rl_eqRecycleView);
        // Taken before the long press, to check later that the grid's area returns to it.
        int gridAreaHeight = gridArea.getHeight();

        // held, the panel's grid shows only the custom EQs: Rock, Pop; the delete arc covers their lower part
        hold(grid, 5);
        View first = grid.getChildAt(0);
        // Released 10 pixels below the top of the first item, above the arc that covers its lower
        // part.
        release(grid, first.getLeft() + first.getWidth() / 2f, first.getTop() + 10);

        assertEquals("Pop", DeviceManager2.getInstance().getEqList(home).get(4).eqName);
        assertEquals("Rock", DeviceManager2.getInstance().getEqList(home).get(5).eqName);
        // the grid's area is back to its height before the long press
        idle(500);
        assertEquals(gridAreaHeight, gridArea.getHeight());
    }

    /** A second custom EQ, after Rock. */
    private void addPop() {
        EqModel pop = new EqModel();
        pop.eqName = "Pop";
        DeviceManager2.getInstance().saveEq(pop, home);
    }

    private EqGridView expandThePanel() {
        home.findViewById(R.id.arrowUpImage_cp).performClick();
        waitFor(() -> {
            // computeScroll is called on each check to step the panel's slide forward.
            HomeActivity.slidingLayout.computeScroll();
            return HomeActivity.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
        });
        // The list is loaded again for the expanded panel before its grid is returned.
        home.getEqSettingUiManager().loadEqList(false, false);
        idle(500);
        return home.findViewById(R.id.eqGridView);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private Fragment page(Class<?> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        // Names the missing page type, so a failed navigation shows up as an ordinary test
        // failure.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private EqSettings headphoneEq() {
        // Index 1 of the graphic EQ reply holds the EqSettings.
        return (EqSettings) ask(CommandCode.CMD_GRAPHIC_EQ_PRESET_BAND_SETTINGS, null)[1];
    }

    private static void assertBands(EqModel model, EqSettings eq) {
        // Gains are listed from 32 up to 16000, the order in which the headphone's bands are
        // compared.
        float[] gains = {model.value32, model.value64, model.value125, model.value250, model.value500,
                model.value1000, model.value2000, model.value4000, model.value8000, model.value16000};
        Band[] bands = eq.getBands();
        assertEquals(gains.length, bands.length);
        for (int i = 0; i < gains.length; i++) {
            // The 0.001 tolerance allows for float rounding on the way to the headphone and back.
            assertEquals(gains[i], bands[i].gain, 0.001f);
        }
    }

    /** Asks the headphone (a status of that type, else the graphic EQ) and returns its report. */
    private Object[] ask(CommandCode reply, CommandType statusType) {
        Map<CommandCode, Object[]> got = new ConcurrentHashMap<>();
        BesConnectionManager.getInstance().setCommandListener((code, args) -> {
            // Every reply is recorded and still passed to the screen, so the screen stays in step
            // while this listener is installed.
            got.put(code, args);
            home.onEventFired(code, args);
        });
        if (statusType != null) {
            BesEngine.getInstance().reqDevStatus(Priority.LOW, statusType);
        } else {
            BesEngine.getInstance().reqCurrentEq(EnumEqCategory.GRAPHIC_EQ);
        }
        // Only the wanted reply code is awaited; other codes are recorded but ignored.
        waitFor(() -> got.containsKey(reply));
        // Hands the listener back to the screen before returning the reply.
        BesConnectionManager.getInstance().setCommandListener(home);
        return got.get(reply);
    }

    /** The item at position is held for a second and dropped on the arc. */
    private static void drop(EqGridView grid, int position, View arc) {
        hold(grid, position);
        int[] arcAt = new int[2];
        int[] gridAt = new int[2];
        arc.getLocationOnScreen(arcAt);
        grid.getLocationOnScreen(gridAt);
        // Screen locations give the arc's place; its y becomes grid-relative by subtracting the
        // grid's y, e.g. arc at 900 and grid at 300 release at y 610, while x is used as is.
        release(grid, arcAt[0] + 10, arcAt[1] - gridAt[1] + 10);
    }

    private static void hold(EqGridView grid, int position) {
        View item = grid.getChildAt(position);
        gridTouch(grid, MotionEvent.ACTION_DOWN, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
        // 1500 of looper time after the down, long enough for the long press to take hold.
        idle(1500);
    }

    private static void release(EqGridView grid, float x, float y) {
        gridTouch(grid, MotionEvent.ACTION_MOVE, x, y);
        // The move is idled before the up so the dragged item settles over its target.
        idle(500);
        gridTouch(grid, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static void gridTouch(View grid, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }


}
