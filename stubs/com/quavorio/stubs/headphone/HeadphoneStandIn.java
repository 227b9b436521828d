/*
 * Robolectric test code plays the peripheral side of the link. install() hooks the device's GATT
 * connection and starts advertise(), which reposts itself on the main looper and feeds scan
 * results while no link is up. onGattConnection() builds the command and OTA services and wraps
 * the app's callback in Link. Link forwards the shadow's events and routes written frames to
 * answer() or takeOta(), whose replies reach the app through notifyOn(). The link fields, device
 * state and transfer buffers are shared across these paths under the instance lock, and linkDown()
 * drops the link and any EQ transfer in progress.
 */
package com.quavorio.stubs.headphone;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.quavorio.hkheadphone.parse.ProductConfig;
import com.quavorio.hkheadphone.parse.ProductInfo;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listeningmode.BleUuids;

/**
 * Stands in for the headphone device (the BLE peripheral the app talks to) under Robolectric.
 * Once installed it advertises every 100 ms into the phone's active BLE scans (manufacturer data
 * for company 0x0ECB: the product list's pid for its name, colour 0, a 2-byte device id whose
 * high byte is the CRC-8 of the low byte), accepts the GATT connection through Robolectric's Bluetooth shadows, serves the
 * command service of BleUuids, and answers every frame written to it from its own state (name,
 * firmware version, batteries, ANC and ambient mode, auto-off, assistant, EQ preset and the EQ of
 * each category, touch settings, personify, ANC tuning, find-my-buds beeping). A setting written
 * by one frame is what a later read returns. It also serves the OTA service of BleUuids and takes
 * the upgrade frames there: the 0x86 configuration (answered 87 01 once its 92 bytes are in; the
 * new version is in its bytes 4-6), 0x85 image data (not answered), and 0x88 for the end of the
 * image (answered 84 01), after which it reports the new version as its firmware.
 *
 * Use: {@code new HeadphoneStandIn("FLY ANC", "12:34:56:78:9A:BC", "12:34:56:78:9A:BD").install();}
 * with the phone's Bluetooth adapter enabled; {@link #powerOff()} says goodbye and drops the link.
 */
public class HeadphoneStandIn {
    public static final String PID = "2001";
    private static final int COMPANY_ID = 0x0ECB;
    private static final int ADVERTISING_INTERVAL_MS = 100;
    private static final int EQ_CHUNK = 79;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String name;
    private final String bleAddress;
    private final byte[] btMac;
    private final int deviceIdLow = 0x5A;
    private BluetoothDevice device;
    private boolean poweredOn;

    // the link; null while advertising
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic writeChar;
    private BluetoothGattCharacteristic notifyChar;
    private BluetoothGattCharacteristic otaChar;

    // device state
    private final int[] firmware = {1, 4, 2};
    // upgrade in progress: the configuration bytes taken so far
    private ByteArrayOutputStream otaConfig;
    private int battery = 85;
    private int batteryLeft = 85;
    private int batteryRight = 80;
    private int anc = 1;
    private int ambient = 0;
    private int autoOff = 0x80 | 30;
    private int preset = 0;
    private int assistant = 1;
    private int autoPlay = 1;
    private final int tws = 1;
    private final int otaStatus = 0;
    private boolean masterBeeping;
    private boolean slaveBeeping;
    private int personify;
    private int djPreset;
    private final Map<Integer, byte[]> ancTuning = new HashMap<>();
    private final int[][] touch = new int[16][];
    private final Map<Integer, byte[]> eqByCategory = new HashMap<>();
    private int ancOnCount;
    private int talkThruCount;
    private int ambientAwareCount;

    // EQ transfers in progress
    private ByteArrayOutputStream eqUpload;
    private final List<byte[]> eqReadPackets = new ArrayList<>();

    /** The pid of the product list's entry with this headphone's name, else PID. */
    private String pid() {
        for (ProductInfo product : ProductConfig.getAll()) {
            if (name.equals(product.name)) {
                return product.pid;
            }
        }
        return PID;
    }

