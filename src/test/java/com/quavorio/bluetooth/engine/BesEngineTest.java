package com.quavorio.bluetooth.engine;

import static com.quavorio.hkheadphone.LooperWait.waitFor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import app.bluetooth.callback.BluetoothEventListener;
import app.bluetooth.model.DeviceInfo;
import app.bluetooth.model.DeviceStatus;
import app.bluetooth.model.LevelSetting;
import app.bluetooth.model.PendingRequest;
import beeping.BeepingCommand;
import beeping.BeepingMode;

import com.quavorio.bluetooth.constants.Band;
import com.quavorio.bluetooth.constants.EnumEqCategory;
import com.quavorio.bluetooth.constants.EnumEqPresetIdx;
import com.quavorio.scan.BleScanner;
import com.quavorio.scan.ScanListener;
import com.quavorio.stubs.headphone.HeadphoneStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listeningmode.AncTuningType;
import listeningmode.AssistantType;
import listeningmode.CommandType;
import listeningmode.ConnectedDevice;
import listeningmode.EqSettings;
import listeningmode.ListeningMode;
import listeningmode.OtaEvent;
import listeningmode.PersonifyDjPreset;
import listeningmode.PowerState;
import listeningmode.Priority;
import listeningmode.ResponseType;
import listeningmode.SwipeAction;
import listeningmode.SwipeGesture;
import listeningmode.SwitchState;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The headphone jobs through BesEngine, BleGattConnection and DeviceResponseParser, against the
 * headphone stand-in.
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
        engine.setBleListener(listener);
    }

    @Test
    public void scanFindsTheHeadphone() {
        final List<String> found = new CopyOnWriteArrayList<>();
        new BleScanner(context).setListener(new ScanListener() {
            public void onDeviceFound(BluetoothDevice device, String pid, int mid, String deviceId) {
                found.add(device.getAddress() + " " + pid + " " + device.getName());
            }
            public void onScanStopped() {}
            public void onScanStarted() {}
            public boolean isPidSupported(String pid) { return HeadphoneStandIn.PID.equals(pid); }
            public boolean isNameSupported(String name) { return true; }
            public boolean isConnected() { return false; }
        });
        waitFor(() -> !found.isEmpty());
        assertEquals(BLE_ADDRESS + " 2001 FLY ANC", found.get(0));
    }

    @Test
    public void connectReportsLinkAndDeviceInfo() {
        connect();
        DeviceInfo info = (DeviceInfo) reply(ResponseType.RET_DEV_INFO).payload;
        assertTrue(info.model.startsWith("FLY ANC"));
        assertEquals("00:11:22:33:44:55", info.vendor);
        assertEquals("1.4.2", info.label);
        assertEquals(85, info.state.getLevel());
        assertEquals(80, info.state.getGain());
        assertTrue(engine.isConnected());
    }

    @Test
    public void settingsAreAckedAndReadBackInStatus() {
        connect();
        engine.reqSetAnc(Priority.LOW, SwitchState.OFF);
        engine.reqSetAaMode(ListeningMode.TALK_THRU);
        engine.reqSetAutoOff(true, 10);
        engine.reqSetMultiAiMode(AssistantType.ALEX);
        engine.setAutoPlayPause(SwitchState.OFF);
        engine.reqSetEqPreset(EnumEqPresetIdx.BASS);
        engine.reqDevStatus(Priority.LOW, CommandType.ALL_STATUS);
        DeviceStatus status = (DeviceStatus) reply(ResponseType.RET_DEV_STATUS).payload;
        assertEquals(CommandType.ALL_STATUS, status.inputState);
        assertEquals(SwitchState.OFF, status.outputState);
        assertEquals(ListeningMode.TALK_THRU, status.bassState);
        assertTrue(status.toggle.enabled);
        assertEquals(10, status.toggle.value);
        assertEquals(AssistantType.ALEX, status.sourceState);
        assertEquals(SwitchState.OFF, status.trebleState);
        assertEquals(EnumEqPresetIdx.BASS, status.eqPreset);
        assertEquals(3, listener.secondaries.size());
    }

    @Test
    public void customEqIsUploadedInPacketsAndReadBack() {
        connect();
        EqSettings eq = new EqSettings();
        eq.setEqCategory(EnumEqCategory.GRAPHIC_EQ.ordinal());
        eq.setSampleRate(48);
        Band[] bands = new Band[6];
        for (int i = 0; i < bands.length; i++) {
            bands[i] = new Band(i % 3, i - 2.5f, 100f * (i + 1), 0.7f);
        }
        eq.setBands(bands);
        engine.reqSetCustomEq(eq);
        engine.reqCurrentEq(EnumEqCategory.GRAPHIC_EQ);
        EqSettings read = (EqSettings) reply(ResponseType.RET_CURRENT_EQ).payload;
        assertEquals(EnumEqCategory.GRAPHIC_EQ.ordinal(), read.getCategory());
        assertEquals(6, read.getBands().length);
        assertEquals(bands[5].toString(), read.getBands()[5].toString());
    }

    @Test
    public void featureSettingsRoundTrip() throws Exception {
        connect();
        engine.setTouchPanelStatus(new ConnectedDevice(SwitchState.ON, SwipeGesture.RIGHT_DOUBLE_TAP, SwipeAction.NEXT_TRACK));
        engine.getTouchPanelStatus(SwipeGesture.RIGHT_DOUBLE_TAP);
        engine.setPersonifyEnableAndDjPreset(SwitchState.ON, 300);
        engine.reqPersonifyEnableAndDjPreset();
        engine.setAncTuning(AncTuningType.AA, 2.5f);
        engine.reqAncTuning(AncTuningType.AA);
        engine.setEarBeeping(BeepingCommand.START_BEEPING_MASTER);
        engine.reqEarBudsBeeping();
        engine.reqSetAnc(Priority.LOW, SwitchState.ON);
        engine.reqAnalyticsData();

        ConnectedDevice touch = (ConnectedDevice) reply(ResponseType.RET_TOUCH_PANEL_STATUS).payload;
        assertEquals(SwitchState.ON, touch.getPanelSwitch());
        assertEquals(SwipeAction.NEXT_TRACK, touch.getAction());
        PersonifyDjPreset dj = (PersonifyDjPreset) reply(ResponseType.RET_PERSONIFY_ENABLE_AND_DJ_PRESET_IDX_HEADER).payload;
        assertEquals(300, dj.getPresetId());
        LevelSetting tuning = (LevelSetting) reply(ResponseType.RET_ANC_TUNING).payload;
        assertEquals(AncTuningType.AA, tuning.mode);
        assertEquals(2.5f, tuning.level, 0f);
        assertEquals(BeepingMode.MASTER_BEEPING, reply(ResponseType.RET_EAR_BUDS_BEEPING).payload);
        JSONObject analytics = new JSONObject((String) reply(ResponseType.RET_ANALYTICS_INFO_DATA).payload);
        assertEquals(1, analytics.getInt("aNCTimes"));
    }

    @Test
    public void disconnectEndsTheLink() {
        connect();
        engine.disconnect(BLE_ADDRESS);
        assertEquals(Boolean.FALSE, listener.links.get(listener.links.size() - 1));
        assertFalse(engine.isConnected());
    }

    @Test
    public void powerOffIsReportedAsLostLink() {
        connect();
        headphone.powerOff();
        waitFor(() -> listener.links.size() == 2);
        assertEquals(Boolean.FALSE, listener.links.get(1));
        assertEquals(PowerState.DEVICE_POWER_OFF, reply(ResponseType.RET_DEV_BYE).payload);
        assertFalse(engine.isConnected());
    }

    private void connect() {
        engine.connect(context, headphone.getDevice());
        waitFor(() -> listener.links.contains(Boolean.TRUE));
        reply(ResponseType.RET_DEV_INFO);
    }

    private PendingRequest reply(ResponseType type) {
        waitFor(() -> listener.find(type) != null);
        return listener.find(type);
    }


    private static class Listener implements BluetoothEventListener {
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
            return true;
        }

        public void onError(int err) {}

        public void onMode(int version) {}

        public void onLevelChanged(OtaEvent level, float event, int channel) {}
    }
}
