/*
 * Manages one BLE GATT link: connecting, discovering services, choosing the command write
 * characteristic, raising the MTU, enabling notifications, and then reporting the link as
 * connected. GATT callbacks post two things to a handler on the main looper: MTU completion and
 * incoming notifications. That handler finishes setup, or hands the received bytes to a
 * ResponseThread for parsing. Outgoing commands queue in a CommandSendThread, which writes them
 * back through writeCommand and then waits for a signal or a timeout. OTA mode swaps in a second
 * write characteristic and its own notification channel. The gatt, connectState and isDoingOta
 * fields are shared by the callback thread, the main handler and both worker threads.
 */
package com.quavorio.bluetooth.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavorio.bluetooth.ota.OtaErrorCode;
import com.quavorio.bluetooth.utils.ByteUtils;
import com.quavorio.log.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

import app.bluetooth.callback.BluetoothConnection;
import app.bluetooth.callback.BluetoothEventListener;
import app.bluetooth.callback.MessageFactory;
import app.bluetooth.model.PendingRequest;
import listeningmode.BleUuids;
import listeningmode.OtaEvent;
import listeningmode.Priority;
import listeningmode.WriteResult;

public class BleGattConnection {
    /**
     * connectState holds one of these three values. It moves to CONNECTING in connect, to
     * CONNECTED only from the MSG_CONNECT_CHECK handler, and back to DISCONNECTED through close or
     * disconnect.
     */
    private final static int STATE_DISCONNECTED = 0;
    private final static int STATE_CONNECTING = 1;
    private final static int STATE_CONNECTED = 2;
    /**
     * MTU requested after a write characteristic is chosen; the value the device grants comes back
     * in onMtuChanged.
     */
    private final static int MTU_SIZE = 512;
    /**
     * Message codes for GattHandler. The MTU and connect check messages are removed before being
     * resent, so at most one of each is pending.
     */
    private final static int MSG_MTU_CHANGED = 0;
    private static final int MSG_CHARACTERISTIC_CHANGED = 2;
    private final static int WRITE_TYPE_NO_RESPONSE = 1;
    private static final int MSG_CONNECT_CHECK = 4;
    private final String tag = BleGattConnection.class.getSimpleName();
    /**
     * connectLock guards connectState transitions in connect and notifyConnectionState. gattLock
     * is held around listener callbacks and command channel setup.
     */
    private final Object connectLock = new Object();
    private final Object gattLock = new Object();
    private ResponseThread receiveThread;
    private CommandSendThread sendThread;
    private BluetoothGattCharacteristic otaCharacteristic;
    private boolean isDoingOta = false;
    /**
     * Last command written with isAppGet set, or null after any other write. While it is set, its
     * flag is copied onto each incoming notification.
     */
    private BleCommand pendingAppCommand;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic commandCharacteristic;
    /**
     * Bound to the main looper, so setup steps and incoming data are handled one at a time on that
     * thread rather than on the GATT callback thread.
     */
    private GattHandler handler = new GattHandler(Looper.getMainLooper());
    /**
     * Receives the platform's GATT events and drives setup: a connect leads to service discovery,
     * discovery to channel setup and an MTU request, and a granted MTU to a handler message that
     * enables notifications.
     */
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (characteristic == null) {
                Logger.debug(tag, "onCharacteristicChanged, characteristic is null");
                return;
            }

            Logger.debug(tag, "onCharacteristicChanged bytes: " + ByteUtils.toHex(characteristic.getValue()));
            // Each notification becomes a LOW priority BleCommand. It is posted to the handler,
            // which passes it to ResponseThread for parsing, instead of being parsed here.
            BleCommand command = new BleCommand(Priority.LOW, characteristic.getValue(), false);
            if (pendingAppCommand != null) {
                command.setAppGet(pendingAppCommand.isAppGet());
                Logger.info(tag, "onCharacteristicChanged data isAppGet: " + pendingAppCommand.isAppGet());
            }

