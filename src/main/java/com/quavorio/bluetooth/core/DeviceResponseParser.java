/*
 * Turns notification frames from a Bluetooth audio device into PendingRequest objects and hands
 * each one to the BluetoothConnection through onParseFinished and then notifyCommand.
 * handleResponse hex-encodes a frame and uses its first two bytes as a switch key. Small helper
 * methods then map two-character hex codes to enums or decode fixed byte offsets into models or
 * JSON. Two exchanges keep state between calls. A custom EQ download is collected in eqRecvState
 * from an aa43 header, through untagged data frames, to an aa04 finish for 43. An EQ upload
 * advances one packet for each device ack of 41. All writes to the device from this class are
 * posted to EqMessageHandler on the main looper.
 */
package com.quavorio.bluetooth.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.bluetooth.callback.BluetoothConnection;
import app.bluetooth.model.AudioState;
import app.bluetooth.model.DeviceInfo;
import app.bluetooth.model.DeviceStatus;
import app.bluetooth.model.LevelSetting;
import app.bluetooth.model.PendingRequest;
import app.bluetooth.model.ToggleValue;

import com.quavorio.bluetooth.constants.Band;
import com.quavorio.bluetooth.constants.EnumEqCategory;
import com.quavorio.bluetooth.constants.EnumEqPresetIdx;
import com.quavorio.bluetooth.req.CommandFactory;
import com.quavorio.bluetooth.utils.ByteUtils;
import com.quavorio.log.Logger;

import beeping.BeepingMode;
import listeningmode.AckStatus;
import listeningmode.AncTuningType;
import listeningmode.AssistantType;
import listeningmode.CommandEncoder;
import listeningmode.CommandId;
import listeningmode.CommandType;
import listeningmode.ConnectedDevice;
import listeningmode.EqRecvState;
import listeningmode.EqSettings;
import listeningmode.ListeningMode;
import listeningmode.PersonifyDjPreset;
import listeningmode.PowerState;
import listeningmode.ResponseType;
import listeningmode.SwipeAction;
import listeningmode.SwipeGesture;
import listeningmode.SwitchState;
import listeningmode.UpgradeStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance keeps eqRecvState across calls to handleResponse, so all frames of one EQ transfer
 * must pass through the same instance, in arrival order.
 */
class DeviceResponseParser {
    private static final String TAG = "d";
    private BluetoothConnection connection;
    /**
     * Built on the main looper in the constructor, so the EQ acks and EQ packets written from here
     * always run on the main thread after handleResponse has returned.
     */
    private EqMessageHandler handler;
    /**
     * Null when no custom EQ download is under way. An aa43 frame creates it, and parseCustomEq
     * sets it back to null once the bands are read.
     */
    private EqRecvState eqRecvState;
    /**
     * Message codes for the handler: MSG_EQ_ACK writes a custom-EQ ack, and MSG_SEND_EQ_DATA
     * writes the next outgoing EQ packet or the finish packet.
     */
    private static final int MSG_EQ_ACK = 1;
    private static final int MSG_SEND_EQ_DATA = 3;

    DeviceResponseParser(BluetoothConnection bleConn) {
        handler = new EqMessageHandler(Looper.getMainLooper());
        this.connection = bleConn;
    }

