/*
 * Feeds hex frames straight into DeviceResponseParser through a fake BluetoothConnection. The fake
 * records each request passed to onParseFinished in sent, each write in written, and a closeLink
 * call in closed. The second argument of receive marks whether the frame is a reply to an app
 * request.
 */
package com.quavorio.bluetooth.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.bluetooth.callback.BluetoothConnection;
import app.bluetooth.model.DeviceStatus;
import app.bluetooth.model.PendingRequest;

import com.quavorio.bluetooth.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

import listeningmode.EqSettings;
import listeningmode.Priority;
import listeningmode.ResponseType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceResponseParserTest {
    private final List<PendingRequest> sent = new ArrayList<>();
    private final List<byte[]> written = new ArrayList<>();
    private boolean closed;
    private final DeviceResponseParser parser = new DeviceResponseParser(new BluetoothConnection() {
        public void closeLink() { closed = true; }
        public void notifyCommand() {}
        public boolean onParseFinished(PendingRequest request) { sent.add(request); return true; }
        public BleCommand getCurrentCommand() { return null; }
        public boolean isDoingOta() { return false; }
        public void write(byte[] bytes) { written.add(bytes); }
    });

    private void receive(String hex, boolean reply) {
        BleCommand frame = new BleCommand(Priority.LOW, ByteUtils.hexToBytes(hex), false);
        frame.setAppGet(reply);
        parser.handleResponse(frame);
    }

    @Test
    public void eqReadCountsAndPresetAreHex() {
        // 0x0a packets carrying preset 0x0c, category 01, sample rate 0x30, two gains, no bands
        receive("aa43010a", true);
        // Thirty hex characters: six leading characters and twenty-four zeros, which the loop
        // below spreads across ten packets.
        String data = "0c0130" + "00000000" + "00000000" + "00000000";
        for (int i = 0; i < 10; i++) {
            // Packets 1 to 5 take four characters each, from offsets 0, 4, 8, 12 and 16; packets 6
            // to 10 take two each, from offsets 20 to 28, covering all 30. Each packet is prefixed
            // with its index as two hex digits, so the first is "01" + "0c01".
            int from = i < 5 ? 4 * i : 20 + 2 * (i - 5);
            receive(String.format("%02x", i + 1) + data.substring(from, from + (i < 5 ? 4 : 2)), true);
        }
        receive("aa0443", true);
        PendingRequest last = sent.get(sent.size() - 1);
        assertEquals(ResponseType.RET_CURRENT_EQ, last.primary);
        // Reading 0x0c as 12 shows the preset byte is parsed as hex.
        assertEquals(12, ((EqSettings) last.payload).getPresetIndex());
        assertEquals(1, ((EqSettings) last.payload).getCategory());
        // Idling the main looper runs anything posted to it before the writes are counted. Twelve
        // writes equals the frames received: header, ten packets and finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, written.size());
    }

    @Test
    public void pushedStatusUnknownAndShortFrames() {
        // The same status frame gives an active request when pushed unprompted, and an inactive
        // one when marked as a reply.
        receive("aa22023101", false);
        assertTrue(sent.get(0).active);
        receive("aa22023101", true);
        assertFalse(sent.get(1).active);
        assertEquals(ResponseType.RET_DEV_STATUS, sent.get(1).primary);
        receive("aa9901ff", false);
        assertEquals("aa9901ff", sent.get(2).payload);
        // This frame produces no request, so the count stays at three.
        receive("aa760501", false);
        assertEquals(3, sent.size());
        // Type byte 0x36 is CONNECTION_STATUS under CommandType's 0x30 + ordinal numbering. This
        // frame closes the link and leaves statusType null.
        receive("aa22023600", false);
        assertTrue(closed);
        assertEquals(null, ((DeviceStatus) sent.get(3).payload).statusType);
    }
}
