/*
 * Six constants, APP to DATA; the constructor discards its integer.
 */
package com.quavorio.hkheadphone.data;

public enum MemoryRegion {
    APP(0),
    RSRC(1),
    BOOT(2),
    PARAM(3),
    FIRMWARE(4),
    DATA(5);

    MemoryRegion(int i){}
    }
