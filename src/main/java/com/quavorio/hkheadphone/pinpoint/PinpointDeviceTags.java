/*
 * Maps a connected device to its configured Pinpoint attribute and keeps the endpoint's attribute
 * lists in step as devices are added or removed, plus a fixed test-user marker. The device name is
 * used as the ProductConfig key, so ProductConfig.init must have run, and the product's
 * pinPointKey and pinPointValue are upper-cased before reaching PinpointHelper, so add and delete
 * act on the same stored strings.
 */
package com.quavorio.hkheadphone.pinpoint;

import java.util.ArrayList;
import java.util.List;

import app.device.DeviceDescriptor;
import com.quavorio.hkheadphone.parse.ProductConfig;
import com.quavorio.hkheadphone.parse.ProductInfo;
import com.quavorio.log.Logger;

public class PinpointDeviceTags {

    private static final String logTag = "b";

    private static final String flyTag = "FLY";
    private static final String reflectTag = "REFLECT";
    private static final String everestTag = "EVEREST";

    private static final String testUserKey = "TESTUSER";

    /**
     * Does nothing when the device, its name or its product entry is missing, and skips the update
     * when the product has no pinPointKey or pinPointValue. Otherwise the value goes through
     * updateAttribute, which adds it to an existing list only if not already there.
     */
    public static void addDevice(DeviceDescriptor device) {

        if(device == null || device.deviceName == null){
            Logger.verbose(logTag, "add device error, device name is null");
            return;
        }

        ProductInfo productInfo = ProductConfig.getByKey(device.deviceName);
        if(productInfo == null){
            Logger.verbose(logTag, "add device error, no product info for " + device.deviceName);
            return;
        }
        String key = productInfo.pinPointKey;
        String value = productInfo.pinPointValue;

        Logger.debug(logTag, "addDevice device Name = " + device.deviceName +", key=" + key + ", value=" + value);

        if(key != null && value != null){
            List<String> pinPointValueTmp = new ArrayList<>();
            pinPointValueTmp.add(value.toUpperCase());
            PinpointHelper.getInstance().updateAttribute(key.toUpperCase(), pinPointValueTmp);
        }
    }

    /**
     * Sets TESTUSER to exactly [ANDROID]; addAttribute does not merge.
     */
    public static void addTestUser() {
        List<String> pinPointValueTmp = new ArrayList<>();
        pinPointValueTmp.add("ANDROID");
        PinpointHelper.getInstance().addAttribute(testUserKey, pinPointValueTmp);
    }

    /**
     * device must be non-null. A name that is not a configured product key removes nothing.
     */
    public static void deleteDevice(DeviceDescriptor device) {
        ProductInfo productInfo = ProductConfig.getByKey(device.deviceName);
        if(productInfo == null){
            Logger.verbose(logTag, "delete device error, no product info for " + device.deviceName);
            return;
        }
        String key = productInfo.pinPointKey;
        String value = productInfo.pinPointValue;

        Logger.debug(logTag, "delDevice deviceName=" + device.deviceName+", key=" + key+ ", value=" + value);

        // Upper-cased the same way as in addDevice so the stored value is found and removed.
        if(key != null && value != null){
            PinpointHelper.getInstance().removeAttributeValue(key.toUpperCase(), value.toUpperCase());
        }
    }


    /**
     * Drops the whole TESTUSER attribute, not only the ANDROID value.
     */
    public static void removeTestUser() {
        PinpointHelper.getInstance().removeAttribute(testUserKey);
    }
}
