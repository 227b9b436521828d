package app.device;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Locale;

public class DeviceDescriptor implements Serializable {
    public String btMac;
    public String deviceName;
    public String pid;
    public String crc;
    public String bleMac;
    public int connectStatus;
    public int mid = 0;

    @Override
    public boolean equals(Object obj) {
        // Descriptors match by btMac ignoring case, otherwise by identity. A null obj or a null own
        // btMac returns false. obj must be a DeviceDescriptor.
        if ((obj != null) && (this.btMac != null)) {
            if (this.btMac.equalsIgnoreCase(((DeviceDescriptor) obj).btMac)) {
                return true;
            }
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null btMac hashes to 0.
        return this.btMac == null ? 0 : btMac.toLowerCase(Locale.ROOT).hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "key: " + btMac
                + ",device name: " + deviceName
                + ",pid: " + pid
                + ",crc: " + crc
                + ", ble mac: " + bleMac
                + ",connectStatus: " + connectStatus
                + ", mid: " + mid;
    }
}
