package com.quavorio.bluetooth.constants;

/**
 * EQ categories; the ordinal is the category byte (00 to 03).
 */
public enum EnumEqCategory {
    DESIGN_EQ,
    GRAPHIC_EQ,
    TOTAL_EQ,
    PERSONIFY_EQ
}
