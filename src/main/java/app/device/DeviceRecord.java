/*
 * Serializable pairing of a string key with a DeviceDescriptor, whose equality and hash depend
 * only on the key, compared without regard to case.
 */
package app.device;

import java.io.Serializable;

public class DeviceRecord implements Serializable {
    public String key;
    public DeviceDescriptor device;

    public DeviceRecord(String key, DeviceDescriptor device) {
        this.key = key;
        this.device = device;
    }

    @Override
    public boolean equals(Object obj) {
        if (this.key.equalsIgnoreCase(((DeviceRecord) obj).key)) {
            return true;
        }

        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int h = 0;
        // Each character is folded upper then lower, as equalsIgnoreCase does, so "aB" and "Ab"
        // give the same hash.
        for (int i = 0; i < key.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(key.charAt(i)));
        }
        return h;
    }
}
