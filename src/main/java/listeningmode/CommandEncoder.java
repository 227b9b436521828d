package listeningmode;

import java.util.Arrays;

/**
 * Splits a chunked frame (AA cmd len count payload, CommandBuilder.buildWithChunks) for the
 * ack-paced upload: the 4-byte header goes first, then packet i as [i][payload chunk i], then the
 * finish frame AA 04 41. Each write waits for the device's ack before the next one.
 */
public class CommandEncoder {
    private static final int HEADER_LEN = 4;
    // the chunk size CommandFactory.setCustomEq passes to buildWithChunks
    private static final int CHUNK_LEN = 79;

    public static byte[] encode(byte[] frame) {
        return Arrays.copyOf(frame, HEADER_LEN);
    }

    public static int getPackageCount(byte[] frame) {
        return frame[3] & 0xFF;
    }

    public static byte[] buildEqPacket(byte[] frame, int index) {
        int start = HEADER_LEN + index * CHUNK_LEN;
        int end = Math.min(start + CHUNK_LEN, frame.length);
        byte[] packet = new byte[end - start + 1];
        packet[0] = (byte) index;
        System.arraycopy(frame, start, packet, 1, end - start);
        return packet;
    }

    public static byte[] buildFinishPacket() {
        return new byte[]{(byte) 0xAA, 0x04, 0x41};
    }
}
