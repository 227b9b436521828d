/*
 * Turns app settings into request frames. Each method maps enum ordinals, booleans or numbers into
 * a small payload and passes it, together with a two-byte code from CommandCodes, to one of the
 * inherited builders. Most methods use buildWithLength. The argument-less queries use buildSimple
 * to get a three-byte frame. setCustomEq packs a fixed binary filter layout and sends it through
 * buildWithChunks with a chunk size of 79. Every ordinal lookup throws
 * ArrayIndexOutOfBoundsException when the ordinal is past the end of its table.
 */
package com.quavorio.bluetooth.req;

import com.quavorio.bluetooth.constants.EnumEqCategory;
import com.quavorio.bluetooth.constants.EnumEqPresetIdx;
import com.quavorio.bluetooth.utils.ByteUtils;
import com.quavorio.log.Logger;

import listeningmode.AssistantType;
import beeping.BeepingCommand;
import listeningmode.AncTuningType;
import listeningmode.CommandId;
import listeningmode.CommandType;
import listeningmode.ConnectedDevice;
import listeningmode.EqSettings;
import listeningmode.ListeningMode;
import listeningmode.AckStatus;
import listeningmode.SwipeGesture;
import listeningmode.SwitchState;

public class CommandFactory extends CommandBuilder {
    private static final String TAG = "c";

    public CommandFactory() {
    }

    /**
     * With command ordinal 0 and status ordinal 1, the frame is AA 01 02 43 01: the code, the
     * payload length 2, the class byte, then the status byte.
     */
    public byte[] buildAck(CommandId commandId, AckStatus status) {
        byte[] payload = new byte[2];
        // CLASS_CODE has one entry, so only a CommandId with ordinal 0 is accepted.
        payload[0] = CommandBuilder.CLASS_CODE[commandId.ordinal()];
        payload[1] = CommandBuilder.INDEX_IDS[status.ordinal()];
        return buildWithLength(CommandCodes.APP_ACK, payload);
    }

    public byte[] getCurrentEq(EnumEqCategory eqCategory) {
        byte[] payload = new byte[1];
        // Category ordinal i is sent as byte i, so only ordinals 0 to 14 are accepted.
        payload[0] = CommandBuilder.INDEX_IDS[eqCategory.ordinal()];
        return buildWithLength(CommandCodes.GET_CURRENT_EQ, payload);
    }

    public byte[] getDeviceStatus(CommandType type) {
        byte[] payload = new byte[1];
        // The ordinal is sent as an ASCII digit, so ordinal 3 becomes 0x33; ordinals above 9
        // throw.
        payload[0] = CommandBuilder.ASCII_DIGITS[type.ordinal()];
        return buildWithLength(CommandCodes.GET_DEVICE_STATUS, payload);
    }

    public byte[] getTouchPanel(SwipeGesture gesture) {
        byte[] payload = new byte[1];
        payload[0] = CommandBuilder.INDEX_IDS[gesture.ordinal()];
        return buildWithLength(CommandCodes.GET_TOUCH_PANEL, payload);
    }

    public byte[] getAncTuning(AncTuningType type) {
        byte[] payload = new byte[1];
        payload[0] = CommandBuilder.INDEX_IDS[type.ordinal()];
        return buildWithLength(CommandCodes.GET_ANC_TUNING, payload);
    }

    public byte[] setAmbientMode(ListeningMode ambientMode) {
        byte[] payload = new byte[1];
        payload[0] = CommandBuilder.INDEX_IDS[ambientMode.ordinal()];
        return buildWithLength(CommandCodes.SET_AMBIENT_MODE, payload);
    }

    public byte[] setAnc(SwitchState state) {
        byte[] payload = new byte[1];
        payload[0] = CommandBuilder.INDEX_IDS[state.ordinal()];
        return buildWithLength(CommandCodes.SET_ANC, payload);
    }

    public byte[] setAncTuning(AncTuningType type, float tuningValue) {
        // Room for a type byte plus four value bytes. A longer floatToBytes result makes the
        // copy throw.
        byte[] payload = new byte[5];
        byte[] value = ByteUtils.floatToBytes(tuningValue);
        payload[0] = CommandBuilder.INDEX_IDS[type.ordinal()];
        System.arraycopy(value, 0, payload, 1, value.length);
        return buildWithLength(CommandCodes.SET_ANC_TUNING, payload);
    }

