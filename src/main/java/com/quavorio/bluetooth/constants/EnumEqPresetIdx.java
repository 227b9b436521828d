package com.quavorio.bluetooth.constants;

/**
 * EQ presets; the ordinal is the preset byte (00 to 04).
 */
public enum EnumEqPresetIdx {
    OFF,
    JAZZ,
    VOCAL,
    BASS,
    USER
}
