package com.quavorio.hkheadphone.manager;

import app.device.DeviceDescriptor;
import com.quavorio.hkheadphone.utils.DevicePrefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * The headphones the app knows, in the order they were added. A device is identified by its
 * classic MAC (btMac, compared ignoring case); connectStatus is 0 off, 1 seen, 2 connected.
 */
public class DeviceManager3 {
    private static final DeviceManager3 instance = new DeviceManager3();
    private final List<DeviceDescriptor> devices = new ArrayList<>();

    private DeviceManager3() {
    }

    public static DeviceManager3 getInstance() {
        return instance;
    }

    public synchronized DeviceDescriptor getDevice(String btMac) {
        for (DeviceDescriptor device : devices) {
            if (device.btMac != null && device.btMac.equalsIgnoreCase(btMac)) {
                return device;
            }
        }
        return null;
    }

    /**
     * The first device whose connectStatus equals status.
     */
    public synchronized DeviceDescriptor getDevice(int status) {
        for (DeviceDescriptor device : devices) {
            if (device.connectStatus == status) {
                return device;
            }
        }
        return null;
    }

    public synchronized void addDevice(DeviceDescriptor device) {
        if (!devices.contains(device)) {
            devices.add(device);
        }
    }

    public synchronized void updateDevices(Set<DeviceDescriptor> found) {
        for (DeviceDescriptor device : found) {
            addDevice(device);
        }
    }

    public synchronized void updateStatus(String btMac, int status) {
        DeviceDescriptor device = getDevice(btMac);
        if (device != null) {
            device.connectStatus = status;
        }
    }

    /** Adds the saved headphones ("my_device"), off until seen. */
    public synchronized void loadSavedDevices() {
        for (DeviceDescriptor device : DevicePrefs.getDevices()) {
            device.connectStatus = 0;
            addDevice(device);
        }
    }

    public synchronized void removeDevice(String btMac) {
        devices.remove(getDevice(btMac));
    }

    public synchronized Collection<DeviceDescriptor> getDeviceList() {
        return new ArrayList<>(devices);
    }
}
