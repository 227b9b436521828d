/*
 * Static helpers that render a byte array as uppercase hex, map an index from 0 to 10 to a colour
 * label, and upper-case a model string while cutting a trailing "CN" region suffix.
 */
package com.quavorio.utils;

import androidx.annotation.IntRange;

import com.quavorio.log.Logger;

/**
 * 描述：
 * 获取设备信息相关
 */
public class DeviceUtils {

    private static final String TAG = "d";
    private static final String[] COLORS = {"Black", "White", "Blue", "Red", "Green", "Purple", "GoldSilver", "Silver",
        "Grey", "Beige", "pink"};
    private final static char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * A null array returns null, and an empty array returns an empty string.
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        char[] hexChars = new char[bytes.length * 2]; // 每个字节用2个字符表示
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns negative bytes into 0–255, so both indexes stay inside
            // HEX_CHARS; for example (byte) -1 becomes 255, which is written as "FF", high nibble
            // first.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_CHARS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_CHARS[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static String getColorName(@IntRange(from = 0x00L, to = 0x0A) int mid) {
        // The bounds match the 11 COLORS entries, so an out-of-range index is logged and returns
        // an empty string instead of throwing an array index exception.
        if (mid < 0x00 || mid > 10) {
            Logger.log(TAG, "getDeviceColor mid: " + mid);

            return "";
        }

        return COLORS[mid];
    }

    public static String stripRegionSuffix(String skuModel) {
        String inputUpper = skuModel.toUpperCase();
        // The length check leaves an input of exactly "CN" unchanged, and the result is
        // upper-cased whether or not a suffix is found.
        if (inputUpper.endsWith("CN") && inputUpper.length() > "CN".length()) {
            inputUpper = inputUpper.substring(0, inputUpper.length() - "CN".length() - 1);
        }
        return inputUpper;
    }
}
