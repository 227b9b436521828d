package com.quavorio.hkheadphone.data;

import java.io.Serializable;

/**
 * The profile an EQ entry is made for. Its EQ type is copied into EqModel.eqType.
 */
public class DeviceProfile implements Serializable {

    private final int eqType;

    public DeviceProfile(int eqType) {
        this.eqType = eqType;
    }

    public int getEqType() {
        return eqType;
    }

    /**
     * The app has one user, with EQ type 0.
     */
    public static class User {
        private static final DeviceProfile CURRENT = new DeviceProfile(0);

        public static DeviceProfile getCurrent() {
            return CURRENT;
        }
    }
}