    /**
     * Classifies one received frame and reports it. Each byte becomes two lowercase hex
     * characters, so byte n sits at characters 2n to 2n+2, and every substring offset below counts
     * in characters. Any exception, such as a frame too short for a substring, is caught at the
     * end, and the frame is then dropped without onParseFinished or notifyCommand.
     */
    void handleResponse(BleCommand cb) {
        try {
            String cmdIdHex;
            // Lower-casing is needed because every case label and code table below compares
            // against lowercase strings such as "aa00" or "0a".
            String readBytes = ByteUtils.bytesToHex(cb.getData()).toLowerCase();
            Logger.info(TAG, "classify command, receive bytes: " + readBytes + ",isDoingOta: " + connection.isDoingOta());
            String msgType = readBytes.substring(0, 2);
            // The response starts as DEFAULT with no payload, and the matching case below fills in
            // its type and payload.
            PendingRequest response = new PendingRequest();
            response.primary = ResponseType.DEFAULT;
            // While an OTA is running, the raw bytes are forwarded unparsed and no case below runs.
            if (connection != null && connection.isDoingOta()) {
                response.payload = cb.getData();
                if (connection.onParseFinished(response)) {
                    connection.notifyCommand();
                }
                return;
            }
            // During an EQ download, any frame whose first byte is not aa counts as EQ data. Its
            // first byte is dropped and the rest is appended. For example, with remaining at 2,
            // the frame 01abcd appends abcd and leaves remaining at 1. Frames starting with aa
            // fall through to the normal switch, so the aa04 finish still gets through.
            if (eqRecvState != null) {
                if (eqRecvState.receiving && eqRecvState.remaining > 0) {
                    if (!msgType.equalsIgnoreCase("aa")) {
                        eqRecvState.remaining--;
                        eqRecvState.data += readBytes.substring(2);
                        Logger.info(TAG, "classify command receive eqData: " + eqRecvState.data);
                        // Each data packet is acked at once. onParseFinished(null) followed by
                        // notifyCommand lets the connection move on without treating the packet as
                        // a response.
                        sendEqAck();
                        if (this.connection != null) {
                            this.connection.onParseFinished(null);
                        }
                        if (this.connection != null) {
                            this.connection.notifyCommand();
                            return;
                        }
                        return;
                    }
                }
            }
            // The key is the first two bytes. The third byte, at characters 4 to 6, is only logged
            // as the payload length.
            cmdIdHex = readBytes.substring(0, 4);
            Logger.info(TAG, "classify command, cmdId: " + cmdIdHex + ", payloadLen: " + readBytes.substring(4, 6));
            switch (cmdIdHex) {
                case "aa00": {
                    // In a device ack, byte 3 names the command being acked and byte 4 gives its
                    // status, mapped by parseAckStatus so that any code other than 00 or 01 gives
                    // null.
                    String cmdID = readBytes.substring(6, 8);
                    String statusCode = readBytes.substring(8, 10);
                    Logger.info(TAG, "classify command, receive devAck cmdID: " + cmdID + ",statusCode: " + statusCode);
                    AckStatus res = parseAckStatus(statusCode);
                    response.primary = ResponseType.RET_DEV_ACK;
                    response.payload = res;
                    // The command currently being sent tracks how far an outgoing EQ upload has
                    // got through its sendIndex.
                    BleCommand sendCommand = connection.getCurrentCommand();
                    // ACK of the EQ command: send the next EQ data packet
                    if (cmdID.equals("41") && connection != null && sendCommand != null) {
                        Message msg = new Message();
                        msg.what = MSG_SEND_EQ_DATA;
                        Logger.info(TAG, "classify command, receive devAck sendEqData sendIdx: " + sendCommand.getSendIndex() + ", packageCount: " + CommandEncoder.getPackageCount(sendCommand.getData()));
                        // While sendIndex is at most the package count, the ack is used to post
                        // the next send and is not forwarded. For example, with a count of 3 and
                        // sendIndex 2, the handler writes packet 2 and sets the index to 3. The
                        // next ack writes the finish packet and sets it to 4. The ack after that
                        // fails this test and is forwarded as a plain RET_DEV_ACK.
                        if (sendCommand.getSendIndex() <= CommandEncoder.getPackageCount(sendCommand.getData())) {
                            handler.sendMessage(msg);
                            return;
                        }
                    } else if (cmdID.equals("31") && statusCode.equalsIgnoreCase("00")) {
                        response.secondary = ResponseType.RET_DEV_ACK_ANC;
                    } else if (cmdID.equals("32") && statusCode.equalsIgnoreCase("00")) {
                        response.secondary = ResponseType.RET_DEV_ACK_AA;
                    } else if (cmdID.equals("40") && statusCode.equalsIgnoreCase("00")) {
                        response.secondary = ResponseType.RET_DEV_PRESET_EQ_ACK;
                    }
                }
                break;
                case "aa02": {
                    // Byte 3 holds the power state. Codes other than 00 and 01 give a null
                    // payload.
                    String powerS = readBytes.substring(6, 8);
                    PowerState state = parsePowerState(powerS);
                    response.primary = ResponseType.RET_DEV_BYE;
                    response.payload = state;
                }
                break;
                case "aa04": {
                    // The finish frame is forwarded as RET_DEV_FIN_ACK with no payload unless it
                    // closes a non-empty EQ download.
                    response.primary = ResponseType.RET_DEV_FIN_ACK;
                    response.payload = null;
                    if (eqRecvState == null) {
                        Logger.info(TAG, "classify command, receive devFinAck  eqRevData is null");
                        break;
                    }
                    // For this frame the finished command id sits in byte 2, at characters 4 to 6,
                    // not in byte 3. Only 43 ends a custom EQ download.
                    cmdIdHex = readBytes.substring(4, 6);
                    Logger.info(TAG, "classify command, receive devFinAck cmdId: " + cmdIdHex);
                    if (cmdIdHex.equals("43")) {
                        String data = eqRecvState.data;
                        if (data != null && data.length() > 0) {
                            Logger.info(TAG, "classify command, receive devFinAck eqData: " + eqRecvState.data);
                            response.primary = ResponseType.RET_CURRENT_EQ;
                            try {
                                // receiving is cleared before parsing, so later frames are never
                                // appended to this download, even if parsing throws. If
                                // parseCustomEq throws, the response stays RET_CURRENT_EQ with a
                                // null payload, and no ack is sent.
                                eqRecvState.receiving = false;
                                response.payload = parseCustomEq();
                                sendEqAck();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                }
                case "aa12": {
                    byte[] bdata = cb.getData();
                    response.primary = ResponseType.RET_DEV_INFO;
                    // The raw bytes, not the hex string, go to parseDeviceInfo, which reads fixed
                    // byte offsets.
                    response.payload = parseDeviceInfo(bdata);
                    break;
                }
                case "aa14": {
                    byte[] bdata = cb.getData();
                    response.primary = ResponseType.RET_ANALYTICS_INFO_DATA;
                    response.payload = parseAnalytics(bdata);
                    break;
                }
                case "aa22": {
                    response.primary = ResponseType.RET_DEV_STATUS;
                    // active is the inverse of cb.isAppGet(), and the same flag is passed on to
                    // parseDeviceStatus.
                    response.active = !cb.isAppGet();
                    // Byte 3 selects the status type that parseDeviceStatus decodes.
                    cmdIdHex = readBytes.substring(6, 8);
                    Logger.info(TAG, "classify command, receive devStatus type: " + cmdIdHex);
                    response.payload = parseDeviceStatus(cmdIdHex, readBytes, response.active);
                    break;
                }
                case "aa24": {
                    cmdIdHex = readBytes.substring(6, 8);
                    Logger.info(TAG, "classify command, receive earBudsBeeping type: " + cmdIdHex);
                    response.primary = ResponseType.RET_EAR_BUDS_BEEPING;
                    // Byte 3 is the beeping mode. Codes other than 00 to 03 map to
                    // BeepingMode.UNKNOWN rather than null.
                    response.payload = parseEarBudsBeeping(cmdIdHex);
                    break;
                }
                case "aa43": {
                    cmdIdHex = readBytes.substring(6, 8);
                    // A new header replaces any earlier download state. The header frame itself is
                    // still forwarded below with a DEFAULT type and a null payload.
                    eqRecvState = new EqRecvState();
                    // The byte's two hex characters give the packet count, so "12" gives eighteen
                    // packets.
                    eqRecvState.remaining = Integer.valueOf(cmdIdHex, 16);
                    Logger.info(TAG, "classify command, receive currentEq packageCount: " + cmdIdHex);
                    eqRecvState.receiving = true;
                    // The header is acked like each data packet, presumably so the device sends
                    // the first data frame.
                    sendEqAck();
                    break;
                }
                case "aa46": {
                    response.primary = ResponseType.RET_PERSONIFY_ENABLE_AND_DJ_PRESET_IDX_HEADER;
                    // Byte 3 is the on/off flag. Bytes 4 and 5 are copied into the first two slots
                    // of a four-byte array whose other two slots stay zero. How these combine into
                    // idx depends on ByteUtils.bytesToInt.
                    SwitchState enable = parseOnOff(readBytes.substring(6, 8));
                    byte[] temp = new byte[4];
                    temp[0] = cb.getData()[4];
                    temp[1] = cb.getData()[5];
                    int idx = ByteUtils.bytesToInt(temp);
                    Logger.info(TAG, "classify command, receive personifyEnable: " + enable + ", DJPresetIndex = " + idx);
                    PersonifyDjPreset pdp = new PersonifyDjPreset(enable, idx);
                    response.payload = pdp;
                    break;
                }
                case "aa73": {
                    response.primary = ResponseType.RET_TOUCH_PANEL_STATUS;
                    // Bytes 3, 4 and 5 hold the enable flag, the gesture and the action. An
                    // unknown gesture or action falls back to that parser's default instead of
                    // null.
                    SwitchState enable = parseOnOff(readBytes.substring(6, 8));
                    SwipeGesture type = parseTouchType((readBytes.substring(8, 10)));
                    SwipeAction funType = parseTouchFunction(readBytes.substring(10, 12));
                    Logger.info(TAG, "classify command, receive touchPanelEnable: " + enable + ", type: " + type + ", funType: " + funType);
                    ConnectedDevice cd = new ConnectedDevice(enable, type, funType);
                    response.payload = cd;
                    break;
                }
                case "aa76": {
                    response.primary = ResponseType.RET_ANC_TUNING;
                    cmdIdHex = readBytes.substring(6, 8);
                    byte[] data = new byte[4];
                    // Bytes 4 to 7 hold the gain, so the frame needs at least eight bytes.
                    // Otherwise arraycopy throws and the outer catch drops the frame.
                    System.arraycopy(cb.getData(), 4, data, 0, 4);
                    // Byte 3 gives the tuning type, and codes other than 01 to 03 map to
                    // AncTuningType.UNKNOWN.
                    AncTuningType type = parseAncType(cmdIdHex);
                    float gain = ByteUtils.bytesToFloat(data);
                    Logger.info(TAG, "classify command, receive ancTuningType: " + type + ", gain: " + gain);
                    LevelSetting st = new LevelSetting(type, gain);
                    response.payload = st;
                    break;
                }
                default:
                    Logger.info(TAG, "default........");
                    // An unrecognised key is forwarded as DEFAULT, with the whole lowercase hex
                    // string as its payload.
                    response.payload = readBytes;
                    break;
            }
            // Every frame that reaches here is forwarded and then followed by notifyCommand().
            if (this.connection != null) {
                this.connection.onParseFinished(response);
            }
            if (this.connection != null) {
                this.connection.notifyCommand();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the lookups below map a two-character lowercase hex code to a value. Most of them
     * return null for an unknown code, and each one notes where it differs.
     */
    private PowerState parsePowerState(String powerS) {
        switch (powerS) {
            case "00":
                return PowerState.UNKNOWN;
            case "01":
                return PowerState.DEVICE_POWER_OFF;
        }
        return null;
    }

    private SwitchState parseOnOff(String switchS) {
        switch (switchS) {
            case "00":
                return SwitchState.OFF;
            case "01":
                return SwitchState.ON;
        }
        return null;
    }

    private EnumEqPresetIdx parsePresetIndex(String Idx) {
        switch (Idx) {
            case "00":
                return EnumEqPresetIdx.OFF;
            case "01":
                return EnumEqPresetIdx.JAZZ;
            case "02":
                return EnumEqPresetIdx.VOCAL;
            case "03":
                return EnumEqPresetIdx.BASS;
            case "04":
                return EnumEqPresetIdx.USER;
        }
        return null;
    }

    /**
     * Returns the enum ordinal rather than the constant. An unknown code gives 0, which is the
     * same value as 00.
     */
    private int parseEqCategory(String categoryE) {
        switch (categoryE) {
            case "00":
                return EnumEqCategory.DESIGN_EQ.ordinal();
            case "01":
                return EnumEqCategory.GRAPHIC_EQ.ordinal();
            case "02":
                return EnumEqCategory.TOTAL_EQ.ordinal();
            case "03":
                return EnumEqCategory.PERSONIFY_EQ.ordinal();
        }
        return 0;
    }

    private AckStatus parseAckStatus(String statusS) {
        switch (statusS) {
            case "00":
                return AckStatus.SUCCESS;
            case "01":
                return AckStatus.FAILED;
        }
        return null;
    }

    /**
     * Each pair of hex characters becomes one byte, which is then decoded with the platform
     * default charset. For example, 4142 gives the bytes 0x41 and 0x42. An odd length makes
     * charAt(i + 1) throw. Character.digit returns -1 for a character that is not a hex digit, and
     * that value goes into the sum unchecked.
     */
    private String hexToString(String txtHex) {
        if (txtHex == null || txtHex.isEmpty()) {
            return null;
        }
        int length = txtHex.length();
        byte[] data = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            data[i / 2] = (byte) ((Character.digit(txtHex.charAt(i), 16) << 4)
                    + Character.digit(txtHex.charAt(i + 1), 16));
        }
        return new String(data);
    }

    private AssistantType parseMultiAi(String aiType) {
        switch (aiType) {
            case "00":
                return AssistantType.OFF;
            case "01":
                return AssistantType.GA;
            case "02":
                return AssistantType.ALEX;
            case "03":
                return AssistantType.XIAOWEI;
        }
        return null;
    }

    private ListeningMode parseAmbientMode(String optionCode) {
        switch (optionCode) {
            case "00":
                return ListeningMode.OFF;
            case "01":
                return ListeningMode.TALK_THRU;
            case "02":
                return ListeningMode.AMBIENT_AWARE;
        }
        return null;
    }

    /**
     * Unlike most lookups here, an unknown code returns AncTuningType.UNKNOWN instead of null.
     */
    private AncTuningType parseAncType(String typeStr) {
        switch (typeStr) {
            case "01":
                return AncTuningType.ANC;
            case "02":
                return AncTuningType.AA;
            case "03":
                return AncTuningType.TT;
        }
        return AncTuningType.UNKNOWN;
    }

    private BeepingMode parseEarBudsBeeping(String codeStr) {
        switch (codeStr) {
            case "00":
                return BeepingMode.NO_BEEPING;
            case "01":
                return BeepingMode.ALL_BEEPING;
            case "02":
                return BeepingMode.MASTER_BEEPING;
            case "03":
                return BeepingMode.SLAVE_BEEPING;
        }
        return BeepingMode.UNKNOWN;
    }

    /**
     * Decodes the analytics frame into a JSON string. Byte 2 is the payload length. Unless it is
     * at least 76, no field is read and the result is "{}".
     */
    private String parseAnalytics(byte[] bdata) {
        JSONObject json = new JSONObject();
        int size = bdata[2] & 0xff;
        Logger.info(TAG, "parseAnalyticsInfoData payload length: " + size);
        if (size >= 76) {
            try {
                // Byte 3 packs several flags. Bit 0 is only logged, bit 1 is the TWS flag, bit 2
                // is role switching, and bits 3 to 6 form the state. For example, 0x1b gives tws
                // 1, role switch 0 and state 3.
                Logger.info(TAG, "parseAnalyticsInfoData lr: " + (bdata[3] & 0x1));
                int isTws = (bdata[3] >> 1) & 0x1;
                Logger.info(TAG, "parseAnalyticsInfoData isTws: " + isTws);
                int isRoleSwitchEn = (bdata[3] >> 2) & 0x1;
                Logger.info(TAG, "parseAnalyticsInfoData isRoleSwitchEn: " + isRoleSwitchEn);
                int state = (bdata[3] >> 3) & 0xF;
                Logger.info(TAG, "parseAnalyticsInfoData state: " + state);
                // The voice assistant is the high nibble of byte 4, masked first so that a
                // negative byte does not sign-extend.
                int va = (bdata[4] & 0xFF) >> 4;
                Logger.info(TAG, "parseAnalyticsInfoData va: " + va);
                // The version is only logged and never goes into the JSON. Byte 6's low nibble is
                // the major part, and byte 5's high and low nibbles are minor and tiny, so byte 5
                // = 0x23 with byte 6 = 0x01 gives 1.2.3.
                String major = ((int) (bdata[6] & 0x0F)) + "";
                String minor = ((int) ((bdata[5] >> 4) & 0x0F)) + "";
                String tiny = ((int) (bdata[5] & 0x0F)) + "";
                String version = major + "." + minor + "." + tiny;
                Logger.info(TAG, "parseAnalyticsInfoData version: " + version);
                // counters and durations are little-endian unsigned values
                int gaTime = (bdata[8] & 0xFF) << 8 | (bdata[7] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData gaTime: " + gaTime);
                int amaTime = (bdata[10] & 0xFF) << 8 | (bdata[9] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData amaTime: " + amaTime);
                int xwTime = (bdata[12] & 0xFF) << 8 | (bdata[11] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData xwTime: " + xwTime);
                int playPauseTime = (bdata[14] & 0xFF) << 8 | (bdata[13] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData playPauseTime: " + playPauseTime);
                int prevNextTime = (bdata[16] & 0xFF) << 8 | (bdata[15] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData prevNextTime: " + prevNextTime);
                int vaActivityTime = (bdata[18] & 0xFF) << 8 | (bdata[17] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData vaActivityTime: " + vaActivityTime);
                int manualPairingTime = (bdata[20] & 0xFF) << 8 | (bdata[19] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData manualPairingTime: " + manualPairingTime);
                int aaActiveTime = (bdata[22] & 0xFF) << 8 | (bdata[21] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData aaActiveTime: " + aaActiveTime);
                int ttActiveTime = (bdata[24] & 0xFF) << 8 | (bdata[23] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData ttActiveTime: " + ttActiveTime);
                int ancTime = (bdata[26] & 0xFF) << 8 | (bdata[25] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData ancTime: " + ancTime);
                // Four-byte fields combine in the same low-byte-first order. Because the highest
                // byte is shifted 24 places into an int, a value with its top bit set reads as
                // negative.
                int powerOnTimeDurationTws = (bdata[30] & 0xFF) << 24 | (bdata[29] & 0xFF) << 16 | (bdata[28] & 0xFF) << 8 | (bdata[27] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData powerOnTimeDurationTws: " + powerOnTimeDurationTws);
                int playTimeDurationTws = (bdata[34] & 0xFF) << 24 | (bdata[33] & 0xFF) << 16 | (bdata[32] & 0xFF) << 8 | (bdata[31] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData playTimeDurationTws: " + playTimeDurationTws);
                int BTConnectionDurationTws = (bdata[38] & 0xFF) << 24 | (bdata[37] & 0xFF) << 16 | (bdata[36] & 0xFF) << 8 | (bdata[35] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData BTConnectionDurationTws: " + BTConnectionDurationTws);
                int voiceCallDurationTws = (bdata[42] & 0xFF) << 24 | (bdata[41] & 0xFF) << 16 | (bdata[40] & 0xFF) << 8 | (bdata[39] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData voiceCallDurationTws: " + voiceCallDurationTws);
                int lowBatteryTimeR = (bdata[44] & 0xFF) << 8 | (bdata[43] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData lowBatteryTimeR: " + lowBatteryTimeR);
                int lowBatteryTimeL = (bdata[46] & 0xFF) << 8 | (bdata[45] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData lowBatteryTimeL: " + lowBatteryTimeL);
                int powerOnDurationR = (bdata[50] & 0xFF) << 24 | (bdata[49] & 0xFF) << 16 | (bdata[48] & 0xFF) << 8 | (bdata[47] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData powerOnDurationR: " + powerOnDurationR);
                int playTimeDurationR = (bdata[54] & 0xFF) << 24 | (bdata[53] & 0xFF) << 16 | (bdata[52] & 0xFF) << 8 | (bdata[51] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData playTimeDurationR: " + playTimeDurationR);
                int BTConnectionSingleR = (bdata[58] & 0xFF) << 24 | (bdata[57] & 0xFF) << 16 | (bdata[56] & 0xFF) << 8 | (bdata[55] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData btConnectionSingleR: " + BTConnectionSingleR);
                int voiceCallSingleR = (bdata[62] & 0xFF) << 24 | (bdata[61] & 0xFF) << 16 | (bdata[60] & 0xFF) << 8 | (bdata[59] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData voiceCallSingleR: " + voiceCallSingleR);
                int powerOnDurationL = (bdata[66] & 0xFF) << 24 | (bdata[65] & 0xFF) << 16 | (bdata[64] & 0xFF) << 8 | (bdata[63] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData powerOnDurationL: " + powerOnDurationL);
                int playTimeDurationL = (bdata[70] & 0xFF) << 24 | (bdata[69] & 0xFF) << 16 | (bdata[68] & 0xFF) << 8 | (bdata[67] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData playTimeDurationL: " + playTimeDurationL);
                int BTConnectionSingleL = (bdata[74] & 0xFF) << 24 | (bdata[73] & 0xFF) << 16 | (bdata[72] & 0xFF) << 8 | (bdata[71] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData btConnectionSingleL: " + BTConnectionSingleL);
                int voiceCallSingleL = (bdata[78] & 0xFF) << 24 | (bdata[77] & 0xFF) << 16 | (bdata[76] & 0xFF) << 8 | (bdata[75] & 0xFF);
                Logger.info(TAG, "parseAnalyticsInfoData voiceCallSingleL: " + voiceCallSingleL);
                // The keys are spelled exactly as any consumer of this JSON must look them up. The
                // left and right values are stored under their own key names, whatever order they
                // were decoded in.
                json.put("isTWS", isTws);
                json.put("roleSwitchEnabled", isRoleSwitchEn);
                json.put("state", state);
                json.put("voiceAssistant", va);
                json.put("gATimes", gaTime);
                json.put("aMATimes", amaTime);
                json.put("xiaoweiTimes", xwTime);
                json.put("playPauseTimes", playPauseTime);
                json.put("prevNextTimes", prevNextTime);
                json.put("vAActivityTimes", vaActivityTime);
                json.put("manualPairingTimes", manualPairingTime);
                json.put("aAActiveTimes", aaActiveTime);
                json.put("tTActiveTimes", ttActiveTime);
                json.put("aNCTimes", ancTime);
                json.put("powerOnDurationTWS", powerOnTimeDurationTws);
                json.put("playtimeDurationTWS", playTimeDurationTws);
                json.put("bTConnectionDurationTWS", BTConnectionDurationTws);
                json.put("voicecallDurationTWS", voiceCallDurationTws);
                json.put("lowBattWarningTimesL", lowBatteryTimeL);
                json.put("lowBattWarningTimesR", lowBatteryTimeR);
                json.put("powerOnDurationSingleL", powerOnDurationL);
                json.put("powerOnDurationSingleR", powerOnDurationR);
                json.put("playtimeDurationSingleL", playTimeDurationL);
                json.put("playtimeDurationSingleR", playTimeDurationR);
                json.put("bTConnectionDurationSingleL", BTConnectionSingleL);
                json.put("bTConnectionDurationSingleR", BTConnectionSingleR);
                json.put("voicecallDurationSingleL", voiceCallSingleL);
                json.put("voicecallDurationSingleR", voiceCallSingleR);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Logger.info(TAG, "parseAnalyticsInfoData: " + json.toString());
        return json.toString();
    }

    /**
     * Any code outside 00 to 06 keeps the initial SwipeAction.DEFAULT.
     */
    private SwipeAction parseTouchFunction(String typeStr) {
        SwipeAction act = SwipeAction.DEFAULT;
        switch (typeStr) {
            case "00":
                act = SwipeAction.DEFAULT;
                break;
            case "01":
                act = SwipeAction.VOLUME_UP;
                break;
            case "02":
                act = SwipeAction.VOLUME_DOWN;
                break;
            case "03":
                act = SwipeAction.AMBIENT_AWARE;
                break;
            case "04":
                act = SwipeAction.TALK_THRU;
                break;
            case "05":
                act = SwipeAction.NEXT_TRACK;
                break;
            case "06":
                act = SwipeAction.PREVIOUS_TRACK;
                break;
        }
        return act;
    }

    /**
     * Any code outside 00 to 0f keeps the initial LEFT_WHOLE_TOUCH. The 0a to 0f labels match only
     * because handleResponse lower-cases the hex.
     */
    private SwipeGesture parseTouchType(String typeStr) {
        SwipeGesture type = SwipeGesture.LEFT_WHOLE_TOUCH;
        switch (typeStr) {
            case "00":
                type = SwipeGesture.LEFT_WHOLE_TOUCH;
                break;
            case "01":
                type = SwipeGesture.RIGHT_WHOLE_TOUCH;
                break;
            case "02":
                type = SwipeGesture.LEFT_SWIPE_FORWARD;
                break;
            case "03":
                type = SwipeGesture.LEFT_SWIPE_BACKWARD;
                break;
            case "04":
                type = SwipeGesture.RIGHT_SWIPE_FORWARD;
                break;
            case "05":
                type = SwipeGesture.RIGHT_SWIPE_BACKWARD;
                break;
            case "06":
                type = SwipeGesture.LEFT_TAP;
                break;
            case "07":
                type = SwipeGesture.LEFT_DOUBLE_TAP;
                break;
            case "08":
                type = SwipeGesture.LEFT_TRIPLE_TAP;
                break;
            case "09":
                type = SwipeGesture.RIGHT_TAP;
                break;
            case "0a":
                type = SwipeGesture.RIGHT_DOUBLE_TAP;
                break;
            case "0b":
                type = SwipeGesture.RIGHT_TRIPLE_TAP;
                break;
            case "0c":
                type = SwipeGesture.LEFT_TAP_AND_HOLD;
                break;
            case "0d":
                type = SwipeGesture.LEFT_DOUBLE_TAP_AND_HOLD;
                break;
            case "0e":
                type = SwipeGesture.RIGHT_TAP_AND_HOLD;
                break;
            case "0f":
                type = SwipeGesture.RIGHT_DOUBLE_TAP_AND_HOLD;
                break;
        }
        return type;
    }

    /**
     * The collected hex is laid out in characters as follows. 0-2 is the preset index, 2-4 is
     * the category and 4-6 is the sample rate in hex. 6-14 and 14-22 are the two
     * gains, and 22-30 is the band count. Each band then takes 32 characters (16 bytes), split
     * into type, gain, fc and q of 8 characters each. For example, the band with i = 1 starts at
     * character 62. The data must hold 30 + 32 * count characters, or a substring throws.
     */
    private EqSettings parseCustomEq() {
        String presetIdxStr, categoryStr, sampleRateStr, gain0Str, gain1Str, bandCountStr;
        EqSettings settings = new EqSettings();
        presetIdxStr = eqRecvState.data.substring(0, 2);
        // The preset index is kept as a raw integer here, not mapped through parsePresetIndex.
        settings.setPresetIndex(Integer.valueOf(presetIdxStr, 16));
        categoryStr = eqRecvState.data.substring(2, 4);
        // The category is stored as an enum ordinal. An unknown code gives 0, the same as
        // DESIGN_EQ.
        settings.setEqCategory(parseEqCategory(categoryStr));
        sampleRateStr = eqRecvState.data.substring(4, 6);
        // The sample rate is a single byte code, so it ranges from 0 to 255.
        settings.setSampleRate(Integer.valueOf(sampleRateStr, 16));
        gain0Str = eqRecvState.data.substring(6, 14);
        settings.setGain0(ByteUtils.hexToFloat(gain0Str));
        gain1Str = eqRecvState.data.substring(14, 22);
        settings.setGain1(ByteUtils.hexToFloat(gain1Str));
        bandCountStr = eqRecvState.data.substring(22, 30);
        // The band count is read from eight hex characters, and the loop below relies on it for
        // both the array size and the substring bounds.
        settings.setBandCount(ByteUtils.hexToInt(bandCountStr));
        Logger.info(TAG, "classify command, parseCustomEQ presetIndex: " + settings.getPresetIndex() + ",eq category: " + settings.getCategory() + ",sample rate: " + settings.getSampleRate() + ",gain0: " + settings.getGain0() +
                ",gain1: " + settings.getGain1() + ",bandCount: " + settings.getBandCount() + "/" + bandCountStr);

        // more than 15 bands are not parsed; the settings are returned without bands
        if (settings.getBandCount() > 15) {
            Logger.warn(TAG, "classify command, parseCustomEQ count >15,so return");
            return settings;
        }
        // Following the layout above, the band with i = 2 starts at character 94. Its type is at
        // 94 to 102, gain at 102 to 110, fc at 110 to 118 and q at 118 to 126.
        Band[] bands = new Band[settings.getBandCount()];
        for (int i = 0; i < settings.getBandCount(); i++) {
            int startIdx = i * 32 + 30;
            int type = ByteUtils.hexToInt(eqRecvState.data.substring(startIdx, startIdx + 8));
            float gain = ByteUtils.hexToFloat(eqRecvState.data.substring(startIdx + 8, startIdx + 16));
            float fc = ByteUtils.hexToFloat(eqRecvState.data.substring(startIdx + 16, startIdx + 24));
            float q = ByteUtils.hexToFloat(eqRecvState.data.substring(startIdx + 24, startIdx + 32));
            Logger.debug(TAG, "classify command, parseCustomEQ band type: " + type + ", gain: " + gain + ", fc: " + fc + ", q: " + q);
            bands[i] = new Band(type, gain, fc, q);
        }
        settings.setBands(bands);
        // Clearing the state ends the download, so the continuation check in handleResponse no
        // longer claims non-aa frames. The early return above leaves it as it is.
        eqRecvState = null;
        return settings;
    }

    /**
     * Builds a DeviceStatus from the hex of an aa22 frame. cmdIdHex is byte 3, and each status
     * value starts at byte 4, at characters 8 to 10. An unknown code returns ds with no statusType
     * set.
     */
    private DeviceStatus parseDeviceStatus(String cmdIdHex, String msg, boolean isReq) {
        DeviceStatus ds = new DeviceStatus();
        switch (cmdIdHex) {
            case "30": {
                ds.statusType = CommandType.ALL_STATUS;
                // The all-status layout puts ANC in byte 4, ambient mode in byte 5, auto-off in
                // byte 6 and the preset in byte 7, followed by optional bytes that are read only
                // when the frame is long enough.
                String switchS = msg.substring(8, 10);
                ds.anc = parseOnOff(switchS);
                Logger.info(TAG, "classify command, reqAllStatus, anc: " + ds.anc);
                String optionS = msg.substring(10, 12);
                ds.ambientMode = parseAmbientMode(optionS);
                Logger.info(TAG, "classify command, reqAllStatus, aa: " + ds.ambientMode);
                String autoOff = msg.substring(12, 14);
                // The auto-off byte packs an on flag in its top bit and a timer in its low seven
                // bits. For example, 0x85 gives on with timer 5, and 0x05 gives off with timer 5.
                int onTmp = (Integer.valueOf(autoOff, 16) & 0x80) >> 7;
                boolean onOff = onTmp == 1;
                int timer = Integer.valueOf(autoOff, 16) & 0x7F;
                Logger.info(TAG, "classify command, reqAllStatus, onOff: " + onOff + ",time: " + timer);
                ds.autoOff = new ToggleValue(onOff, timer);
                String presetS = msg.substring(14, 16);
                ds.eqPreset = parsePresetIndex(presetS);
                Logger.info(TAG, "classify command, reqAllStatus, preset index: " + ds.eqPreset);
                // 18 characters means at least nine bytes, enough for byte 8, which is the
                // multi-AI code. Byte 9, at characters 18 to 20, is skipped, and each later field
                // needs two more characters than the one before it.
                if (msg.length() >= 17 + 1) {
                    String multiAiStatus = msg.substring(16, 18);
                    ds.multiAi = parseMultiAi(multiAiStatus);
                    Logger.info(TAG, "classify command, reqAllStatus, multi Ai: " + multiAiStatus +
                            "----" + ds.multiAi);
                }
                if (msg.length() >= 21 + 1) {
                    String otaUpgradeStatus = msg.substring(20, 22);
                    // An upgrade code other than 00, 01 or 02 leaves upgradeStatus unset.
                    if (otaUpgradeStatus.equalsIgnoreCase("00")) {
                        ds.upgradeStatus = UpgradeStatus.UPGRADE_AVAILABLE;
                    } else if (otaUpgradeStatus.equalsIgnoreCase("01")) {
                        ds.upgradeStatus = UpgradeStatus.JBL_IS_UPGRADING;
                    } else if (otaUpgradeStatus.equalsIgnoreCase("02")) {
                        ds.upgradeStatus = UpgradeStatus.GA_IS_UPGRADING;
                    }
                    Logger.info(TAG, "classify command, reqAllStatus, ota upgrade status:: " + otaUpgradeStatus);
                }
                if (msg.length() >= 23 + 1) {
                    String autoPlayPauseStatus = msg.substring(22, 24);
                    Logger.info(TAG, "classify command, reqAllStatus, autoPlayPauseOnOff: " + autoPlayPauseStatus);
                    // Any value other than 00 counts as ON, so an unexpected code also reads as
                    // ON. The TWS connection flag below follows the same rule.
                    if (autoPlayPauseStatus.equalsIgnoreCase("00")) {
                        ds.autoPlayPause = SwitchState.OFF;
                    } else {
                        ds.autoPlayPause = SwitchState.ON;
                    }
                }
                if (msg.length() >= 25 + 1) {
                    String twsConnectionStatus = msg.substring(24, 26);
                    Logger.info(TAG, "classify command, reqAllStatus, tws connection Status: " + twsConnectionStatus);
                    if (twsConnectionStatus.equalsIgnoreCase("00")) {
                        ds.twsConnection = SwitchState.OFF;
                    } else {
                        ds.twsConnection = SwitchState.ON;
                    }
                }

            }
            break;
            case "31": {
                ds.statusType = CommandType.ANC;
                String switchS = msg.substring(8, 10);
                Logger.info(TAG, "classify command, reqStatus,type anc: " + switchS);
                ds.anc = parseOnOff(switchS);
            }
            break;
            case "32": {
                ds.statusType = CommandType.AMBIENT_AWARE_MODE;
                String optionS = msg.substring(8, 10);
                ds.ambientMode = parseAmbientMode(optionS);
                Logger.info(TAG, "classify command, reqStatus, type aa: " + ds.ambientMode);
            }
            break;
            case "33":
                // This has its own catch, so a bad hex value leaves autoOff unset but ds is still
                // returned and forwarded.
                try {
                    // The auto-off byte splits the same way as in the all-status case: top bit for
                    // on, low seven bits for the timer.
                    ds.statusType = CommandType.AUTO_OFF;
                    String autoOff = msg.substring(8, 10);
                    int onTmp = (Integer.valueOf(autoOff, 16) & 0x80) >> 7;
                    boolean onOff = onTmp == 1;
                    int timer = Integer.valueOf(autoOff, 16) & 0x7F;
                    Logger.info(TAG, "classify command, reqStatus, type auto off, onOff: " + onOff + ",time: " + timer);
                    ds.autoOff = new ToggleValue(onOff, timer);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case "34": {
                ds.statusType = CommandType.EQ_PRESET;
                String presetS = msg.substring(8, 10);
                ds.eqPreset = parsePresetIndex(presetS);
                Logger.info(TAG, "classify command, reqStatus, type preset index: " + ds.eqPreset);
            }
            break;
            case "37": {
                ds.statusType = CommandType.OTA_UPGRADE_STATUS;
                String otaUpgradeStatus = msg.substring(8, 10);
                // Same mapping as the upgrade field of the all-status case, and again an unknown
                // code leaves the field unset.
                if (otaUpgradeStatus.equalsIgnoreCase("00")) {
                    ds.upgradeStatus = UpgradeStatus.UPGRADE_AVAILABLE;
                } else if (otaUpgradeStatus.equalsIgnoreCase("01")) {
                    ds.upgradeStatus = UpgradeStatus.JBL_IS_UPGRADING;
                } else if (otaUpgradeStatus.equalsIgnoreCase("02")) {
                    ds.upgradeStatus = UpgradeStatus.GA_IS_UPGRADING;
                }
                Logger.info(TAG, "classify command, reqStatus, ota upgrade: " + otaUpgradeStatus + "----");
            }
            break;
            case "38": {
                ds.statusType = CommandType.AUTO_PLAY_PAUSE_ENABLE_STATUS;
                String autoPlayPauseStatus = msg.substring(8, 10);
                Logger.info(TAG, "classify command, reqStatus, autoPlayPauseOnOff: " + autoPlayPauseStatus);
                if (autoPlayPauseStatus.equalsIgnoreCase("00")) {
                    ds.autoPlayPause = SwitchState.OFF;
                } else {
                    ds.autoPlayPause = SwitchState.ON;
                }

            }
            break;
            case "39": {
                ds.statusType = CommandType.TWS_CONNECTION_STATUS;
                String twsConnectionStatus = msg.substring(8, 10);
                Logger.info(TAG, "classify command, reqStatus, two connection status: " + twsConnectionStatus);
                if (twsConnectionStatus.equalsIgnoreCase("00")) {
                    ds.twsConnection = SwitchState.OFF;
                } else {
                    ds.twsConnection = SwitchState.ON;
                }

            }
            break;
            // This case has no braces, so multiAiStatus stays in scope for the rest of the switch.
            case "35":
                ds.statusType = CommandType.MULTI_AI;
                String multiAiStatus = msg.substring(8, 10);
                ds.multiAi = parseMultiAi(multiAiStatus);
                Logger.info(TAG, "classify command, reqStatus, multi Ai: " + multiAiStatus +
                        "----" + ds.multiAi);
                break;
            case "36": {
                String connectionStatus = msg.substring(8, 10);
                // When the status reads OFF, closeLink() is called. No statusType is set for this
                // case, so ds goes out with its defaults.
                SwitchState connectionSwitchState = parseOnOff(connectionStatus);
                if(connectionSwitchState==SwitchState.OFF){
                    if (connection!=null){
                        connection.closeLink();
                    }
                }
                Logger.info(TAG, "classify command, reqStatus, connection status: " + connectionStatus + "----" + connectionSwitchState);
            }
            break;
        }
        return ds;
    }



    /**
     * Reads fixed byte offsets from the raw frame. Each field is set only when the frame is long
     * enough to hold it, so a short frame returns a partly filled DeviceInfo. The field names
     * differ from the logged labels, and the code below follows the offsets.
     */
    private DeviceInfo parseDeviceInfo(byte[] bdata) {
        DeviceInfo di = new DeviceInfo();
        // 19 bytes covers the 16 name bytes at offsets 3 to 18. They are decoded with the platform
        // default charset, and any padding bytes stay in the string.
        if (bdata.length >= 16 + 2 + 1) {
            byte[] nameHex = new byte[16];
            System.arraycopy(bdata, 2 + 1, nameHex, 0, 16);
            di.model = new String(nameHex);
            Logger.info(TAG, "classify command, retDevInfo, deviceName: " + di.model);
        }
        if (bdata.length >= 21) {
            // Bytes 19 and 20 are read low byte first and stored as a decimal string. For example,
            // 0x34 then 0x12 gives "4660".
            di.firmware = String.valueOf(((bdata[20] & 0xFF) << 8) | ((int) (bdata[19] & 0xFF)));
            Logger.info(TAG, "classify command, retDevInfo, productId: " + di.firmware);
        }
        if (bdata.length >= 22) {
            di.serial = String.valueOf(bdata[21] & 0xFF);
            Logger.info(TAG, "classify command, retDevInfo, modeId: " + di.serial);
        }
        // di.state is created only in this block. The later blocks that write into it require
        // lengths of 34 and 38, which always include this one, so state exists by then.
        if (bdata.length >= 23) {
            // Byte 22 packs a charging flag in its top bit and a level from 0 to 127 in its low
            // seven bits. These go into the muted and volume fields.
            int tmp = (bdata[22] & 0x80) >> 7;
            boolean isBatteryChargingMaster = tmp == 1;
            int batteryLevelMaster = bdata[22] & 0x7F;
            di.state = new AudioState();
            di.state.setMuted(isBatteryChargingMaster);
            di.state.setVolume(batteryLevelMaster);
            Logger.info(TAG, "classify command, retDevInfo, batteryChargingMaster: " + di.state.isMuted() + ", batteryLevel Master: " + di.state.getVolume());
        }
        if (bdata.length >= 29) {
            // Bytes 23 to 28 are written in reverse order as colon-separated two-digit lowercase
            // hex. For example, bytes 01 to 06 give 06:05:04:03:02:01.
            di.vendor = String.format("%02x", bdata[28]) + ":" + String.format("%02x", bdata[27])
                    + ":" + String.format("%02x", bdata[26]) + ":" + String.format("%02x",
                    bdata[25]) + ":" + String.format("%02x", bdata[24])
                    + ":" + String.format("%02x", bdata[23]);
            Logger.info(TAG, "classify command, retDevInfo, mac: " + di.vendor);
        }
        if (bdata.length >= 32) {
            // Bytes 29 to 31 are masked to unsigned values and joined with dots, such as 2.1.5.
            di.label = (bdata[29] & 0xFF) + "." + (bdata[30] & 0xFF) + "." + (bdata[31] & 0xFF);
            Logger.info(TAG, "classify command, retDevInfo, firmwareVersion: " + di.label);
        }
        if (bdata.length >= 34) {
            // Bytes 32 and 33 use the same split as byte 22. The left pair goes into locked and
            // level, and the right pair into active and gain.
            int tmp = (bdata[32] & 0x80) >> 7;
            boolean isBatteryChargingLeft = tmp == 1;
            int batteryLevelLeft = bdata[32] & 0x7F;
            di.state.setLocked(isBatteryChargingLeft);
            di.state.setLevel(batteryLevelLeft);
            Logger.info(TAG, "classify command, retDevInfo, batteryChargingLeft: " + di.state.isLocked() + ", batteryLevel Left: " + di.state.getLevel());
            tmp = (bdata[33] & 0x80) >> 7;
            boolean isBatteryChargingRight = tmp == 1;
            int batteryLevelRight = bdata[33] & 0x7F;
            di.state.setActive(isBatteryChargingRight);
            di.state.setGain(batteryLevelRight);
            Logger.info(TAG, "classify command, retDevInfo, batteryChargingRight: " + di.state.isActive() + ", batteryLevel Right: " + di.state.getGain());
        }
        if (bdata.length >= 38) {
            // Two little-endian 16-bit values, taken from bytes 34 and 35 and from bytes 36 and
            // 37.
            int balanceLeft = (bdata[35] & 0xFF) << 8 | (bdata[34] & 0xFF);
            di.state.setLeftBalance(balanceLeft);
            Logger.info(TAG, "classify command, retDevInfo, currentVoltageLeft: " + di.state.getLeftBalance());
            int balanceRight = (bdata[37] & 0xFF) << 8 | (bdata[36] & 0xFF);
            di.state.setRightBalance(balanceRight);
            Logger.info(TAG, "classify command, retDevInfo, currentVoltageRight: " + di.state.getRightBalance());
        }
        return di;
    }

    /**
     * The ack is posted rather than written directly, so it goes out on the main looper after the
     * current handleResponse call, in order with the other posted writes.
     */
    private void sendEqAck() {
        Message msg = new Message();
        msg.what = MSG_EQ_ACK;
        msg.obj = "aa43";
        handler.sendMessage(msg);
    }

    /**
     * A non-static inner class, so it reads the outer connection field at the moment each message
     * runs.
     */
    private class EqMessageHandler extends Handler {
        EqMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If there is no connection, the posted write is dropped.
            if (connection == null) {
                return;
            }
            switch (msg.what) {
                case MSG_EQ_ACK:
                    CommandFactory req = new CommandFactory();
                    // The same success ack for the custom EQ command is written for every packet,
                    // whatever the packet held.
                    byte[] buff = req.buildAck(CommandId.CMD_ID_CUSTOM_EQ, AckStatus.SUCCESS);
                    connection.write(buff);
                    break;
                case MSG_SEND_EQ_DATA:
                    byte[] buf;
                    Logger.info(TAG, "msg send eq settings data");
                    try {
                        // The current command is read when the message runs, not when the ack
                        // arrived. Any exception, including a null command, is printed and leaves
                        // sendIndex unchanged.
                        BleCommand sendCommand = connection.getCurrentCommand();
                        // handleResponse posts only while sendIndex is at most the package count.
                        // So an index below the count writes that data packet, and an index equal
                        // to the count writes the finish packet.
                        if (sendCommand.getSendIndex() < CommandEncoder.getPackageCount(sendCommand.getData())) {
                            buf = CommandEncoder.buildEqPacket(sendCommand.getData(), sendCommand.getSendIndex());
                            connection.write(buf);
                        } else {
                            buf = CommandEncoder.buildFinishPacket();
                            connection.write(buf);
                        }
                        // Advancing the index after the write means the next ack of 41 sends the
                        // following packet, or the finish packet once all data packets are out.
                        sendCommand.setSendIndex(sendCommand.getSendIndex() + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
