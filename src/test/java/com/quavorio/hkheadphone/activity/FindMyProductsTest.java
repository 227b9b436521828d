/*
 * Drives the product dashboard through its pages, which it shows one at a time in containerLayout,
 * and through its grid of known headphones. BesConnectionManager and DeviceManager3 are singletons
 * that outlive each test. setUp therefore resets the cached scanner by reflection and empties the
 * device list. tearDown stops scanning, powers the headphone off, gives the disconnect looper time
 * and clears the list again. Each test opens the activity through start, which keeps the
 * controller for the re-creation test's lifecycle steps. Tests then move looper time with idle and
 * waitFor until the expected page or device count appears.
 */
package com.quavorio.hkheadphone.activity;

import static com.quavorio.hkheadphone.LooperWait.idle;
import static com.quavorio.hkheadphone.LooperWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.device.DeviceDescriptor;
import app.permissions.PermissionUtils;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.adapter.ConnectedDeviceAdapter;
import com.quavorio.hkheadphone.fragment.AccessFragment;
import com.quavorio.hkheadphone.fragment.DiscoveryFragment;
import com.quavorio.hkheadphone.fragment.HowToPairFragment;
import com.quavorio.hkheadphone.fragment.HowToPairNextFragment;
import com.quavorio.hkheadphone.fragment.ProductsGuideFragment;
import com.quavorio.hkheadphone.fragment.TurnOnBluetoothFragment;
import com.quavorio.hkheadphone.fragment.UnableConnectFragment;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.manager.DeviceManager3;
import com.quavorio.hkheadphone.view.MyDragGridView;
import com.quavorio.stubs.headphone.HeadphoneStandIn;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class FindMyProductsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HeadphoneStandIn headphone;

    @Before
    public void setUp() throws Exception {
        // The manager outlives the test's Bluetooth adapter; its next scan takes this one.
        Field scanner = BesConnectionManager.class.getDeclaredField("scanner");
        scanner.setAccessible(true);
        scanner.set(BesConnectionManager.getInstance(), null);
        clearDevices();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // The headphone is only created here; a test calls install when it wants the headphone to
        // be found, so the dashboard can first come up empty.
        headphone = new HeadphoneStandIn("FLY ANC", "12:34:56:78:9A:BC", "00:11:22:33:44:55");
    }

    @After
    public void tearDown() {
        BesConnectionManager.getInstance().stopBleScan();
        headphone.powerOff();
        // 200 ms of looper time lets the disconnect caused by powerOff be handled before
        // clearDevices runs.
        idle(200);
        clearDevices();
    }

    private static void clearDevices() {
        for (DeviceDescriptor d : DeviceManager3.getInstance().getDeviceList()) {
            DeviceManager3.getInstance().removeDevice(d.btMac);
        }
    }

    private ActivityController<FindMyProductsActivity> controller;

    private FindMyProductsActivity start() {
        controller = Robolectric.buildActivity(FindMyProductsActivity.class).setup();
        // 100 ms of looper time lets the first page settle before the test looks at it.
        idle(100);
        return controller.get();
    }

    private static Fragment page(FindMyProductsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
    }

    private static void assertPage(Class<?> expected, FindMyProductsActivity activity) {
        Fragment page = page(activity);
        // A missing fragment maps to null, so a failed check reports the class it found instead of
        // throwing a NullPointerException.
        assertEquals(expected, page == null ? null : page.getClass());
    }

    @Test
    public void discoveryFindsAndConnectsTheHeadphone() {
        FindMyProductsActivity activity = start();
        assertPage(DiscoveryFragment.class, activity);
        headphone.install();
        MyDragGridView grid = activity.findViewById(R.id.grid_view_dashboard);
        ConnectedDeviceAdapter adapter = (ConnectedDeviceAdapter) grid.getAdapter();
        waitFor(() -> adapter.getCount() == 2);
        // The address expected here is the second one given to HeadphoneStandIn, not the first.
        assertEquals("00:11:22:33:44:55", DeviceManager3.getInstance().getDevice(2).btMac);
        assertEquals("FLY ANC", adapter.getItem(0).deviceName);
        // Once a headphone is listed, no page covers the grid.
        assertNull(page(activity));
    }

    @Test
    public void aHeadphoneConnectedOnceIsListedAfterANewStart() {
        start();
        headphone.install();
        waitFor(() -> DeviceManager3.getInstance().getDevice(2) != null);
        tearDown(); // the headphone goes off and the app's list goes with its process
        ((HKApplication) app).onCreate();
        // Calling onCreate again on the same application object plays the part of a new process.
        // clearDevices has emptied the manager, so any entry listed now comes from what the
        // application reloads.
        ConnectedDeviceAdapter adapter = (ConnectedDeviceAdapter)
                ((MyDragGridView) start().findViewById(R.id.grid_view_dashboard)).getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("FLY ANC", adapter.getItem(0).deviceName);
        // The reloaded entry has connectStatus 0 because the headphone is off; the connecting test
        // expects 2 once it is linked.
        assertEquals(0, adapter.getItem(0).connectStatus);
    }

    @Test
    public void tappingTheConnectedHeadphoneOpensItsScreen() {
        FindMyProductsActivity activity = start();
        headphone.install();
        // waitFor calls getNextStartedActivity on every round and so consumes the intent the
        // connection started. The next call then sees only what the click starts.
        waitFor(() -> shadowOf(app).getNextStartedActivity() != null); // the connection opened it
        activity.findViewById(R.id.relative_layout_item_connected_before_breathing_icon).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bluetoothOffShowsTurnOnUntilItIsOn() {
        // The adapter is off before start, so the first page is chosen while Bluetooth is off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        FindMyProductsActivity activity = start();
        assertPage(TurnOnBluetoothFragment.class, activity);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The broadcast carries no state extras, so the switch to discovery has to come from the
        // adapter's current state.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        idle(100);
        assertPage(DiscoveryFragment.class, activity);
    }

    @Test
    public void accessRowAsksForThePermissionsAndLeavesOnceGranted() {
        String[] permissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        // The permissions are denied from the start, so the first page is AccessFragment.
        shadowOf(app).denyPermissions(permissions);
        FindMyProductsActivity activity = start();
        assertPage(AccessFragment.class, activity);
        activity.findViewById(R.id.rl_location_access).performClick();
        // A permission request is recorded as a started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(permissions);
        // The result is delivered by hand after granting; the two zeros are PERMISSION_GRANTED for
        // both entries.
        activity.onRequestPermissionsResult(PermissionUtils.REQUEST_CODE, permissions, new int[]{0, 0});
        idle(100);
        assertPage(DiscoveryFragment.class, activity);
    }

    @Test
    public void eachHelpPageOpensTheNext() {
        FindMyProductsActivity activity = start();
        // With no headphone present, 7000 ms of looper time takes the dashboard from discovery to
        // the product guide.
        idle(7000);
        assertPage(ProductsGuideFragment.class, activity);
        // Frames follow the clock, so the lamp's endless animation lets the looper idle.
        ShadowChoreographer.setPaused(true);
        activity.findViewById(R.id.image_view_device_icon).performClick();
        idle(3000);
        assertPage(UnableConnectFragment.class, activity);
        activity.findViewById(R.id.text_view_unable_advice_three).performClick();
        idle(100);
        assertPage(HowToPairFragment.class, activity);
        activity.findViewById(R.id.text_view_how_to_pair_next).performClick();
        idle(100);
        assertPage(HowToPairNextFragment.class, activity);
        activity.findViewById(R.id.text_view_how_to_pair_next_go_bt_settings).performClick();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Two back presses undo the two pages opened after UnableConnectFragment; the settings
        // intent left the page unchanged.
        activity.onBackPressed();
        activity.onBackPressed();
        idle(100);
        assertPage(UnableConnectFragment.class, activity);
        TextView tips = activity.findViewById(R.id.text_view_unable_advice_two);
        ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(tips);
        // The tips text holds a clickable span, and calling its onClick directly replaces a tap on
        // the linked words.
        idle(100);
        WebView web = activity.findViewById(R.id.web_view_how_to_pair);
        assertEquals("https://www.example.com/support/fly-anc", shadowOf(web).getLastLoadedUrl());
        Bundle state = new Bundle(); // the system re-creates the screen, and the page comes back
        // controller still holds the first activity; its saved state goes to a new controller's
        // setup, which restores it.
        controller.pause().stop().saveInstanceState(state).destroy();
        activity = Robolectric.buildActivity(FindMyProductsActivity.class).setup(state).get();
        idle(100);
        web = activity.findViewById(R.id.web_view_how_to_pair);
        // The same address loads again after re-creation, so the page is rebuilt from the saved
        // state instead of starting over at discovery.
        assertEquals("https://www.example.com/support/fly-anc", shadowOf(web).getLastLoadedUrl());
    }

    private FindMyProductsActivity startWithKnownHeadphone() {
        // Seeds DeviceManager3 with a descriptor whose btMac matches the HeadphoneStandIn's second
        // address, so the dashboard opens with the headphone already listed.
        DeviceDescriptor known = new DeviceDescriptor();
        known.btMac = "00:11:22:33:44:55";
        known.deviceName = "FLY ANC";
        DeviceManager3.getInstance().addDevice(known);
        return start();
    }

    @Test
    public void tappingAKnownHeadphoneConnectsIt() {
        // The headphone is installed before start; after 1000 ms of looper time the known entry
        // still has connectStatus 0, so it is listed but not connected.
        headphone.install();
        FindMyProductsActivity activity = startWithKnownHeadphone();
        idle(1000);
        assertNull(page(activity));
        DeviceDescriptor known = DeviceManager3.getInstance().getDevice("00:11:22:33:44:55");
        assertEquals(0, known.connectStatus);
        List<Object> events = new CopyOnWriteArrayList<>();
        // Wraps the activity's handling: each event's first argument is recorded and the event is
        // still passed to onEvent, so the screen keeps working while waitFor watches for true.
        BesConnectionManager.getInstance().setConnectionListener(args -> {
            events.add(args[0]);
            activity.onEvent(args);
        });
        activity.findViewById(R.id.relative_layout_item_connected_before_breathing_icon).performClick();
        waitFor(() -> events.contains(true));
        // This is the same descriptor read before the click, so the manager updates it in place to
        // status 2.
        assertEquals(2, known.connectStatus);
        assertTrue(BesConnectionManager.getInstance().isBleConnected());
    }

    @Test
    public void draggingAHeadphoneOntoTheDeleteAreaRemovesIt() {
        // a headphone seen only through A2DP has no product name
        DeviceDescriptor a2dpOnly = new DeviceDescriptor();
        // No deviceName is set, so the grid starts with two known devices, one of them unnamed.
        a2dpOnly.btMac = "00:11:22:33:44:77";
        DeviceManager3.getInstance().addDevice(a2dpOnly);
        FindMyProductsActivity activity = startWithKnownHeadphone();
        MyDragGridView grid = activity.findViewById(R.id.grid_view_dashboard);
        // left is the list size expected after each drag: 1 after the first drag and 0 after the
        // second.
        for (int left = 1; left >= 0; left--) {
            View item = grid.getChildAt(0);
            // Presses the middle of the first child; holding it for 1100 ms of looper time is long
            // enough to start a drag.
            touch(grid, MotionEvent.ACTION_DOWN, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
            idle(1100);
            View delete = activity.findViewById(R.id.delete_view);
            int[] at = new int[2];
            delete.getLocationOnScreen(at);
            float x = at[0] + delete.getWidth() / 2f;
            // The target is the delete view's screen center shifted up by the title bar's height
            // and 20 dp, which the test takes as the grid's offset on screen.
            float y = at[1] - activity.findViewById(R.id.relative_layout_dashboard_title).getHeight()
                    - MyDragGridView.dp2px(activity, 20) + delete.getHeight() / 2f;
            touch(grid, MotionEvent.ACTION_MOVE, x, y);
            touch(grid, MotionEvent.ACTION_MOVE, x, y);
            touch(grid, MotionEvent.ACTION_UP, x, y);
            // The manager's list shrinks during ACTION_UP itself, before any idling.
            assertEquals(left, DeviceManager3.getInstance().getDeviceList().size());
            idle(500);
        }
        assertEquals(1, grid.getAdapter().getCount());
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; events go to the grid, not to the child
        // view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }


}
