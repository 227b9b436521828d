/*
 * Turns app-level earbud settings and queries into BleCommand objects built by CommandFactory,
 * then queues them on a BleGattConnection kept for each device address. connect() creates and
 * registers one connection per BluetoothDevice address, replacing any earlier one. The command
 * methods find their target through the registered BluetoothEventListener's getDeviceName(), so
 * commands reach a connection only after setBleListener and connect have both run, and only if
 * that name equals the address used as the map key. updateImage chooses one of two OtaManager
 * implementations and wires it to a stored connection and the listener. getCalib converts two
 * EqSettings into native structs for a JNI routine loaded in the static initializer; failures are
 * mostly logged or printed, not thrown.
 */
package com.quavorio.bluetooth.engine;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import app.bluetooth.callback.BluetoothEventListener;

import com.quavorio.bluetooth.constants.Band;
import com.quavorio.bluetooth.constants.EnumEqCategory;
import com.quavorio.bluetooth.constants.EnumEqPresetIdx;
import com.quavorio.bluetooth.core.BleCommand;
import com.quavorio.bluetooth.core.BleGattConnection;
import com.quavorio.bluetooth.entity.IIR_PARAM_T;
import com.quavorio.bluetooth.entity.designer_cfg;
import com.quavorio.bluetooth.ota.BleOtaUpgrade;
import com.quavorio.bluetooth.ota.LegacyOtaUpgrade;
import com.quavorio.bluetooth.ota.OtaManager;
import com.quavorio.bluetooth.req.CommandFactory;
import com.quavorio.log.Logger;

import java.util.HashMap;
import java.util.Map;

import listeningmode.AssistantType;
import listeningmode.AncTuningType;
import beeping.BeepingCommand;
import listeningmode.CommandType;
import listeningmode.ConnectedDevice;
import listeningmode.EqSettings;
import listeningmode.ListeningMode;
import listeningmode.Priority;
import listeningmode.SwipeGesture;
import listeningmode.SwitchState;

/**
 * Process-wide singleton: all callers share one connection map, one listener and one OTA updater.
 */
public class BesEngine {

    private final static String TAG = "BesEngine";
    /**
     * volatile makes the double-checked locking in getInstance work, because another thread then
     * cannot see a reference to a half-constructed instance.
     */
    private static volatile BesEngine instance = null;

    // native library backing calculateCalib
    static {
        // If loading fails, the error is only logged and the class still loads. Any later call to
        // the native calculateCalib then fails with UnsatisfiedLinkError, which is an Error rather
        // than an Exception.
        try {
            System.loadLibrary("calculateCalib");
        } catch (UnsatisfiedLinkError e) {
            Logger.error(TAG, "calculateCalib library not loaded: " + e.getMessage());
        }
    }

    /**
     * private constructor
     */
    private BesEngine() {
    }

    /**
     * Supplies the address every command method sends to, is copied into each new connection in
     * connect, and is handed to the OTA updater. It is written under lock but read elsewhere
     * without it.
     */
    private BluetoothEventListener bleListener;

    /**
     * Replaced on every updateImage call, including calls that then return early because no
     * connection exists for the address.
     */
    private OtaManager otaUpdater;

    /**
     * Guards only the write in setBleListener; no other member synchronizes on it.
     */
    private final Object lock = new Object();

    /**
     * Device address to connection, as a plain HashMap with no synchronization in this class.
     * Entries are added in connect and removed only when connect replaces an existing entry;
     * disconnect and disconnectAll leave entries in place.
     */
    private Map<String, BleGattConnection> connectors = new HashMap<>();

