/*
 * Drives the firmware screen through a Robolectric activity against a local FirmwareServer that
 * publishes version 1.10.0 of the FLY ANC image at the product's debug OTA address. Each test gets
 * its own server, whose address reaches the app through the "ota.server" system property, set
 * before each test and cleared after it. Host records every firmware availability verdict the
 * activity receives. Recording records every OTA progress value before handing the command on, so
 * the tests can wait on and assert what the app reported. The install test must find and register
 * the headphone before the page opens, since the page acts on the registered device.
 */
package com.quavorio.hkheadphone.fragment;

import static com.quavorio.hkheadphone.LooperWait.waitFor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.TextView;

import app.prefs.PrefsUtil;
import com.quavorio.bluetooth.ota.OtaErrorCode;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.BaseActivity;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.manager.DeviceManager3;
import com.quavorio.hkheadphone.parse.ProductConfig;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.CommandCode;
import com.quavorio.hkheadphone.utils.ConnectionStatus;
import com.quavorio.stubs.firmware.FirmwareServer;
import com.quavorio.stubs.headphone.HeadphoneStandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Firmware check, download and upgrade, against the firmware server and headphone stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The bytes the server publishes; the install test compares the downloaded file with them byte
     * for byte.
     */
    private final byte[] image = FirmwareServer.image("1.10.0", 5000);
    private FirmwareServer server;

    @Before
    public void startServer() throws Exception {
        server = new FirmwareServer(0);
        System.setProperty("ota.server", server.address());
        // Published under the FLY ANC product's debug OTA address, so a check made for the model
        // saved below can find it.
        server.publish(ProductConfig.getByKey("FLY ANC").otaDebugUrl, "1.10.0", image);
        AppUtils.saveModel(app, "FLY ANC");
    }

    @After
    public void stopServer() {
        // Cleared so a later test does not send OTA requests to a server that is already stopped.
        System.clearProperty("ota.server");
        server.stop();
    }

    @Test
    public void newerFirmwareIsOfferedWhenTheNetworkComesBack() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // 1.9.0 is older than the published 1.10.0, so the first check reports true; once 1.10.0
        // is stored, the second check reports false.
        PrefsUtil.putPrefString("FLY ANC", "APP_VERSION", "1.9.0", app);
        host.onNetworkConnected(host);
        // The check runs in the background, so the test waits for the verdict instead of asserting
        // at once.
        waitFor(() -> host.available.size() == 1);
        PrefsUtil.putPrefString("FLY ANC", "APP_VERSION", "1.10.0", app);
        host.onNetworkConnected(host);
        waitFor(() -> host.available.size() == 2);
        assertEquals(List.of(true, false), host.available);
    }

    @Test
    public void installUpgradesTheHeadphoneAsFarAsTheCodeCarriesIt() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HeadphoneStandIn headphone = new HeadphoneStandIn("FLY ANC", "12:34:56:78:9A:BC", "00:11:22:33:44:55");
        headphone.install();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Robolectric gives each test a new adapter while the manager keeps its first scanner, so
        // the manager gets the screen's activity without scanning and the device as a scan gives it
        BesConnectionManager manager = BesConnectionManager.getInstance();
        manager.requestBleScan(host);
        manager.stopBleScan();
        manager.onDeviceFound(headphone.getDevice(), HeadphoneStandIn.PID, 0, "");
        // The found device is registered asynchronously, and the page is opened only once
        // DeviceManager3 holds it.
        waitFor(() -> DeviceManager3.getInstance().getDevice(2) != null);
        Recording page = open(host);
        // Clicking shadowLayout starts the check and the download, and the install button appears
        // once the download is stored.
        page.requireView().findViewById(R.id.shadowLayout).performClick();
        waitFor(() -> shown(page, R.id.shadowlayout_install));
        // The download lands under files/ota/ with the version in its name and must match the
        // published image exactly.
        assertArrayEquals(image, Files.readAllBytes(new File(app.getFilesDir(), "ota/firmware-1.10.0.bin").toPath()));
        page.requireView().findViewById(R.id.shadowlayout_install).performClick();
        // This is checked with no wait, so the click has set the flag before it returns.
        assertTrue(ConnectionStatus.isOtaDoing.get());

        // the status check is answered and the OTA channel opened; the version request that
        // follows is blank, so nothing more reaches the headphone and its timeout ends the upgrade
        waitFor(() -> shown(page, R.id.iv_failed));
        // Only the starting progress of 0 was reported before the upgrade stopped.
        assertEquals(List.of(0), page.progress);
        String status = ((TextView) page.requireView().findViewById(R.id.updateStatus)).getText().toString();
        // The status text carries the message for ERROR_CODE_13, looked up by its ordinal.
        assertTrue(status, status.contains(AppUtils.getOtaErrorMessage(OtaErrorCode.ERROR_CODE_13.ordinal())));
        // The ended upgrade clears the flag again.
        assertFalse(ConnectionStatus.isOtaDoing.get());
        headphone.powerOff();
        // Waiting until getDevice(2) is null again means the next test does not find this
        // headphone still registered.
        waitFor(() -> DeviceManager3.getInstance().getDevice(2) == null);
    }

    private Recording open(Host host) {
        Recording page = new Recording();
        // The page is put in android.R.id.content, and executing the pending transactions next
        // attaches it at once, so its view exists.
        host.switchFragment(page, -1, android.R.id.content);
        host.getSupportFragmentManager().executePendingTransactions();
        // The page counts as ready once startupdating is visible.
        waitFor(() -> shown(page, R.id.startupdating));
        return page;
    }

    private static boolean shown(FirmwareUpdateFragment page, int id) {
        return page.requireView().findViewById(id).getVisibility() == View.VISIBLE;
    }


    public static class Host extends BaseActivity {
        /**
         * A copy-on-write list, so the test thread can read it while the callbacks append.
         */
        final List<Boolean> available = new CopyOnWriteArrayList<>();

        @Override
        public void updateFirmwareView(boolean firmwareAvailable) {
            // Calls are kept in order, so [true, false] means the first check offered firmware and
            // the second did not.
            available.add(firmwareAvailable);
        }
    }

    public static class Recording extends FirmwareUpdateFragment {
        final List<Integer> progress = new CopyOnWriteArrayList<>();

        @Override
        public void onCommand(CommandCode code, Object... args) {
            if (code == CommandCode.CMD_BES_OTA_PROGRESS) {
                // The first argument of a progress command is read as a Number and kept as its int
                // value.
                progress.add(((Number) args[0]).intValue());
            }
            // Passing the command on keeps the page updating its own views, which the test reads.
            super.onCommand(code, args);
        }
    }
}