            Message message = new Message();
            message.what = MSG_CHARACTERISTIC_CHANGED;
            message.obj = command;
            handler.sendMessage(message);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // While a link is held, every write completion, success or failure, is forwarded as
            // its status code to the listener's onError.
            if (BleGattConnection.this.gatt != null) {
                Logger.debug(tag, "onCharacteristicWrite status: " + status + ",commands: " + ByteUtils.toHexString(characteristic.getValue()) +
                        ",mac: " + BleGattConnection.this.gatt.getDevice().getAddress() + ",name: " + BleGattConnection.this.gatt.getDevice().getName() +
                        ",uuid: " + characteristic.getUuid());
                Logger.debug(tag, "notify for command");
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    notifyWriteStatus(status);
                } else {
                    notifyWriteStatus(status);
                }
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            try {
                Logger.debug(tag, "on connectionState change, status: " + status + ",new state: " + newState + ",mac: " + gatt.getDevice().getAddress());
                // The callback's gatt is stored before branching, so discoverServices and close
                // act on the object that reported the change.
                BleGattConnection.this.gatt = gatt;
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!BleGattConnection.this.gatt.discoverServices()) {
                        Logger.error(tag, "on connectionState change, discover services failed");
                        close();
                    }
                } else if (status == BluetoothGatt.GATT_FAILURE || status == 19 || newState == BluetoothProfile.STATE_DISCONNECTED) {
                    Logger.error(tag, "on connectionState change, status is error, status: " + status);
                    close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Logger.debug(tag, "onDescriptorWrite, status is " + status + ",isDoingOta: " + isDoingOta);
            // Acts only during OTA, when the descriptor written is the one enableOtaRead sets. The
            // listener then gets OtaEvent.Success with level 0 and the first error code's ordinal.
            // Descriptor writes outside OTA are only logged.
            if (status == BluetoothGatt.GATT_SUCCESS && isDoingOta) {
                synchronized (gattLock) {
                    if (BleGattConnection.this.gatt != null) {
                        bleListener.onLevelChanged(OtaEvent.Success, 0, OtaErrorCode.ERROR_CODE_0.ordinal());
                    }
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            Logger.debug(tag, "on mtu changed, mtu: " + mtu + ",status: " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                notifyMtuResult(BluetoothGatt.GATT_SUCCESS, mtu);
                Logger.debug(tag, "set characteristic, request mtu ok");
                // enable read character
                handler.removeMessages(MSG_MTU_CHANGED);
                handler.sendEmptyMessage(MSG_MTU_CHANGED);
            } else {
                // On failure the listener still gets the mtu value, but no handler message is
                // posted, so notification setup and the connected report do not follow.
                notifyMtuResult(1, mtu);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Logger.debug(tag, "on service discovered, status: " + status);
            BleGattConnection.this.gatt = gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Success continues setup. On failure only a log is written and the link stays as
                // it is.
                setupCommandChannel();
            } else {
                Logger.error(tag, "on service discovered, failed, status: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Logger.debug(tag, "onCharacteristicRead, status: " + status + ", bytes: " + ByteUtils.toHex(characteristic.getValue()));
        }
    };
    private int connectState = STATE_DISCONNECTED;
    private BluetoothEventListener bleListener;
    /**
     * Bridge handed to ResponseThread's parser. Through it, parsing code can close the link and
     * send raw bytes at once through writeCommand, bypassing the send queue. It can also report
     * parsed requests to the listener and end the send thread's wait via notifyCommand.
     */
    private BluetoothConnection connectCallback = new BluetoothConnection() {
        @Override
        public void closeLink() {
            Logger.info(tag, "connectStatusOff");
            close();
        }

        @Override
        public void write(byte[] bytes) {
            Logger.info(tag, "writeBytes sss");
            writeCommand(new BleCommand(Priority.LOW, bytes, true));
        }

        @Override
        public boolean onParseFinished(PendingRequest event) {
            Logger.info(tag, "onParseFinished bleListener = " + bleListener);
            return notifyParseResult(event);
        }

        @Override
        public BleCommand getCurrentCommand() {
            return sendThread.getCurrentCommand();
        }

        @Override
        public boolean isDoingOta() {
            return isDoingOta;
        }

        @Override
        public void notifyCommand() {
            sendThread.notifyCommand();
        }
    };
    /**
     * Used by CommandSendThread. Plain commands are written as given; encoded bytes are first
     * wrapped in a new LOW priority BleCommand.
     */
    private MessageFactory writeCallback = new MessageFactory() {
        @Override
        public WriteResult writePlainCommand(BleCommand commands) {
            return writeCommand(commands);
        }

        @Override
        public WriteResult writeEncodedCommand(byte[] data) {
            return writeCommand(new BleCommand(Priority.LOW, data, true));
        }
    };

    /**
     * Both worker threads start with the object and loop without end, so each instance owns one
     * sending and one receiving thread.
     */
    public BleGattConnection() {
        receiveThread = new ResponseThread(connectCallback);
        receiveThread.start();
        sendThread = new CommandSendThread(writeCallback);
        sendThread.start();
    }

    /**
     * Enabling notifications takes two steps: turning them on locally with
     * setCharacteristicNotification, then writing ENABLE_NOTIFICATION_VALUE to the
     * characteristic's descriptor on the device. Returns true once the descriptor write is queued;
     * its completion arrives later in onDescriptorWrite. A missing service, characteristic or
     * descriptor, a refused step or an exception gives false. Synchronized on the instance, so it
     * never overlaps writeCommand or writeOtaData.
     */
    private synchronized boolean enableReadNotification(UUID serviceUuid, UUID readCharacterUuid, UUID descriptorUuid) {
        try {
            if (gatt == null) {
                Logger.error(tag, "get read characteristic, bluetooth is null");
                return false;
            }

            BluetoothGattService service = gatt.getService(serviceUuid);
            if (service == null) {
                Logger.error(tag, "get read characteristic, gatt service is null");
                return false;
            }

            BluetoothGattCharacteristic characteristic = service.getCharacteristic(readCharacterUuid);
            if (characteristic == null) {
                Logger.error(tag, "get read characteristic, gatt read characteristic is null");
                return false;
            }

            if (!gatt.setCharacteristicNotification(characteristic, true)) {
                Logger.error(tag, "get read characteristic, notify failed");
                return false;
            }

            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
            if (descriptor == null) {
                Logger.error(tag, "get read characteristic, gattDescriptor is null");
                return false;
            }
            if (!descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                Logger.error(tag, "get read characteristic, enable notify failed");
                return false;
            }

            boolean outcome = gatt.writeDescriptor(descriptor);
            if (!outcome) {
                Logger.error(tag, "get read characteristic, write descriptor failed");
                return false;
            }
            Logger.debug(tag, "get read characteristic, success, UUID: " + readCharacterUuid);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Looks up cUUID in service sUUID and stores it as the OTA or the command write target,
     * depending on isWriteOta; the other target keeps its value. WRITE_TYPE_DEFAULT requests a
     * write with response, so each write is answered through onCharacteristicWrite.
     */
    private boolean setWriteCharacteristic(boolean isWriteOta, UUID sUUID, UUID cUUID) {
        if (gatt == null) {
            Logger.error(tag, "set write characteristic, bluetooth gatt is null");
            return false;
        }
        BluetoothGattService service = gatt.getService(sUUID);
        if (service == null) {
            Logger.error(tag, "set write characteristic, cant't get gatt service");
            return false;
        }
        BluetoothGattCharacteristic writeCharac = service.getCharacteristic(cUUID);
        if (writeCharac == null) {
            Logger.error(tag, "set write characteristic, cant't get write characteristic");
            return false;
        }

        if (isWriteOta) {
            otaCharacteristic = writeCharac;
        } else {
            commandCharacteristic = writeCharac;
        }
        Logger.debug(tag, "set write characteristic success, isDoingOta: " + isWriteOta);
        writeCharac.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        return true;
    }

    /**
     * The state changes only when it differs, but the listener is told on every call while gatt
     * and listener are both set.
     */
    private void notifyConnectionState(boolean connected) {
        synchronized (connectLock) {
            if (connected && connectState != STATE_CONNECTED) {
                connectState = STATE_CONNECTED;
            } else if (!connected && connectState != STATE_DISCONNECTED) {
                connectState = STATE_DISCONNECTED;
            }
            Logger.debug(tag, "notify connection state changed, mConnectState: " + connectState + ",bleListener: " + bleListener);
            if (gatt != null && bleListener != null) {
                bleListener.onConnectionChanged(gatt.getDevice(), connected);
            }
        }
    }

    /**
     * Only the mtu value reaches the listener, and only while a gatt is held.
     */
    private void notifyMtuResult(int result, int mtu) {
        synchronized (gattLock) {
            if (gatt != null) {
                bleListener.onMtuChanged(mtu);
            }
        }
    }

    /**
     * Returns the listener's answer for the parsed request, or true when no gatt is held.
     */
    private boolean notifyParseResult(PendingRequest event) {
        synchronized (gattLock) {
            if (gatt != null) {
                return bleListener.onRequest(gatt.getDevice(), event);
            }
            return true;
        }
    }

    /**
     * Passes every write completion status, including success, to onError.
     */
    private void notifyWriteStatus(int status) {
        synchronized (gattLock) {
            bleListener.onError(status);
        }
    }

    /**
     * Calls the BluetoothGatt method named refresh through reflection, since it is not part of the
     * public API. Lookup or invocation failures are printed and ignored.
     */
    private void refreshGattCache() {
        try {
            if (gatt != null) {
                Logger.error(tag, "refresh");
                Method localMethod = gatt.getClass().getMethod("refresh");
                localMethod.invoke(gatt);
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The result arrives asynchronously in onMtuChanged. A null gatt is logged and nothing is
     * requested.
     */
    private void requestMtu() {
        if (gatt == null) {
            Logger.debug(tag, "bluetooth gatt is null");
            return;
        }

        Logger.debug(tag, "request mtu " + MTU_SIZE);
        gatt.requestMtu(MTU_SIZE);
    }

    /**
     * Step after discovery: select the command write characteristic, then request the MTU. If the
     * characteristic is missing, the listener is told the link is down, though the gatt is not
     * closed here.
     */
    private void setupCommandChannel() {
        synchronized (gattLock) {
            if (setWriteCharacteristic(false, BleUuids.SERVICE_UUID, BleUuids.WRITE_UUID)) {
                requestMtu();
            } else {
                Logger.debug(tag, "set characteristic, set write characteristic failed");
                notifyConnectionState(false);
            }
        }
    }

    /**
     * On failure the link is closed, which reports the disconnect and clears OTA mode.
     */
    private void enableOtaRead() {
        // enable read
        if (enableReadNotification(BleUuids.OTA_SERVICE_UUID, BleUuids.OTA_CHAR_UUID, BleUuids.OTA_DESCRIPTOR_UUID)) {
            Logger.debug(tag, "get ota read characteristic success");
        } else {
            Logger.error(tag, "get ota read character failed ");
            if (gatt != null) {
                close();
            }
        }
    }

    /**
     * Switches the link into OTA. The OTA characteristic becomes the target for writeOtaData,
     * isDoingOta is set, and a new MTU request leads through onMtuChanged to the handler's OTA
     * branch, which enables OTA notifications. onDescriptorWrite then reports success. If the
     * characteristic is absent, nothing changes.
     */
    public void startOta() {
        // get ota write obj
        if (setWriteCharacteristic(true, BleUuids.OTA_SERVICE_UUID, BleUuids.OTA_CHAR_UUID)) {
            isDoingOta = true;
            requestMtu();
            Logger.debug(tag, "get ota write  characteristic success,isDoingOta: " + isDoingOta);
        } else {
            Logger.error(tag, "get ota write characteristic failed");
        }
    }

    /**
     * Writes one command to the command characteristic and returns at once; the device's answer to
     * the write arrives later in onCharacteristicWrite. FAILED means no gatt or no usable
     * characteristic. FAILED_TRY_RESEND covers a null or empty command, a rejected setValue, a
     * refused writeCharacteristic and any exception, such as a null data array. Synchronized, so
     * it never interleaves with writeOtaData or enableReadNotification.
     */
    public synchronized WriteResult writeCommand(BleCommand command) {
        try {
            if (gatt == null) {
                Logger.error(tag, "write bluetooth gatt is null");
                return WriteResult.FAILED;
            }
            if (command == null) {
                Logger.error(tag, "write data is null");
                return WriteResult.FAILED_TRY_RESEND;
            }
            if (command.getData().length <= 0) {
                Logger.error(tag, "write data length is null");
                return WriteResult.FAILED_TRY_RESEND;
            }
            if (commandCharacteristic == null) {
                Logger.error(tag, "write characteristic is null");
                return WriteResult.FAILED;
            }
            if (commandCharacteristic.getService() == null) {
                Logger.error(tag, "write service is null");
                return WriteResult.FAILED;
            }

            Logger.debug(tag, "write, commands: " + ByteUtils.toHexString(command.getData()));
            if (commandCharacteristic.setValue(command.getData())) {
                commandCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                gatt.setCharacteristicNotification(commandCharacteristic, true);
                Logger.debug(tag, "write, getValue: " + ByteUtils.toHexString(commandCharacteristic.getValue()));
                // Remembering the command lets onCharacteristicChanged copy its isAppGet flag onto
                // later notifications; any other write clears it.
                if (command.isAppGet()) {
                    pendingAppCommand = command;
                    Logger.debug(tag, "write isAppGet true");
                } else {
                    pendingAppCommand = null;
                    Logger.debug(tag, "write isAppGet false");
                }
                boolean isSuccess = gatt.writeCharacteristic(commandCharacteristic);
                Logger.debug(tag, "write isSuccess: " + isSuccess + " - " + command.getPriority() + ", commands:" + ByteUtils.toHexString(commandCharacteristic.getValue()) + ",mac: " + gatt.getDevice().getAddress() + ",length: " + command.getData().length);
                return isSuccess ? WriteResult.SUCCESS : WriteResult.FAILED_TRY_RESEND;
            }
        } catch (Exception e) {
            Logger.debug(tag, "write failed: " + e.getLocalizedMessage());
        }
        Logger.debug(tag, "write, set value false");
        return WriteResult.FAILED_TRY_RESEND;
    }

    /**
     * Same flow as writeCommand, but against the OTA characteristic set by startOta. Here a null
     * array gives FAILED and a missing OTA characteristic gives FAILED_TRY_RESEND. It does not
     * touch pendingAppCommand.
     */
    public synchronized WriteResult writeOtaData(byte[] data) {
        try {
            if (gatt == null) {
                Logger.error(tag, "writeOTA, bluetooth gatt is null");
                return WriteResult.FAILED;
            }
            if (data == null) {
                Logger.error(tag, "writeOTA data is null");
                return WriteResult.FAILED;
            }
            if (data.length <= 0) {
                Logger.error(tag, "writeOTA data length is null");
                return WriteResult.FAILED_TRY_RESEND;
            }
            if (otaCharacteristic == null) {
                Logger.error(tag, "writeOTA characteristic is null");
                return WriteResult.FAILED_TRY_RESEND;
            }
            if (otaCharacteristic.getService() == null) {
                Logger.error(tag, "writeOTA service is null");
                return WriteResult.FAILED;
            }

            if (otaCharacteristic.setValue(data)) {
                otaCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                gatt.setCharacteristicNotification(otaCharacteristic, true);
                boolean isSuccess = gatt.writeCharacteristic(otaCharacteristic);
                Logger.debug(tag, "writeOTA isSuccess: " + isSuccess + ", len: " + data.length + ", mac: " + gatt.getDevice().getAddress() + ", data: " + ByteUtils.toHexString(otaCharacteristic.getValue()));
                return isSuccess ? WriteResult.SUCCESS : WriteResult.FAILED_TRY_RESEND;
            }

        } catch (Exception e) {
            Logger.debug(tag, "writeOTA failed: " + e.getLocalizedMessage());
        }
        Logger.debug(tag, "writeOTA, set value false");
        return WriteResult.FAILED_TRY_RESEND;
    }

    /**
     * The listener is notified before gatt is cleared, because notifyConnectionState reports only
     * while gatt is set and passes its device. A second call finds gatt null and reports nothing.
     */
    public void close() {
        Logger.debug(tag, "close");
        if (gatt != null) {
            gatt.disconnect();
        }
        if (gatt != null) {
            gatt.close();
        }
        notifyConnectionState(false);
        isDoingOta = false;
        gatt = null;
    }

    /**
     * Returns true without reconnecting when a connection is already in progress or up. Setting
     * CONNECTING inside connectLock makes a concurrent second call return early. The return value
     * only says a gatt object was obtained; the connected state is reported later by
     * MSG_CONNECT_CHECK, after setup finishes.
     */
    public boolean connect(Context context, BluetoothDevice device) {
        Logger.debug(tag, "connect " + device.getAddress() + ", connect state: " + connectState);
        synchronized (connectLock) {
            if (connectState != STATE_DISCONNECTED || isConnected()) {
                // Already connecting or connected: don't attempt to reconnect.
                Logger.info(tag, "connect state is connected, so no need to connect again.");
                return true;
            }

            connectState = STATE_CONNECTING;
        }
        Logger.debug(tag, "connectGatt " + device.getAddress());
        // autoConnect false asks for a direct connection, and TRANSPORT_LE selects a BLE link.
        // High connection priority then shortens the connection interval.
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        if (gatt != null) {
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        }

        return gatt != null;
    }

    /**
     * getRemoteDevice throws on a malformed address; that and any other exception give false.
     */
    public boolean connectByAddress(Context context, String deviceAddress) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return connect(context, adapter.getRemoteDevice(deviceAddress));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Resets the state without connectLock and only asks the stack to drop the link; close runs
     * when onConnectionStateChange reports the disconnect. If this happens during setup,
     * MSG_CONNECT_CHECK finds the state not CONNECTING and closes the link instead of reporting it
     * connected.
     */
    public void disconnect() {
        Logger.debug(tag, "disconnect");
        connectState = STATE_DISCONNECTED;
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public boolean isConnected() {
        return connectState == STATE_CONNECTED;
    }

    public void setBleListener(BluetoothEventListener bleListener) {
        this.bleListener = bleListener;
    }

    public void setDoingOta(boolean isDoingOta) {
        this.isDoingOta = isDoingOta;
    }

    /**
     * Always returns true. The command is sent later from CommandSendThread's own loop.
     */
    public boolean enqueueCommand(BleCommand command) {
        sendThread.addCommand(command);
        return true;
    }

    public int getConnectState() {
        return connectState;
    }

    private class GattHandler extends Handler {
        GattHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Notification setup after the MTU is granted. In OTA mode it targets the OTA
                // characteristic. Otherwise it targets the command service's notify
                // characteristic, and the connect check is queued only if that succeeds. A failure
                // closes the link.
                case MSG_MTU_CHANGED: {
                    Logger.debug(tag, "handle msg, MSG_ON_MTU_CHANGED, isDoingOta: " + isDoingOta);
                    if (isDoingOta) {
                        // enable read
                        enableOtaRead();
                    } else {
                        // enable read notify
                        if (!enableReadNotification(BleUuids.SERVICE_UUID, BleUuids.NOTIFY_UUID, BleUuids.DESCRIPTOR_UUID)) {
                            Logger.debug(tag, "handle msg, get read character failed ");
                            if (gatt != null) {
                                close();
                            }
                            return;
                        }
                        handler.removeMessages(MSG_CONNECT_CHECK);
                        handler.sendEmptyMessage(MSG_CONNECT_CHECK);
                    }
                    Logger.debug(tag, "handle msg, get all characters, done success");
                }
                break;
                // Incoming notification bytes go to ResponseThread, so parsing runs off the main
                // thread.
                case MSG_CHARACTERISTIC_CHANGED: {
                    BleCommand cmd = (BleCommand) msg.obj;
                    Logger.debug(tag, "handle msg, on characteristic changed, read bytes: " + ByteUtils.toHex(cmd.getData()));
                    receiveThread.enqueue(cmd);
                }
                break;
                // Final setup step: only a link still CONNECTING becomes CONNECTED and is
                // reported. For example, if disconnect reset the state to DISCONNECTED mid-setup,
                // or the state is already CONNECTED, the gatt is closed instead.
                case MSG_CONNECT_CHECK: {
                    if (gatt != null && connectState == STATE_CONNECTING) {
                        Logger.info(tag, "handle msg, STATE_CONNECTING CONNECTED ===================");
                        notifyConnectionState(true);
                    } else if (gatt != null) {
                        Logger.info(tag, "handle msg, mConnectState is error, refresh and close");
                        close();
                    }
                }
                break;
            }
        }
    }
}