    // On flag in the top bit, off time in the lower seven bits.
    public byte[] setAutoOff(boolean enable, int powerOff) {
        byte[] payload = new byte[1];
        // Example: enable true and powerOff 50 give 0x80 | 0x32 = 0xB2. Only the low seven bits
        // of powerOff are kept, so 130 becomes 2.
        payload[0] = (byte) (((enable ? 1 : 0) & 1) << 7 | powerOff & 0x7F);
        return buildWithLength(CommandCodes.SET_AUTO_OFF, payload);
    }

    public byte[] setAutoPlayPause(SwitchState enable) {
        byte[] payload = new byte[1];
        payload[0] = CommandBuilder.INDEX_IDS[enable.ordinal()];
        return buildWithLength(CommandCodes.SET_AUTO_PLAY_PAUSE, payload);
    }

    // 19-byte header followed by 16 bytes per band.
    public byte[] setCustomEq(EqSettings config) {
        // Payload size grows with the band count: 3 bands give 3 * 16 + 19 = 67 bytes.
        byte[] payload = new byte[config.getBands().length * 16 + 19];
        // Only the low eight bits of the preset index are kept.
        payload[0] = (byte) config.getPresetIndex();
        Logger.debug(TAG, "custom eq, payload, presetIndex: " + ((int) payload[0]));
        // getCategory is used directly as a table index and must be between 0 and 14.
        payload[1] = CommandBuilder.INDEX_IDS[config.getCategory()];
        Logger.debug(TAG, "custom eq, payload, eqCATEGORY: " + ((int) payload[1]));
        byte[] calib = ByteUtils.floatToBytes(config.getCalib());
        Logger.debug(TAG, "custom eq, payload, calib: " + ByteUtils.toHexString(calib));
        // Exactly four bytes are copied into offsets 2 to 5, so floatToBytes must return at least
        // four.
        System.arraycopy(calib, 0, payload, 2, 4);
        // The sample rate is sent as one byte, so only its low eight bits reach the payload.
        payload[6] = (byte) config.getSampleRate();
        Logger.debug(TAG, "custom eq, payload, sampleRate: " + ((int) payload[6]));
        byte[] gain0 = ByteUtils.floatToBytes(config.getGain0());
        System.arraycopy(gain0, 0, payload, 7, 4);
        Logger.debug(TAG, "custom eq, payload, gain0: " + ByteUtils.toHexString(gain0));
        byte[] gain1 = ByteUtils.floatToBytes(config.getGain1());
        System.arraycopy(gain1, 0, payload, 11, 4);
        Logger.debug(TAG, "custom eq, payload, gain1: " + ByteUtils.toHexString(gain1));
        // Offsets 15 to 18 carry the band count as int bytes, which completes the 19-byte header.
        byte[] biquadNum = ByteUtils.intToBytes(config.getBands().length);
        System.arraycopy(biquadNum, 0, payload, 15, 4);
        Logger.debug(TAG, "custom eq, payload, bandCount: " + ByteUtils.toHexString(biquadNum));
        for (int i = 0; i < config.getBands().length; i++) {
            // Band i fills bytes 19 + 16i through 34 + 16i, with type at band offsets 0 to 3, gain
            // at 4 to 7, fc at 8 to 11 and q at 12 to 15; band 1, for example, covers bytes 35 to
            // 50.
            int idx = i * 16 + 19;
            byte[] iirType = ByteUtils.intToBytes(config.getBands()[i].type);
            System.arraycopy(iirType, 0, payload, idx, iirType.length);
            byte[] iirGain = ByteUtils.floatToBytes(config.getBands()[i].gain);
            System.arraycopy(iirGain, 0, payload, idx + 4, iirGain.length);
            byte[] iirFc = ByteUtils.floatToBytes(config.getBands()[i].fc);
            System.arraycopy(iirFc, 0, payload, idx + 8, iirFc.length);
            idx += 12;
            payload[idx] = (byte) config.getBands()[i].q;
            // The float bytes of q fill band offsets 12 to 15.
            byte[] iirQ = ByteUtils.floatToBytes(config.getBands()[i].q);
            System.arraycopy(iirQ, 0, payload, idx, iirQ.length);
            Logger.debug(TAG, "custom eq, payload" + i + ", type : " + ByteUtils.toHexString(iirType) + ", gain: " + ByteUtils.toHexString(iirGain) + ", fc: " + ByteUtils.toHexString(iirFc) + ", q: " + ByteUtils.toHexString(iirQ));
        }
        Logger.debug(TAG, "get payload: " + ByteUtils.toHexString(payload));
        // The length byte keeps only the low eight bits, so up to 14 bands (243 bytes) are
        // announced correctly, while 15 bands (259 bytes) are announced as 3. With a chunk size of
        // 79, 3 bands (67 bytes) make 1 chunk and 5 bands (99 bytes) make 2.
        return buildWithChunks(CommandCodes.SET_CUSTOM_EQ, payload, 79);
    }

