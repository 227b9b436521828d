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

/**
 * Enum arguments become bytes through the CommandBuilder tables by ordinal. Reordering an enum's
 * constants changes the byte sent, and an ordinal past the table end throws.
 */
public class CommandFactory extends CommandBuilder {
    private static final String TAG = "c";

    public CommandFactory() {
    }

    public byte[] setChannelParam(CommandId classId, AckStatus paraId) {
        byte[] payload = new byte[2];
        // CLASS_CODE has one entry, so only a CommandId with ordinal 0 is accepted.
        payload[0] = CommandBuilder.CLASS_CODE[classId.ordinal()];
        payload[1] = CommandBuilder.INDEX_IDS[paraId.ordinal()];
        return buildWithLength(CommandCodes.SET_CHANNEL_PARAM, payload);
    }

    public byte[] setEqCategory(EnumEqCategory eqCategory) {
        byte[] payload = new byte[1];
        payload[0] = CommandBuilder.INDEX_IDS[eqCategory.ordinal()];
        return buildWithLength(CommandCodes.SET_EQ_CATEGORY, payload);
    }

    public byte[] setFilterType(CommandType type) {
        byte[] payload = new byte[1];
        // Ordinal 3 sends 0x33, the ASCII character '3'. Ordinals above 9 throw.
        payload[0] = CommandBuilder.ASCII_DIGITS[type.ordinal()];
        return buildWithLength(CommandCodes.SET_FILTER_TYPE, payload);
    }

    public byte[] setGainMode(SwipeGesture gainMode) {
        byte[] payload = new byte[1];
        payload[0] = CommandBuilder.INDEX_IDS[gainMode.ordinal()];
        return buildWithLength(CommandCodes.SET_GAIN_MODE, payload);
    }

    public byte[] setSystemFlag(AncTuningType channel) {
        byte[] payload = new byte[1];
        payload[0] = CommandBuilder.INDEX_IDS[channel.ordinal()];
        return buildWithLength(CommandCodes.SET_SYSTEM_FLAG, payload);
    }

    public byte[] setDspMode(ListeningMode mustangMode) {
        byte[] payload = new byte[1];
        payload[0] = CommandBuilder.INDEX_IDS[mustangMode.ordinal()];
        return buildWithLength(CommandCodes.SET_DSP_MODE, payload);
    }

    public byte[] setInputSource(SwitchState source) {
        byte[] payload = new byte[1];
        payload[0] = CommandBuilder.INDEX_IDS[source.ordinal()];
        return buildWithLength(CommandCodes.SET_INPUT_SOURCE, payload);
    }

    public byte[] setGainValue(AncTuningType channel, float volume) {
        // Room for a channel byte plus four value bytes. A longer floatToBytes result makes the
        // copy throw.
        byte[] payload = new byte[5];
        byte[] value = ByteUtils.floatToBytes(volume);
        payload[0] = CommandBuilder.INDEX_IDS[channel.ordinal()];
        System.arraycopy(value, 0, payload, 1, value.length);
        return buildWithLength(CommandCodes.SET_GAIN_VALUE, payload);
    }

    // Mute flag in the top bit, volume in the lower seven bits.
    public byte[] setVolumeMute(boolean mute, int volume) {
        byte[] payload = new byte[1];
        // Example: mute true and volume 50 give 0x80 | 0x32 = 0xB2. Only the low seven bits of
        // volume are kept, so 130 becomes 2.
        payload[0] = (byte) (((mute ? 1 : 0) & 1) << 7 | volume & 0x7F);
        return buildWithLength(CommandCodes.SET_VOLUME_MUTE, payload);
    }

    public byte[] setSampleRate(SwitchState sampleRate) {
        byte[] payload = new byte[1];
        payload[0] = CommandBuilder.INDEX_IDS[sampleRate.ordinal()];
        return buildWithLength(CommandCodes.SET_SAMPLE_RATE, payload);
    }

