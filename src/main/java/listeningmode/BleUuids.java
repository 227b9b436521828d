package listeningmode;

import java.util.UUID;

/**
 * GATT identifiers of the headphone. The device's own values are not in the tree; these are the
 * ones the app and the headphone stand-in agree on. The descriptors are the standard client
 * characteristic configuration descriptor, which takes ENABLE_NOTIFICATION_VALUE.
 */
public class BleUuids {
    public static final UUID SERVICE_UUID = UUID.fromString("5a0e0001-0000-4000-8000-000000000000");
    public static final UUID WRITE_UUID = UUID.fromString("5a0e0002-0000-4000-8000-000000000000");
    public static final UUID NOTIFY_UUID = UUID.fromString("5a0e0003-0000-4000-8000-000000000000");
    public static final UUID DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_SERVICE_UUID = UUID.fromString("5a0e0011-0000-4000-8000-000000000000");
    public static final UUID OTA_CHAR_UUID = UUID.fromString("5a0e0012-0000-4000-8000-000000000000");
    public static final UUID OTA_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
