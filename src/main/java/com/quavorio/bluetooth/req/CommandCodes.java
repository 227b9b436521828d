/*
 * Holds the two-byte request codes as shared static arrays. Each starts with 0xAA (written as
 * -0x56, the same signed byte) and is followed by a command number. The builders copy these bytes
 * into the first two frame positions, so each array must stay exactly two bytes long. The three
 * codes declared without public are reachable only from this package, which is where
 * CommandFactory uses them.
 */
package com.quavorio.bluetooth.req;

public class CommandCodes {

    private static final String TAG = "b";

    public static byte[] APP_ACK = {(byte)0xAA, 0x01}; 
    public static byte[] GET_STATUS = {-0x56, 0x03};
    public static byte[] GET_CONFIG = {-0x56, 0x05};
    public static byte[] GET_DEVICE_INFO = {-0x56, 0x11};
    public static byte[] GET_EAR_BUDS_BEEPING = {-0x56, 0x23};
    public static byte[] SET_ANC = {-0x56, 0x31}; 
    public static byte[] SET_AMBIENT_MODE = {-0x56, 0x32};
    public static byte[] SET_AUTO_OFF = {-0x56, 0x33};
    public static byte[] SET_AUTO_PLAY_PAUSE = {-0x56, 0x35};
    public static byte[] SET_EAR_BEEPING = {-0x56, 0x36};
    public static byte[] SET_PRESET_INDEX = {-0x56, 0x40};
    public static byte[] GET_DEVICE_STATUS = {-0x56, 0x21};
    public static byte[] SET_MULTI_AI = {-0x56, 0x34};
    public static byte[] SET_CUSTOM_EQ = {-0x56, 0x41};
    public static byte[] GET_CURRENT_EQ = {-0x56, 0x42};
    public static byte[] SET_PERSONIFY_DJ_PRESET = {-0x56, 0x44};
    public static byte[] GET_PERSONIFY_DJ_PRESET = {-0x56, 0x45};
    public static byte[] SYNC_APP_STATUS = {-0x56, 0x61};
    public static byte[] SET_TOUCH_PANEL = {-0x56, 0x71};
    static byte[] GET_TOUCH_PANEL = {-0x56, 0x72};
    static byte[] SET_ANC_TUNING = {-0x56, 0x74};
    static byte[] GET_ANC_TUNING = {-0x56, 0x75};
    public static byte[] GET_ANALYTICS_DATA = {-0x56, 0x13};
    public static byte[] GET_ANALYTICS_STATUS = {-0x56, 0x15};
}
