package com.quavorio.utils;

/**
 * Checks the 2-byte device id of an advertisement, given high byte first: the high byte must be
 * the CRC-8 (polynomial 0x07, initial value 0) of the low byte.
 */
public class CrcUtils {

    public static boolean isValid(byte[] id) {
        int crc = id[1] & 0xFF;
        for (int i = 0; i < 8; i++) {
            crc = (crc & 0x80) != 0 ? (crc << 1) ^ 0x07 : crc << 1;
        }
        return (crc & 0xFF) == (id[0] & 0xFF);
    }
}