    public byte[] setEarBeeping(BeepingCommand beepingCommand) {
        byte[] payload = new byte[1];
        // Ordinals 0 to 3 become 0x00, 0x01, 0x10 and 0x11, so ordinal 2 sends 0x10; any higher
        // ordinal throws.
        payload[0] = CommandBuilder.FLAG_IDS[beepingCommand.ordinal()];
        return buildWithLength(CommandCodes.SET_EAR_BEEPING, payload);
    }

    public byte[] setPresetIndex(EnumEqPresetIdx index) {
        byte[] payload = new byte[1];
        payload[0] = CommandBuilder.INDEX_IDS[index.ordinal()];
        return buildWithLength(CommandCodes.SET_PRESET_INDEX, payload);
    }

    public byte[] setMultiAi(AssistantType assistantType) {
        byte[] payload = new byte[1];
        payload[0] = CommandBuilder.INDEX_IDS[assistantType.ordinal()];
        return buildWithLength(CommandCodes.SET_MULTI_AI, payload);
    }

    // Preset index is sent little-endian in two bytes.
    public byte[] setPersonifyDjPreset(SwitchState enable, int djPresetIdx) {
        byte[] payload = new byte[3];
        payload[0] = CommandBuilder.INDEX_IDS[enable.ordinal()];
        // For 300 (0x012C) the two bytes are 0x2C then 0x01; bits above the low sixteen are
        // dropped.
        payload[1] = (byte) (djPresetIdx & 0xFF);
        payload[2] = (byte) ((djPresetIdx >> 8) & 0xFF);
        return buildWithLength(CommandCodes.SET_PERSONIFY_DJ_PRESET, payload);
    }

    public byte[] setTouchPanel(ConnectedDevice touchPanel) {
        byte[] payload = new byte[3];
        // The switch, gesture and action ordinals are each looked up separately in INDEX_IDS.
        payload[0] = CommandBuilder.INDEX_IDS[touchPanel.getPanelSwitch().ordinal()];
        payload[1] = CommandBuilder.INDEX_IDS[touchPanel.getGesture().ordinal()];
        payload[2] = CommandBuilder.INDEX_IDS[touchPanel.getAction().ordinal()];
        return buildWithLength(CommandCodes.SET_TOUCH_PANEL, payload);
    }

    // The first two converted bytes are sent in swapped order.
    public byte[] syncAppStatus(String crc) {
        // stringToBytes must return at least two bytes or the swap throws, and any bytes after the
        // second are not sent; a result of {0x12, 0x34} is sent as {0x34, 0x12}.
        byte[] code = ByteUtils.stringToBytes(crc);
        byte[] reversedCode = new byte[2];
        reversedCode[0] = code[1];
        reversedCode[1] = code[0];
        return buildWithLength(CommandCodes.SYNC_APP_STATUS, reversedCode);
    }

    /**
     * Produces the three-byte frame AA 03 00, and each query below follows the same form with its
     * own second byte.
     */
    public byte[] getStatus() {
        return buildSimple(CommandCodes.GET_STATUS);
    }

    public byte[] getAnalyticsStatus() {
        return buildSimple(CommandCodes.GET_ANALYTICS_STATUS);
    }

    public byte[] getAnalyticsData() {
        return buildSimple(CommandCodes.GET_ANALYTICS_DATA);
    }

    public byte[] getDeviceInfo() {
        return buildSimple(CommandCodes.GET_DEVICE_INFO);
    }

    public byte[] getEarBudsBeeping() {
        return buildSimple(CommandCodes.GET_EAR_BUDS_BEEPING);
    }

    public byte[] getPersonifyDjPreset() {
        return buildSimple(CommandCodes.GET_PERSONIFY_DJ_PRESET);
    }
}
