package app.device;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class DeviceDescriptor implements Serializable {
    public String key;
    public String deviceName;
    public String pid;
    public String crc;
    public String bleMac;
    public int connectStatus;
    public int mid = 0;

    @Override
    public boolean equals(Object obj) {
        // Descriptors match by key ignoring case, otherwise by identity. A null obj or a null own
        // key returns false. obj must be a DeviceDescriptor.
        if ((obj != null) && (this.key != null)) {
            if (this.key.equalsIgnoreCase(((DeviceDescriptor) obj).key)) {
                return true;
            }
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0.
        return this.key == null ? 0 : key.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "key: " + key
                + ",device name: " + deviceName
                + ",pid: " + pid
                + ",crc: " + crc
                + ", ble mac: " + bleMac
                + ",connectStatus: " + connectStatus
                + ", mid: " + mid;
    }
}
