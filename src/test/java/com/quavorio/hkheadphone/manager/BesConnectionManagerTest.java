/*
 * Runs one headphone through the life that BesConnectionManager gives the screens. A Bluetooth
 * scan finds the installed HeadphoneStandIn, the manager connects it and registers it with
 * DeviceManager3, and listeners set on the manager receive the connection state and every command.
 * After the connection, the headphone's analytics counters reach a local UploadServer named by the
 * "analytics_upload_url" default. Powering the headphone off brings the disconnect.
 */
package com.quavorio.hkheadphone.manager;

import static com.quavorio.hkheadphone.LooperWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import app.device.DeviceDescriptor;
import app.prefs.PrefsUtil;
import com.quavorio.hkheadphone.utils.CommandCode;
import com.quavorio.stubs.headphone.HeadphoneStandIn;
import com.ralteto.awsdataanalysisilib.server.UploadServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Scan, connect (with the headphone's analytics counters uploaded) and lose the headphone through
 * BesConnectionManager, as the screens use it.
 */
@RunWith(RobolectricTestRunner.class)
public class BesConnectionManagerTest {

    @Test
    public void scanConnectsTheHeadphoneAndTellsTheScreens() throws Exception {
        UploadServer uploads = new UploadServer(0);
        // Points analytics uploads at this test's local server.
        PrefsUtil.putDefaultString("analytics_upload_url", uploads.url(), RuntimeEnvironment.getApplication());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HeadphoneStandIn headphone = new HeadphoneStandIn("FLY ANC", "12:34:56:78:9A:BC", "00:11:22:33:44:55");
        headphone.install();
        List<Object> connection = new CopyOnWriteArrayList<>();
        List<CommandCode> commands = new CopyOnWriteArrayList<>();
        BesConnectionManager manager = BesConnectionManager.getInstance();
        // The manager outlives the test's Bluetooth adapter; its next scan takes this one.
        Field scanner = BesConnectionManager.class.getDeclaredField("scanner");
        scanner.setAccessible(true);
        // Clearing the private field by reflection makes the next scan build its scanner on this
        // test's adapter.
        scanner.set(manager, null);
        // The first argument is TRUE on connect and FALSE on disconnect, which the waits below
        // look for.
        manager.setConnectionListener(args -> connection.add(args[0]));
        manager.setCommandListener((code, args) -> commands.add(code));

        manager.requestBleScan(Robolectric.buildActivity(Activity.class).setup().get());
        waitFor(() -> connection.contains(Boolean.TRUE));
        // Kept so the test can later check that this same descriptor is marked disconnected.
        DeviceDescriptor device = DeviceManager3.getInstance().getDevice(2);
        assertEquals("FLY ANC", device.deviceName);
        assertEquals("00:11:22:33:44:55", device.btMac);
        // A firmware version command shows the manager is already exchanging commands with the
        // headphone.
        waitFor(() -> commands.contains(CommandCode.CMD_FIRMWARE_VERSION));
        waitFor(() -> !uploads.received().isEmpty());
        // The server is stopped before its received bodies are read, and only the first body is
        // checked.
        uploads.stop();
        // the headphone's own counters, under the keys it reports them with
        String body = uploads.received().get(0);
        assertTrue(body, body.contains("\"isTWS\":1") && body.contains("\"voiceAssistant\":1"));

        headphone.powerOff();
        waitFor(() -> connection.contains(Boolean.FALSE));
        // The descriptor taken at connect time holds a connectStatus of 0 once the headphone is
        // gone.
        assertEquals(0, device.connectStatus);
    }

}