    public HeadphoneStandIn(String name, String bleAddress, String btMac) {
        this.name = name;
        this.bleAddress = bleAddress;
        String[] parts = btMac.split(":");
        this.btMac = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            this.btMac[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        for (int g = 0; g < touch.length; g++) {
            touch[g] = new int[]{1, 0};
        }
        // factory design EQ: sample rate byte 48, gains 0, three bands (type, gain, fc, q)
        eqByCategory.put(0, eqData(0, 0, new float[][]{{0, 3f, 100f, 0.7f}, {1, -2f, 1000f, 1f}, {2, 4f, 8000f, 0.7f}}));
    }

    /**
     * Powers the headphone on: it starts advertising and accepts the next GATT connection.
     */
    public void install() {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bleAddress);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(name);
        shadowDevice.setGattConnectionInterceptor(this::onGattConnection);
        poweredOn = true;
        handler.post(this::advertise);
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * Sends the power-off frame, then drops the link as the peer and stops advertising.
     */
    public synchronized void powerOff() {
        poweredOn = false;
        if (gatt == null) {
            return;
        }
        notifyApp(new byte[]{(byte) 0xAA, 0x02, 0x01, 0x01});
        final BluetoothGatt lost = gatt;
        final BluetoothGattCallback callback = app;
        handler.post(() -> {
            linkDown(lost);
            callback.onConnectionStateChange(lost, 19, BluetoothProfile.STATE_DISCONNECTED);
        });
    }

    // ---- radio ----

    private void advertise() {
        if (!poweredOn) {
            return;
        }
        synchronized (this) {
            if (gatt != null && ((ShadowBluetoothGatt) Shadow.extract(gatt)).isClosed()) {
                linkDown(gatt);
            }
        }
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (gatt == null && scanner != null) {
            ShadowBluetoothLeScanner shadowScanner = Shadow.extract(scanner);
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -50,
                    SystemClock.elapsedRealtimeNanos());
            // Every registered scan callback gets the result directly, whatever ScanFilter or
            // settings it was started with, whereas Android delivers a result only to callbacks
            // whose filters it matches.
            for (ScanCallback callback : shadowScanner.getScanCallbacks()) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        handler.postDelayed(this::advertise, ADVERTISING_INTERVAL_MS);
    }

    private byte[] advertisement() {
        byte[] nameBytes = name.getBytes();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x02, 0x01, 0x06}, 0, 3);
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        int pid = Integer.parseInt(pid(), 16);
        byte[] manufacturer = {(byte) 0xFF, (byte) COMPANY_ID, (byte) (COMPANY_ID >> 8),
                (byte) pid, (byte) (pid >> 8), 0x00, (byte) deviceIdLow, (byte) crc8(deviceIdLow)};
        out.write(manufacturer.length);
        out.write(manufacturer, 0, manufacturer.length);
        return out.toByteArray();
    }

    private static int crc8(int value) {
        int crc = value & 0xFF;
        for (int i = 0; i < 8; i++) {
            crc = ((crc & 0x80) != 0 ? (crc << 1) ^ 0x07 : crc << 1) & 0xFF;
        }
        return crc;
    }

    private synchronized void onGattConnection(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(newGatt);
        app = shadowGatt.getGattCallback();
        gatt = newGatt;
        BluetoothGattService service = new BluetoothGattService(BleUuids.SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        writeChar = new BluetoothGattCharacteristic(BleUuids.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notifyChar = new BluetoothGattCharacteristic(BleUuids.NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifyChar.addDescriptor(new BluetoothGattDescriptor(BleUuids.DESCRIPTOR_UUID,
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(writeChar);
        service.addCharacteristic(notifyChar);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(notifyChar);
        BluetoothGattService ota = new BluetoothGattService(BleUuids.OTA_SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        otaChar = new BluetoothGattCharacteristic(BleUuids.OTA_CHAR_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        otaChar.addDescriptor(new BluetoothGattDescriptor(BleUuids.OTA_DESCRIPTOR_UUID,
                BluetoothGattDescriptor.PERMISSION_WRITE));
        ota.addCharacteristic(otaChar);
        shadowGatt.addDiscoverableService(ota);
        shadowGatt.allowCharacteristicNotification(otaChar);
        shadowGatt.setGattCallback(new Link(app));
        // the link comes up a moment later, reported through the shadow's connect
        handler.post(newGatt::connect);
    }

    private synchronized void linkDown(BluetoothGatt lost) {
        if (gatt == lost) {
            gatt = null;
            eqUpload = null;
            eqReadPackets.clear();
        }
    }

    private synchronized void notifyApp(byte[] frame) {
        notifyOn(notifyChar, frame);
    }

    private synchronized void notifyOn(BluetoothGattCharacteristic characteristic, byte[] frame) {
        if (gatt == null) {
            return;
        }
        characteristic.setValue(frame);
        app.onCharacteristicChanged(gatt, characteristic);
    }

    /**
     * Passes the shadow's GATT events to the app's callback and reads what the app writes.
     */
    private class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback appCallback;

        Link(BluetoothGattCallback appCallback) {
            this.appCallback = appCallback;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                appCallback.onConnectionStateChange(g, status, newState);
                return;
            }
            // app-side disconnect: reported later, unless the app has closed the gatt by then
            handler.post(() -> {
                linkDown(g);
                if (!((ShadowBluetoothGatt) Shadow.extract(g)).isClosed()) {
                    appCallback.onConnectionStateChange(g, status, newState);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            appCallback.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            appCallback.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            appCallback.onDescriptorWrite(g, descriptor, status);
            if (descriptor.getCharacteristic() == notifyChar
                    && Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                // with notifications on, the headphone introduces itself
                handler.post(() -> notifyApp(deviceInfo()));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            appCallback.onCharacteristicWrite(g, characteristic, status);
            if (characteristic.getUuid().equals(BleUuids.WRITE_UUID)) {
                byte[] frame = characteristic.getValue().clone();
                synchronized (HeadphoneStandIn.this) {
                    for (byte[] reply : answer(frame)) {
                        notifyApp(reply);
                    }
                }
            } else if (characteristic.getUuid().equals(BleUuids.OTA_CHAR_UUID)) {
                byte[] reply = takeOta(characteristic.getValue().clone());
                if (reply != null) {
                    notifyOn(otaChar, reply);
                }
            }
        }
    }

    // ---- protocol: frames are [AA][cmd][len][payload] ----

    private List<byte[]> answer(byte[] f) {
        List<byte[]> replies = new ArrayList<>();
        if (eqUpload != null && (f[0] & 0xFF) != 0xAA) {
            eqUpload.write(f, 1, f.length - 1);
            replies.add(ack(0x41, 0));
            return replies;
        }
        if ((f[0] & 0xFF) != 0xAA || f.length < 3) {
            return replies;
        }
        int cmd = f[1] & 0xFF;
        switch (cmd) {
            case 0x01: // app ack while it reads an EQ: next packet, then the finish frame
                if (!eqReadPackets.isEmpty()) {
                    replies.add(eqReadPackets.remove(0));
                }
                break;
            case 0x04: // end of an EQ upload
                if (eqUpload != null) {
                    storeUploadedEq(eqUpload.toByteArray());
                    eqUpload = null;
                    replies.add(ack(0x41, 0));
                }
                break;
            case 0x11:
                replies.add(deviceInfo());
                break;
            case 0x13:
                replies.add(analytics());
                break;
            case 0x15:
                replies.add(ack(cmd, 0));
                break;
            case 0x21:
                replies.add(status(f[3] - 0x30));
                break;
            case 0x23:
                int mode = masterBeeping && slaveBeeping ? 1 : masterBeeping ? 2 : slaveBeeping ? 3 : 0;
                replies.add(new byte[]{(byte) 0xAA, 0x24, 0x01, (byte) mode});
                break;
            case 0x31:
                anc = f[3];
                ancOnCount += anc;
                replies.add(ack(cmd, 0));
                break;
            case 0x32:
                ambient = f[3];
                talkThruCount += ambient == 1 ? 1 : 0;
                ambientAwareCount += ambient == 2 ? 1 : 0;
                replies.add(ack(cmd, 0));
                break;
            case 0x33:
                autoOff = f[3] & 0xFF;
                replies.add(ack(cmd, 0));
                break;
            case 0x34:
                assistant = f[3];
                replies.add(ack(cmd, 0));
                break;
            case 0x35:
                autoPlay = f[3];
                replies.add(ack(cmd, 0));
                break;
            case 0x36: // high nibble: side (0 master, 1 slave); low nibble: 1 start, 0 stop
                boolean start = (f[3] & 0x0F) == 1;
                if ((f[3] & 0xF0) == 0) {
                    masterBeeping = start;
                } else {
                    slaveBeeping = start;
                }
                replies.add(ack(cmd, 0));
                break;
            case 0x40:
                preset = f[3];
                replies.add(ack(cmd, 0));
                break;
            case 0x41: // EQ upload header: AA 41 len count; the packets follow one per ack
                eqUpload = new ByteArrayOutputStream();
                replies.add(ack(cmd, 0));
                break;
            case 0x42:
                replies.add(startEqRead(f[3]));
                break;
            case 0x44:
                personify = f[3];
                djPreset = (f[4] & 0xFF) | (f[5] & 0xFF) << 8;
                replies.add(ack(cmd, 0));
                break;
            case 0x45:
                replies.add(new byte[]{(byte) 0xAA, 0x46, 0x03, (byte) personify, (byte) djPreset, (byte) (djPreset >> 8)});
                break;
            case 0x61: // the app echoes the device id it scanned, low byte first
                boolean same = (f[3] & 0xFF) == deviceIdLow && (f[4] & 0xFF) == crc8(deviceIdLow);
                replies.add(ack(cmd, same ? 0 : 1));
                break;
            case 0x71:
                touch[f[4]] = new int[]{f[3], f[5]};
                replies.add(ack(cmd, 0));
                break;
            case 0x72:
                replies.add(new byte[]{(byte) 0xAA, 0x73, 0x03, (byte) touch[f[3]][0], f[3], (byte) touch[f[3]][1]});
                break;
            case 0x74:
                ancTuning.put((int) f[3], Arrays.copyOfRange(f, 4, 8));
                replies.add(ack(cmd, 0));
                break;
            case 0x75:
                byte[] gain = ancTuning.containsKey((int) f[3]) ? ancTuning.get((int) f[3]) : new byte[4];
                replies.add(new byte[]{(byte) 0xAA, 0x76, 0x05, f[3], gain[0], gain[1], gain[2], gain[3]});
                break;
            default:
                break;
        }
        return replies;
    }

    // ---- upgrade: frames on the OTA characteristic, flag byte first ----

    private synchronized byte[] takeOta(byte[] f) {
        switch (f[0] & 0xFF) {
            case 0x86:
                if (otaConfig == null) {
                    otaConfig = new ByteArrayOutputStream();
                }
                otaConfig.write(f, 1, f.length - 1);
                return otaConfig.size() == 92 ? new byte[]{(byte) 0x87, 0x01} : null;
            case 0x88:
                byte[] config = otaConfig.toByteArray();
                for (int i = 0; i < 3; i++) {
                    firmware[i] = config[4 + i];
                }
                otaConfig = null;
                return new byte[]{(byte) 0x84, 0x01};
            default:
                return null;
        }
    }

    private static byte[] ack(int cmd, int status) {
        return new byte[]{(byte) 0xAA, 0x00, 0x02, (byte) cmd, (byte) status};
    }

    private byte[] status(int type) {
        int[] values = {anc, ambient, autoOff, preset, assistant, 1, otaStatus, autoPlay, tws};
        if (type == 0) {
            byte[] frame = new byte[4 + values.length];
            frame[0] = (byte) 0xAA;
            frame[1] = 0x22;
            frame[2] = (byte) (values.length + 1);
            frame[3] = 0x30;
            for (int i = 0; i < values.length; i++) {
                frame[4 + i] = (byte) values[i];
            }
            return frame;
        }
        return new byte[]{(byte) 0xAA, 0x22, 0x02, (byte) (0x30 + type), (byte) values[type - 1]};
    }

    private byte[] deviceInfo() {
        byte[] f = new byte[38];
        f[0] = (byte) 0xAA;
        f[1] = 0x12;
        f[2] = 35;
        byte[] nameBytes = name.getBytes();
        System.arraycopy(nameBytes, 0, f, 3, Math.min(16, nameBytes.length));
        int pid = Integer.parseInt(pid(), 16);
        f[19] = (byte) pid;
        f[20] = (byte) (pid >> 8);
        f[21] = 0;
        f[22] = (byte) battery;
        for (int i = 0; i < 6; i++) {
            f[23 + i] = btMac[5 - i];
        }
        f[29] = (byte) firmware[0];
        f[30] = (byte) firmware[1];
        f[31] = (byte) firmware[2];
        f[32] = (byte) batteryLeft;
        f[33] = (byte) batteryRight;
        putShort(f, 34, 3300 + 9 * batteryLeft);
        putShort(f, 36, 3300 + 9 * batteryRight);
        return f;
    }

    private byte[] analytics() {
        byte[] f = new byte[79];
        f[0] = (byte) 0xAA;
        f[1] = 0x14;
        f[2] = 76;
        f[3] = (byte) (tws << 1);
        f[4] = (byte) (assistant << 4);
        f[5] = (byte) (firmware[1] << 4 | firmware[2]);
        f[6] = (byte) firmware[0];
        putShort(f, 21, ambientAwareCount);
        putShort(f, 23, talkThruCount);
        putShort(f, 25, ancOnCount);
        return f;
    }

    private static void putShort(byte[] f, int at, int value) {
        f[at] = (byte) value;
        f[at + 1] = (byte) (value >> 8);
    }

    // ---- EQ: uploaded as preset cat calib(4) sr gain0(4) gain1(4) count(4) bands(16 each),
    // read back as preset cat sr gain0 gain1 count bands ----

    private void storeUploadedEq(byte[] p) {
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        read.write(p, 0, 2);
        read.write(p, 6, p.length - 6);
        eqByCategory.put((int) p[1], read.toByteArray());
        // the uploaded EQ's preset index (4, user) is what the headphone plays from now on
        preset = p[0];
    }

    private byte[] startEqRead(int category) {
        byte[] data = eqByCategory.containsKey(category) ? eqByCategory.get(category) : eqData(category, 0, new float[0][]);
        eqReadPackets.clear();
        for (int at = 0, seq = 1; at < data.length; at += EQ_CHUNK, seq++) {
            byte[] packet = new byte[Math.min(EQ_CHUNK, data.length - at) + 1];
            packet[0] = (byte) seq;
            System.arraycopy(data, at, packet, 1, packet.length - 1);
            eqReadPackets.add(packet);
        }
        eqReadPackets.add(new byte[]{(byte) 0xAA, 0x04, 0x43});
        return new byte[]{(byte) 0xAA, 0x43, 0x01, (byte) (eqReadPackets.size() - 1)};
    }

    private static byte[] eqData(int category, int presetIndex, float[][] bands) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(presetIndex);
        out.write(category);
        out.write(48);
        writeInt(out, Float.floatToIntBits(0f));
        writeInt(out, Float.floatToIntBits(0f));
        writeInt(out, bands.length);
        for (float[] band : bands) {
            writeInt(out, (int) band[0]);
            for (int i = 1; i < 4; i++) {
                writeInt(out, Float.floatToIntBits(band[i]));
            }
        }
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        for (int i = 0; i < 4; i++) {
            out.write(value >> (8 * i));
        }
    }
}
