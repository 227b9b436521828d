package com.quavorio.bluetooth.req;

public class CommandCodes {

    private static final String TAG = "b";

    /**
     * -0x56 is the same byte as (byte)0xAA, so every code shares its first byte. The builders rely
     * on each code being exactly two bytes.
     */
    public static byte[] SET_CHANNEL_PARAM = {(byte)0xAA, 0x01}; 
    public static byte[] GET_STATUS = {-0x56, 0x03};
    public static byte[] GET_CONFIG = {-0x56, 0x05};
    public static byte[] GET_PRESET_LIST = {-0x56, 0x11};
    public static byte[] GET_VERSION = {-0x56, 0x23};
    public static byte[] SET_INPUT_SOURCE = {-0x56, 0x31}; 
    public static byte[] SET_DSP_MODE = {-0x56, 0x32};
    public static byte[] SET_VOLUME_MUTE = {-0x56, 0x33};
    public static byte[] SET_SAMPLE_RATE = {-0x56, 0x35};
    public static byte[] SET_VOICE_MODE = {-0x56, 0x36};
    public static byte[] SET_PRESET_INDEX = {-0x56, 0x40};
    public static byte[] SET_FILTER_TYPE = {-0x56, 0x21};
    public static byte[] SET_PROMPT = {-0x56, 0x34};
    public static byte[] SET_CUSTOM_EQ = {-0x56, 0x41};
    public static byte[] SET_EQ_CATEGORY = {-0x56, 0x42};
    public static byte[] SET_LEVEL = {-0x56, 0x44};
    public static byte[] GET_POWER = {-0x56, 0x45};
    public static byte[] SET_DEVICE_NAME = {-0x56, 0x61};
    public static byte[] SET_CHANNEL_MAP = {-0x56, 0x71};
    /**
     * Package-private, so only classes in this package can use these three.
     */
    static byte[] SET_GAIN_MODE = {-0x56, 0x72};
    static byte[] SET_GAIN_VALUE = {-0x56, 0x74};
    static byte[] SET_SYSTEM_FLAG = {-0x56, 0x75};
    public static byte[] GET_INPUT_LEVEL = {-0x56, 0x13};
    public static byte[] GET_BATTERY = {-0x56, 0x15};
}
