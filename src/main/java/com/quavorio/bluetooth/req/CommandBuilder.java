/*
 * Assembles request frames as two command bytes, a length byte, an optional chunk-count byte, then
 * the payload, and logs each frame as hex. All three builders assume a two-byte command, because
 * the length byte follows the command and the payload offsets are fixed at 3 and 4. The static
 * tables turn enum ordinals into wire bytes: INDEX_IDS maps ordinal i to byte i, FLAG_IDS maps
 * four ordinals, ASCII_DIGITS maps 0 to 9 onto the ASCII digit characters, and CLASS_CODE has one
 * entry.
 */
package com.quavorio.bluetooth.req;

import com.quavorio.bluetooth.utils.ByteUtils;
import com.quavorio.log.Logger;

public class CommandBuilder {
    private static final String TAG = "a";
    public static byte[] INDEX_IDS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
    public static byte[] FLAG_IDS = {0, 1, 0x10, 0x11};
    public static byte[] ASCII_DIGITS = {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39};
    public static byte[] CLASS_CODE = {0x43};

    public CommandBuilder() {
    }

    // Command bytes followed by a zero length byte.
    public byte[] buildSimple(byte[] command) {
        // Fixed three-byte frame; a command longer than two bytes makes the zero-byte write throw
        // ArrayIndexOutOfBoundsException.
        byte[] buffer = new byte[3];
        System.arraycopy(command, 0, buffer, 0, command.length);
        buffer[command.length] = 0;
        Logger.debug(TAG, "generate command: " + ByteUtils.toHexString(buffer));
        return buffer;
    }

    // Command bytes, payload length, then the payload from offset 3.
    public synchronized byte[] buildWithLength(byte[] command, byte[] data) {
        // A null payload yields null instead of a frame, so callers must be ready for a null
        // return.
        if (data == null) {
            return null;
        }
        int totalLen = data.length + 3;
        byte[] buffer = new byte[totalLen];
        System.arraycopy(command, 0, buffer, 0, command.length);
        // Only the low eight bits of the payload length are kept, so a 300-byte payload is
        // announced as 44.
        buffer[command.length] = (byte) data.length;
        System.arraycopy(data, 0, buffer, 3, data.length);
        Logger.debug(TAG, "generate command: " + ByteUtils.toHexString(buffer));
        return buffer;
    }

    // Command bytes, payload length, chunk count, then the payload from offset 4.
    public synchronized byte[] buildWithChunks(byte[] command, byte[] data, int maxLen) {
        if (data == null) {
            return null;
        }
        int totalLen = data.length + 4;
        byte[] buffer = new byte[totalLen];
        System.arraycopy(command, 0, buffer, 0, command.length);
        buffer[command.length] = (byte) data.length;
        // Chunk count is the length divided by maxLen, rounded up: 100 bytes with maxLen 79 gives
        // 1 remainder 21, so 2. A maxLen of zero throws ArithmeticException.
        int chunks = data.length / maxLen;
        if (data.length % maxLen != 0) {
            chunks++;
        }
        buffer[command.length + 1] = (byte) chunks;
        System.arraycopy(data, 0, buffer, 4, data.length);
        Logger.debug(TAG, "generate command: " + ByteUtils.toHexDump(buffer));
        return buffer;
    }
}
