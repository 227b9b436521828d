package com.quavorio.bluetooth.utils;

/**
 * Sizes for splitting a firmware image into OTA packets.
 */
public class PacketUtils {
    // ATT write header (3 bytes) plus the one-byte packet flag
    private static final int PACKET_OVERHEAD = 4;

    /**
     * Image bytes that fit in one write at the given MTU.
     */
    public static int getPacketPayload(int fileLen, int mtu, boolean ready, int deviceKind) {
        return mtu - PACKET_OVERHEAD;
    }

    /**
     * Bytes in one progress step: one percent of the image, rounded up.
     */
    public static int getOnePercentBytes(int fileLen, boolean ready, int deviceKind) {
        return (fileLen + 99) / 100;
    }
}