    // 19-byte header followed by 16 bytes per band.
    public byte[] setCustomEq(EqSettings config) {
        // Layout: preset 0, category 1, calib 2-5, sample rate 6, gain0 7-10, gain1 11-14, band
        // count 15-18. Each band has type at +0, gain +4, fc +8 and q +12. Five bands give 19 + 80
        // = 99 bytes. Fourteen bands (243 bytes) is the most whose length fits the one-byte length
        // field.
        byte[] payload = new byte[config.getBands().length * 16 + 19];
        payload[0] = (byte) config.getPresetIndex();
        Logger.debug(TAG, "custom eq, payload, presetIndex: " + ((int) payload[0]));
        // getCategory is used directly as a table index, not through an ordinal.
        payload[1] = CommandBuilder.INDEX_IDS[config.getCategory()];
        Logger.debug(TAG, "custom eq, payload, eqCATEGORY: " + ((int) payload[1]));
        byte[] calib = ByteUtils.floatToBytes(config.getCalib());
        Logger.debug(TAG, "custom eq, payload, calib: " + ByteUtils.toHexString(calib));
        System.arraycopy(calib, 0, payload, 2, 4);
        payload[6] = (byte) config.getSampleRate();
        Logger.debug(TAG, "custom eq, payload, sampleRate: " + ((int) payload[6]));
        byte[] gain0 = ByteUtils.floatToBytes(config.getGain0());
        System.arraycopy(gain0, 0, payload, 7, 4);
        Logger.debug(TAG, "custom eq, payload, gain0: " + ByteUtils.toHexString(gain0));
        byte[] gain1 = ByteUtils.floatToBytes(config.getGain1());
        System.arraycopy(gain1, 0, payload, 11, 4);
        Logger.debug(TAG, "custom eq, payload, gain1: " + ByteUtils.toHexString(gain1));
        byte[] biquadNum = ByteUtils.intToBytes(config.getBands().length);
        System.arraycopy(biquadNum, 0, payload, 15, 4);
        Logger.debug(TAG, "custom eq, payload, bandCount: " + ByteUtils.toHexString(biquadNum));
        for (int i = 0; i < config.getBands().length; i++) {
            int idx = i * 16 + 19;
            byte[] iirType = ByteUtils.intToBytes(config.getBands()[i].type);
            System.arraycopy(iirType, 0, payload, idx, iirType.length);
            byte[] iirGain = ByteUtils.floatToBytes(config.getBands()[i].gain);
            System.arraycopy(iirGain, 0, payload, idx + 4, iirGain.length);
            byte[] iirFc = ByteUtils.floatToBytes(config.getBands()[i].fc);
            System.arraycopy(iirFc, 0, payload, idx + 8, iirFc.length);
            idx += 12;
            payload[idx] = (byte) config.getBands()[i].q;
            byte[] iirQ = ByteUtils.floatToBytes(config.getBands()[i].q);
            System.arraycopy(iirQ, 0, payload, idx, iirQ.length);
            Logger.debug(TAG, "custom eq, payload" + i + ", type : " + ByteUtils.toHexString(iirType) + ", gain: " + ByteUtils.toHexString(iirGain) + ", fc: " + ByteUtils.toHexString(iirFc) + ", q: " + ByteUtils.toHexString(iirQ));
        }
        Logger.debug(TAG, "get payload: " + ByteUtils.toHexString(payload));
        // Each chunk holds at most 79 bytes, and the frame header carries the chunk count.
        return buildWithChunks(CommandCodes.SET_CUSTOM_EQ, payload, 79);
    }

    public byte[] setVoiceMode(BeepingCommand promptState) {
        byte[] payload = new byte[1];
        // FLAG_IDS maps ordinals 0 to 3 to 0x00, 0x01, 0x10 and 0x11. Any other ordinal throws.
        payload[0] = CommandBuilder.FLAG_IDS[promptState.ordinal()];
        return buildWithLength(CommandCodes.SET_VOICE_MODE, payload);
    }

    public byte[] setPresetIndex(EnumEqPresetIdx index) {
        byte[] payload = new byte[1];
        payload[0] = CommandBuilder.INDEX_IDS[index.ordinal()];
        return buildWithLength(CommandCodes.SET_PRESET_INDEX, payload);
    }

    public byte[] setPrompt(AssistantType assistantType) {
        byte[] payload = new byte[1];
        payload[0] = CommandBuilder.INDEX_IDS[assistantType.ordinal()];
        return buildWithLength(CommandCodes.SET_PROMPT, payload);
    }

    // Value is sent little-endian in two bytes.
    public byte[] setLevel(SwitchState channel, int value) {
        byte[] payload = new byte[3];
        payload[0] = CommandBuilder.INDEX_IDS[channel.ordinal()];
        // Example: 300 is sent as 0x2C, 0x01. Bits above the low sixteen are dropped.
        payload[1] = (byte) (value & 0xFF);
        payload[2] = (byte) ((value >> 8) & 0xFF);
        return buildWithLength(CommandCodes.SET_LEVEL, payload);
    }

    public byte[] setChannelMap(ConnectedDevice channelMap) {
        byte[] payload = new byte[3];
        // The switch, gesture and action ordinals are each looked up separately in INDEX_IDS.
        payload[0] = CommandBuilder.INDEX_IDS[channelMap.getPanelSwitch().ordinal()];
        payload[1] = CommandBuilder.INDEX_IDS[channelMap.getGesture().ordinal()];
        payload[2] = CommandBuilder.INDEX_IDS[channelMap.getAction().ordinal()];
        return buildWithLength(CommandCodes.SET_CHANNEL_MAP, payload);
    }

    // The first two converted bytes are sent in swapped order.
    public byte[] setDeviceName(String name) {
        // Only the first two converted bytes are sent, and the rest is dropped. Fewer than two
        // bytes throws ArrayIndexOutOfBoundsException.
        byte[] code = ByteUtils.stringToBytes(name);
        byte[] reversedCode = new byte[2];
        reversedCode[0] = code[1];
        reversedCode[1] = code[0];
        return buildWithLength(CommandCodes.SET_DEVICE_NAME, reversedCode);
    }

    public byte[] getStatus() {
        return buildSimple(CommandCodes.GET_STATUS);
    }

    public byte[] getBattery() {
        return buildSimple(CommandCodes.GET_BATTERY);
    }

    public byte[] getInputLevel() {
        return buildSimple(CommandCodes.GET_INPUT_LEVEL);
    }

    public byte[] getPresetList() {
        return buildSimple(CommandCodes.GET_PRESET_LIST);
    }

    public byte[] getVersion() {
        return buildSimple(CommandCodes.GET_VERSION);
    }

    public byte[] getPower() {
        return buildSimple(CommandCodes.GET_POWER);
    }
}