    /**
     * singleton
     *
     * @return BesEngine
     */
    public static BesEngine getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (BesEngine.class) {
                if (instance == null) {
                    instance = new BesEngine();
                }
            }
        }
        return instance;
    }


    /**
     * get ble device address
     *
     * @return ble device address
     */
    private String getBleMac() {
        // The returned string is used as the key into connectors. A missing listener, a null name
        // or an exception from getDeviceName all give null, and every caller treats null as a
        // reason to return silently.
        try {
            if (bleListener == null) {
                Logger.debug(TAG, "request bleListener is null");
                return null;
            }

            String bleMac = bleListener.getDeviceName();
            if (bleMac == null) {
                Logger.info(TAG, "ble mac is null");
                return null;
            }
            return bleMac;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean sendCommand(String addr, BleCommand command) {
        // Rejects a command with an empty payload before any lookup, so nothing is queued for it.
        if (command.getData().length <= 0) {
            Logger.error(TAG, "send command error, command is null");
            return false;
        }

        boolean isSend = false;
        Logger.debug(TAG, "send command, mac = " + addr);
        // An address with no registered connection gives false and nothing is queued. This happens
        // when connect was never called for the exact string returned by getBleMac.
        BleGattConnection bleGattConnection = connectors.get(addr);
        if (bleGattConnection == null) {
            return false;
        }
        // The result reports only whether the connection accepted the command into its queue, not
        // whether it was written to the device.
        isSend = bleGattConnection.enqueueCommand(command);
        return isSend;
    }

    /**
     * set whether auto play/pause is enabled
     */
    public void setAutoPlayPause(SwitchState enable) {
        // Every command method below follows the same steps: resolve the address, build a log
        // string, reuse it as the command description, build the payload with a fresh
        // CommandFactory, wrap it in a BleCommand, and queue it. Any exception is printed and
        // swallowed.
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("setAutoPlayPauseCmd enable: ").append(enable);
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            // Priority is fixed at LOW and the third argument is false; among these methods, only
            // reqSetCustomEq passes true.
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.setAutoPlayPause(enable), false);
            // Reusing the log text as the description gives the queued command the same label that
            // was just logged.
            command.setDescription(log.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * set earbud beeping
     */
    public void setEarBeeping(BeepingCommand enumBeepingCommand) {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("setEarBeeping type: ").append(enumBeepingCommand);
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            // The enum value goes straight to the factory; no local check limits which beeping
            // commands are allowed.
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.setEarBeeping(enumBeepingCommand), false);
            command.setDescription(log.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * set personify enable and DJ preset
     *
     * @param enable    personify enable
     * @param djPresetIdx preset index
     */
    public void setPersonifyEnableAndDjPreset(SwitchState enable, int djPresetIdx) {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("setPersonifyEnableAndDjPreset enable: ").append(enable)
                    .append(",djPresetIdx: ").append(djPresetIdx);
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            // Both values go into one command, so the enable state and the preset index are always
            // sent together; djPresetIdx is not range-checked here.
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.setPersonifyDjPreset(enable,
                    djPresetIdx), false);
            command.setDescription(log.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * set whether earphone's setting can be touched
     */
    public void setTouchPanelStatus(ConnectedDevice state) {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("setTouchPanelStatus status: ").append(state);
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            // The ConnectedDevice value is passed through unchanged to build the touch panel
            // payload.
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.setTouchPanel(state), false);
            command.setDescription(log.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the command methods, this one takes the target address from the caller rather than
     * from getBleMac. enable true selects BleOtaUpgrade and false selects LegacyOtaUpgrade.
     */
    public void updateImage(Context ctx, boolean enable, String mac, String img, boolean noRespMode) {
        if (enable) {
            otaUpdater = new BleOtaUpgrade();
        } else {
            otaUpdater = new LegacyOtaUpgrade();
        }

        // The lookup happens after otaUpdater has been replaced, so a missing connection still
        // discards the previous updater.
        BleGattConnection bleGattConnection = connectors.get(mac);
        if (bleGattConnection == null) {
            Logger.warn(TAG, "update image error, no le device found");
            return;
        }

        // The connection and the listener are set before prepare, so prepare works with an updater
        // that is already wired.
        otaUpdater.setConnection(bleGattConnection);
        otaUpdater.setListener(this.bleListener);
        otaUpdater.prepare(ctx, img, noRespMode);
    }

    /**
     * set bluetooth listener
     *
     * @param listener ble listener
     */
    public void setBleListener(BluetoothEventListener listener) {
        // Connections created earlier keep the listener they were given, because connect copies
        // the listener only when it creates a connection.
        synchronized (lock) {
            this.bleListener = listener;
        }
    }

    /**
     * connect to le connection with Bluetooth Device
     *
     * @return connect state
     */
    public boolean connect(Context ctx, BluetoothDevice bluetoothDevice) {

        // An existing connection for the same address is disconnected, closed and removed first,
        // which keeps at most one connection per address.
        BleGattConnection bluetoothLeConnector = connectors.get(bluetoothDevice.getAddress());
        if (bluetoothLeConnector != null) {
            bluetoothLeConnector.disconnect();
            bluetoothLeConnector.close();
            connectors.remove(bluetoothDevice.getAddress());
        }

        bluetoothLeConnector = new BleGattConnection();
        // The new connection is registered before connecting, so it stays in the map even if the
        // connect attempt fails.
        connectors.put(bluetoothDevice.getAddress(), bluetoothLeConnector);

        // If a new connection reports any state other than STATE_DISCONNECTED, the method returns
        // true without setting the listener or calling connect.
        if (bluetoothLeConnector.getConnectState() == BluetoothProfile.STATE_DISCONNECTED) {
            // The listener is attached before connect is called, so it is in place from the start
            // of the attempt.
            bluetoothLeConnector.setBleListener(bleListener);
            Logger.debug(TAG, "connect address: " + bluetoothDevice.getAddress());
            boolean isConnect = bluetoothLeConnector.connect(ctx, bluetoothDevice);
            if (!isConnect) {
                Logger.debug(TAG, "connect failed, close le connector");
                // After a failed attempt the connection is closed but left in the map. A later
                // connect for the same address disconnects and closes it again before replacing
                // it.
                bluetoothLeConnector.close();
            }
            return isConnect;
        }
        return true;
    }

    public void disconnect(String addr) {
        // Unknown addresses are ignored. The entry stays in connectors, so sendCommand can still
        // find this closed connection.
        BleGattConnection bleGattConnection = connectors.get(addr);
        if (bleGattConnection != null) {
            Logger.debug(TAG, "disconnect, mac = " + addr);
            bleGattConnection.disconnect();
            bleGattConnection.close();
        }
    }

    public void disconnectAll() {
        // Only connections that report isConnected are disconnected and closed; idle entries are
        // skipped, and no entries are removed.
        for (Map.Entry<String, BleGattConnection> connectorEntry : connectors.entrySet()) {
            if (!connectorEntry.getValue().isConnected()) {
                continue;
            }
            connectorEntry.getValue().disconnect();
            connectorEntry.getValue().close();
        }
    }

    /**
     * JNI method that calls the native calculateCalib function
     */
    public native float calculateCalib(
            designer_cfg designedEqCfg,
            IIR_PARAM_T[] designedEqBandCfg,
            int designedNumFilters,
            designer_cfg userEqCfg,
            IIR_PARAM_T[] userEqBandCfg,
            int userNumFilters
    );

    /**
     * calculate the calibration value between the designed EQ and the user EQ
     *
     * @param preset    designed EQ
     * @param customEq user EQ
     */
    public float getCalib(EqSettings preset, EqSettings customEq) {
        // A null preset returns 0. A null customEq throws a NullPointerException at getBands,
        // which the catch below also turns into 0, so an error cannot be told apart from a
        // computed value of 0.
        try {
            if (preset == null) {
                Logger.debug(TAG, "getCalib design eq is null");
                return 0.f;
            }
            Band[] designedBands = preset.getBands();
            // The filter count given to designer_cfg is the band array length, so it matches the
            // array passed to the native call.
            designer_cfg designedCfg = new designer_cfg(preset.getGain0(),
                    preset.getGain1(), designedBands.length, preset.getSampleRate());
            IIR_PARAM_T[] designedEqBandCfg = new IIR_PARAM_T[designedBands.length];
            // Each Band is copied field by field (type, gain, fc, q) into a new IIR_PARAM_T at the
            // same index. A 3-band preset gives a 3-element array and a count of 3.
            for (int i = 0; i < designedBands.length; i++) {
                designedEqBandCfg[i] = new IIR_PARAM_T(designedBands[i].type,
                        designedBands[i].gain, designedBands[i].fc, designedBands[i].q);
                Logger.debug(TAG, "getCalib designedEq bands[" + i + "]: " + designedBands[i].toString());
            }

            // The user EQ is converted the same way as the preset, independently, so the two may
            // have different band counts.
            Band[] userBands = customEq.getBands();
            designer_cfg userEqCfg = new designer_cfg(customEq.getGain0(),
                    customEq.getGain1(), userBands.length, customEq.getSampleRate());
            IIR_PARAM_T[] userBandCfg = new IIR_PARAM_T[userBands.length];
            for (int i = 0; i < userBands.length; i++) {
                userBandCfg[i] = new IIR_PARAM_T(userBands[i].type,
                        userBands[i].gain, userBands[i].fc, userBands[i].q);
                Logger.debug(TAG, "getCalib userEq bands[" + i + "]: " + userBands[i].toString());
            }
            // Each count is the length of its own array. With 5 designed bands and 3 user bands,
            // the native routine receives 5 and 3.
            float value = calculateCalib(designedCfg, designedEqBandCfg,
                    designedEqBandCfg.length, userEqCfg, userBandCfg, userBandCfg.length);
            Logger.debug(TAG, "getCalib calculate value:" + value);
            return value;
        } catch (Exception e) {
            Logger.error(TAG, "getCalib error: " + e.getLocalizedMessage());
            return 0.f;
        }
    }

    /**
     * Despite its name this method returns nothing: it only queues a request built from the
     * gesture type, and no reply is read here.
     */
    public void getTouchPanelStatus(SwipeGesture type) {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("getTouchPanelStatus type: ").append(type);
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.getTouchPanel(type), false);
            command.setDescription(log.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * check current device whether connect
     */
    public boolean isConnected() {
        // Returns true as soon as any stored connection reports connected, not just the one for
        // the current listener's address. HashMap iteration order decides which address is logged.
        for (Map.Entry<String, BleGattConnection> connectorEntry : connectors.entrySet()) {
            if (connectorEntry.getValue().isConnected()) {
                Logger.debug(TAG, "is connected true, mac = " + connectorEntry.getKey());
                return true;
            }
        }
        return false;
    }

    /**
     * sync app's crc
     */
    public void reportSyncAppStatus(String crc) {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("reportSyncAppStatus crc: ").append(crc);
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            // The crc string goes to the factory unchanged; it is not checked for null or format
            // here.
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.syncAppStatus(crc), false);
            command.setDescription(log.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * request analytics data
     */
    public void reqAnalyticsData() {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("reqAnalyticsData");
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.getAnalyticsData(), false);
            command.setDescription(log.toString());
            // One of the few callers that keeps sendCommand's result, though only to log it.
            boolean isSend = sendCommand(mac, command);
            Logger.debug(TAG, "reqAnalyticsData, isSend = " + isSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * request fine-tune ANC
     */
    public void reqAncTuning(AncTuningType type) {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("reqAncTuning type: ").append(type);
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.getAncTuning(type), false);
            command.setDescription(log.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * request analytics status
     */
    public void reqAnalyticsStatus() {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("reqAnalyticsData");
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.getAnalyticsStatus(), false);
            command.setDescription(log.toString());
            // As in reqAnalyticsData, the queue result is logged and then discarded.
            boolean isSend = sendCommand(mac, command);
            Logger.debug(TAG, "reqAnalyticsData, isSend = " + isSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * request current EQ of a category
     */
    public void reqCurrentEq(EnumEqCategory category) {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("reqCurrentEQ category: ").append(category);
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            // The category chooses which EQ the device is asked to report; the reply is not
            // handled in this class.
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.getCurrentEq(category), false);
            command.setDescription(log.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * request device info
     */
    public void reqDevInfo() {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("reqDevInfo");
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.getDeviceInfo(), false);
            command.setDescription(log.toString());
            // The result is logged but not returned, so the caller cannot tell whether the request
            // was queued.
            boolean isSend = sendCommand(mac, command);
            Logger.debug(TAG, "request device info, isSend = " + isSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * request device status
     */
    public void reqDevStatus(Priority priority, CommandType type) {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("reqDevStatus type:").append(type);
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            BleCommand command = new BleCommand(priority, commandFactory.getDeviceStatus(type), false);
            // This is the only request here that sets setAppGet(true). Its priority comes
            // from the caller instead of the fixed LOW used elsewhere.
            command.setAppGet(true);
            command.setDescription(log.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * request earbud beeping
     */
    public void reqEarBudsBeeping() {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            // A fixed string is logged here and also used as the description, in place of the
            // StringBuilder the other methods use.
            Logger.debug(TAG, "reqEarBudsBeeping");

            CommandFactory commandFactory = new CommandFactory();
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.getEarBudsBeeping(), false);
            command.setDescription("reqEarBudsBeeping");
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * request personify enable and DJ preset index
     */
    public void reqPersonifyEnableAndDjPreset() {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            Logger.debug(TAG, "reqPersonifyEnableAndDjPreset");

            CommandFactory commandFactory = new CommandFactory();
            // The request carries no parameters; it is the read counterpart of
            // setPersonifyEnableAndDjPreset.
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.getPersonifyDjPreset(), false);
            command.setDescription("reqPersonifyEnableAndDjPreset");
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * set AA mode
     */
    public void reqSetAaMode(ListeningMode mode) {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("reqSetAAMode AA: ").append(mode);
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            // The ListeningMode goes to the factory's setAmbientMode unchanged.
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.setAmbientMode(mode), false);
            command.setDescription(log.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * enable/disable anc
     */
    public void reqSetAnc(Priority priority, SwitchState state) {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("reqSetANC anc: ").append(state);
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            // Like reqDevStatus, this takes its priority from the caller instead of the fixed LOW.
            BleCommand command = new BleCommand(priority, commandFactory.setAnc(state), false);
            command.setDescription(log.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * request set auto off
     */
    public void reqSetAutoOff(boolean enable, int powerOff) {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("reqSetAutoOff isOn: ").append(enable).append(",time: ").append(powerOff);
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            // Both values go to the factory as given; this method does not check the range of
            // powerOff.
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.setAutoOff(enable,
                    powerOff), false);
            command.setDescription(log.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * request set custom eq
     */
    public void reqSetCustomEq(EqSettings settings) {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            // A null settings object throws here, and the catch below prints it, so nothing is
            // sent.
            log.append("reqSetCustomEQ category: ").append(settings.getCategory());
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            // The only call in this class whose third BleCommand argument is true.
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.setCustomEq(settings), true);
            command.setDescription(log.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * request set eq index
     */
    public void reqSetEqPreset(EnumEqPresetIdx presetIdx) {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("reqSetEQPreset presetIdx: ").append(presetIdx);
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            // The preset enum goes to the factory's setPresetIndex unchanged.
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.setPresetIndex(presetIdx), false);
            command.setDescription(log.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * request set AI mode
     */
    public void reqSetMultiAiMode(AssistantType aiType) {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder log = new StringBuilder();
            log.append("reqSetMultiAIMode aiType: ").append(aiType);
            Logger.debug(TAG, log.toString());

            CommandFactory commandFactory = new CommandFactory();
            // The assistant type goes to the factory's setMultiAi unchanged.
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.setMultiAi(aiType), false);
            command.setDescription(log.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * set anc fine-tune value
     *
     * @param type   anc fine-tune type
     * @param value value of adjust
     */
    public void setAncTuning(AncTuningType type, float value) {
        try {
            String mac = getBleMac();
            if (mac == null) {
                return;
            }

            StringBuilder stringBuilder = new StringBuilder();
            // The log and description record only the tuning type. The float value reaches the
            // factory unchanged but does not appear in the log.
            stringBuilder.append("setAncTuning enumTuning:").append(type);
            Logger.debug(TAG, stringBuilder.toString());

            CommandFactory commandFactory = new CommandFactory();
            BleCommand command = new BleCommand(Priority.LOW, commandFactory.setAncTuning(type, value), false);
            command.setDescription(stringBuilder.toString());
            sendCommand(mac, command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
