/*
 * Drives the process-wide BesEngine over Robolectric's Bluetooth against HeadphoneStandIn, a
 * simulated headphone installed before each test. Listener records link changes, parsed requests
 * and their secondary types in lists, and the test thread polls these with waitFor until the
 * expected entry appears. A test calls connect first, which waits for link-up and then for the
 * device-info reply before any command is sent.
 */
package com.quavorio.bluetooth.engine;

import static com.quavorio.hkheadphone.LooperWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import app.bluetooth.callback.BluetoothEventListener;
import app.bluetooth.model.DeviceStatus;
import app.bluetooth.model.PendingRequest;

import com.quavorio.stubs.headphone.HeadphoneStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listeningmode.CommandType;
import listeningmode.ListeningMode;
import listeningmode.OtaEvent;
import listeningmode.Priority;
import listeningmode.ResponseType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The FLY TWS ambient mode (ControlsPanel's boxes) through BesEngine, BleGattConnection and
 * DeviceResponseParser, against the headphone stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BesEngineTest {
    private static final String BLE_ADDRESS = "12:34:56:78:9A:BC";

    private final Context context = RuntimeEnvironment.getApplication();
    private final BesEngine engine = BesEngine.getInstance();
    private final Listener listener = new Listener();
    private HeadphoneStandIn headphone;

    @Before
    public void powerOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        headphone = new HeadphoneStandIn("FLY ANC", BLE_ADDRESS, "00:11:22:33:44:55");
        headphone.install();
        // BesEngine is a singleton, so each test registers its own listener on it again.
        engine.setBleListener(listener);
    }

    @After
    public void powerOff() {
        headphone.powerOff();
        // Waiting until the engine reports it is disconnected keeps the singleton from carrying a
        // live link into the next test.
        waitFor(() -> !engine.isConnected());
    }

    @Test
    public void ambientModeIsAckedAndReadBackInStatus() {
        connect();
        // The mode is set before the status request, so the status read back should show
        // TALK_THRU.
        engine.reqSetAaMode(ListeningMode.TALK_THRU);
        engine.reqDevStatus(Priority.LOW, CommandType.ALL_STATUS);
        DeviceStatus status = (DeviceStatus) reply(ResponseType.RET_DEV_STATUS).payload;
        assertEquals(ListeningMode.TALK_THRU, status.ambientMode);
        // The set command's ack arrives as the secondary type of some request, so the test looks
        // for it in secondaries rather than by primary type.
        assertTrue(listener.secondaries.contains(ResponseType.RET_DEV_ACK_AA));
    }

    private void connect() {
        engine.connect(context, headphone.getDevice());
        waitFor(() -> listener.links.contains(Boolean.TRUE));
        reply(ResponseType.RET_DEV_INFO);
    }

    private PendingRequest reply(ResponseType type) {
        // find returns the first request of that type, so a later reply of the same type is never
        // the one returned.
        waitFor(() -> listener.find(type) != null);
        return listener.find(type);
    }


    private static class Listener implements BluetoothEventListener {
        /**
         * Copy-on-write lists let the test thread iterate them while engine callbacks append to
         * them.
         */
        final List<Boolean> links = new CopyOnWriteArrayList<>();
        final List<PendingRequest> requests = new CopyOnWriteArrayList<>();
        final List<ResponseType> secondaries = new CopyOnWriteArrayList<>();

        PendingRequest find(ResponseType type) {
            for (PendingRequest request : requests) {
                if (request.primary == type) {
                    return request;
                }
            }
            return null;
        }

        public void onConnectionChanged(BluetoothDevice dev, boolean connected) {
            links.add(connected);
        }

        public String getDeviceName() {
            return BLE_ADDRESS;
        }

        public boolean onRequest(BluetoothDevice dev, PendingRequest request) {
            if (request != null) {
                requests.add(request);
                if (request.secondary != null) {
                    secondaries.add(request.secondary);
                }
            }
            // A null request is ignored, and the result is true in every case.
            return true;
        }

        public void onError(int err) {}

        public void onMtuChanged(int mtu) {}

        public void onLevelChanged(OtaEvent level, float event, int channel) {}
    }
}
