/*
 * Finds supported devices over Bluetooth LE by scanning in a repeating cycle and reporting matches
 * on the main thread. setListener starts the cycle by posting MSG_START_CYCLE to a main-looper
 * handler. That message stops any LE scan and schedules MSG_RESCAN one second later, which starts
 * a scan and schedules the next MSG_START_CYCLE eight seconds on. The scan callback parses each
 * advertisement, filters it by product id and check bytes, and posts a match as MSG_DEVICE_FOUND,
 * and stopScan ends the cycle.
 */
package com.quavorio.scan;

import android.annotation.TargetApi;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.RequiresApi;

import com.quavorio.log.Logger;
import com.quavorio.utils.CrcUtils;
import com.quavorio.utils.DeviceUtils;

import app.permissions.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用BLE模式进行扫描
 */
@TargetApi(21)
public class BleScanner extends BaseScanner {

    private final static String TAG = "d";
    private static final int MSG_DEVICE_FOUND = 0;
    private static final int MSG_START_CYCLE = 1;
    private static final int MSG_RESCAN = 2;
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanFailed(int errorCode) {
            Logger.error(TAG, "on scan failed, le scan callback, erorr code: " + errorCode);
            super.onScanFailed(errorCode);
        }

        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            try {
                // Results without a device name or a scan record are dropped before any parsing.
                if (result.getDevice() == null || result.getDevice().getName() == null || result.getScanRecord() == null) {
                    return;
                }

                // Once the listener reports a connection, the next result ends the whole scan
                // cycle, not just this result.
                if (isConnected()) {
                    Logger.warn(TAG, "already connected");
                    stopScan();
                    return;
                }

                Logger.debug(TAG, "onScanResult -------------------> getBytes: " + DeviceUtils.toHexString(result.getScanRecord().getBytes()));
                // The payload comes from manufacturer data under manufacturerId, falling back to
                // service data under serviceUuid. A record that carries neither is ignored.
                byte[] value = result.getScanRecord().getManufacturerSpecificData(manufacturerId);
                if(value==null){
                    value= result.getScanRecord().getServiceData(serviceUuid);
                }
                if(value ==null){
                    return;
                }
                if (value.length < 1) {
                    return;
                }
                Logger.debug(TAG, "onScanResult -------------------> deviceName: " + result.getDevice().getName());
                // Bytes 0 and 1 hold the product id low byte first, so they are swapped. For
                // example, 0x34 then 0x12 reach toHexString as 0x12, 0x34.
                byte[] pid16 = new byte[2];
                pid16[0] = value[1];
                pid16[1] = value[0];
                String pid = DeviceUtils.toHexString(pid16);
                boolean pidSupported = isPidSupported(pid);
                if (!pidSupported) {
                    Logger.warn(TAG, "onScanResult Not support this pid: " + pid);
                    return;
                }
                // Masking with 0xFF reads byte 2 as unsigned, so a byte of -1 gives mid 255 rather
                // than -1.
                int mid = value[2] & 0xFF;
                Logger.debug(TAG, "onScanResult support this pid: " + pid + ", mid: " + mid);
                // Bytes 3 and 4 hold the device id, also stored low byte first and swapped the
                // same way.
                byte[] deviceIdBytes = new byte[2];
                deviceIdBytes[0] = value[4];
                deviceIdBytes[1] = value[3];

                boolean deviceIdCrc = CrcUtils.isValid(deviceIdBytes);
                byte[] rev1PidBytes = new byte[2];
                boolean rev1Crc = false;
                // A second candidate id in bytes 5 and 6 is checked only when the payload has at
                // least seven bytes; otherwise rev1Crc stays false.
                if (value.length >= 7) {
                    rev1PidBytes[0] = value[6];
                    rev1PidBytes[1] = value[5];
                    rev1Crc = CrcUtils.isValid(rev1PidBytes);
                }
                // At least one candidate must pass CrcUtils.isValid. When both pass, the value
                // from bytes 3 and 4 is used.
                if (!deviceIdCrc && !rev1Crc) {
                    Logger.info(TAG, "onScanResult CRC Not pass");
                    return;
                }
                String deviceId;
                if (deviceIdCrc) {
                    deviceId = DeviceUtils.toHexString(deviceIdBytes);
                } else {
                    deviceId = DeviceUtils.toHexString(rev1PidBytes);
                }
                Logger.debug(TAG, "onScanResult ====================> Device found");
                ScannedDevice foundedItem = new ScannedDevice();
                foundedItem.device = result.getDevice();
                foundedItem.pid = pid;
                foundedItem.mid = mid ;
                foundedItem.deviceId = deviceId;
                // Removing a still-queued MSG_DEVICE_FOUND first means that when several results
                // arrive before the main thread runs, only the latest one reaches the listener.
                handler.removeMessages(MSG_DEVICE_FOUND);
                Message msg = new Message();
                msg.obj = foundedItem;
                msg.what = MSG_DEVICE_FOUND;
                Logger.info(TAG, "onScanResult foundedItem: " + foundedItem);
                handler.sendMessage(msg);
            } catch (Exception e) {
                Logger.error(TAG, "onScanResult exception appear: " + e.getMessage());
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
        }
    };
    private ScanHandler handler = new ScanHandler(Looper.getMainLooper());
    private BluetoothLeScanner bluetoothLeScanner;

    public BleScanner(Context context) {
        super(context);
        // Fetched at construction and again on each startBleScan. stopBleScan tolerates null.
        bluetoothLeScanner = getBluetoothAdapter().getBluetoothLeScanner();
    }

    private void startBleScan() {
        // With Bluetooth off this returns without scanning, but the handler still schedules the
        // next cycle, so scanning resumes on a later cycle once Bluetooth is on.
        if (!PermissionUtils.isBluetoothEnabled()) {
            Logger.info(TAG, "startBleScan failed Bt is not enabled");
            return;
        }
        Logger.info(TAG, "startBleScan");
        try {
            ScanSettings.Builder scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
            ScanSettings scanSettings1 = scanSettings.build();
            // An empty filter list lets every advertisement through, and all filtering happens in
            // onScanResult.
            ArrayList<ScanFilter> filters = new ArrayList<>();
            bluetoothLeScanner = getBluetoothAdapter().getBluetoothLeScanner();
            bluetoothLeScanner.startScan(filters, scanSettings1, scanCallback);
        } catch (Exception e) {
            Logger.info(TAG, e.toString());
        }
    }

    private void stopBleScan() {
        try {
            Logger.info(TAG, "stopBleScan");
            if (bluetoothLeScanner != null) {
                bluetoothLeScanner.stopScan(scanCallback);
            }
        } catch (Exception e) {
            Logger.info(TAG, e.toString());
        }
    }

    /**
     * Acts only while scanning. It removes both timer messages so no new scan starts, then clears
     * the flag through notifyScanStopped. A MSG_DEVICE_FOUND already queued is not removed and may
     * still be delivered.
     */
    @Override
    public void stopScan() {
        try {
            if (!isScanning()) {
                Logger.warn(TAG, "stopScan already stopped scanning...");
                return;
            }

            Logger.info(TAG, "stopScan");
            stopBleScan();
            handler.removeMessages(MSG_START_CYCLE);
            handler.removeMessages(MSG_RESCAN);
            notifyScanStopped();
        } catch (Exception e) {
            Logger.error(TAG, "Exception:" + e.getLocalizedMessage());
        }
    }

    /**
     * Setting a listener is what starts scanning. The first call marks the scanner as scanning and
     * posts MSG_START_CYCLE, whose stop-then-wait step delays the first LE scan by about one
     * second. Later calls while scanning only swap the listener.
     */
    @Override
    public void setListener(ScanListener listener) {
        super.setListener(listener);
        if (isScanning()) {
            Logger.warn(TAG, "startScan already scanning...");
            return;
        }

        Logger.info(TAG, "startScan");
        notifyScanStarted();
        handler.sendEmptyMessage(MSG_START_CYCLE);
    }

    /**
     * Unlike the base close, this keeps the listener and leaves any scan cycle running; only
     * stopScan ends scanning.
     */
    @Override
    public void close() {

    }

    private class ScanHandler extends android.os.Handler {
        ScanHandler(Looper looper) {
            super(looper);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BleScanner.MSG_START_CYCLE:
                    Logger.info(TAG, " ---------------cycle scanning...------------");
                    stopBleScan();
                    BleScanner.this.handler.sendEmptyMessageDelayed(MSG_RESCAN, 1000);
                    break;
                case BleScanner.MSG_DEVICE_FOUND:
                    ScannedDevice scanedDevice = (ScannedDevice) msg.obj;
                    notifyDeviceFound(scanedDevice.device, scanedDevice.pid, scanedDevice.mid, scanedDevice.deviceId);
                    break;
                case BleScanner.MSG_RESCAN:
                    Logger.info(TAG, " <---------------rescan cycle scanning...------------>");
                    startBleScan();
                    BleScanner.this.handler.sendEmptyMessageDelayed(MSG_START_CYCLE, 1000 * 8);
                    break;
            }
        }
    }
}
