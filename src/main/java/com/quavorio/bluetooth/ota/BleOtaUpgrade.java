/*
 * Drives a Bluetooth LE firmware upgrade of either a stereo device or a pair of ear buds. It asks
 * the device for its side and version, picks an apply mode, may run a breakpoint (resume) check,
 * sends a config block, then streams the image segment by segment and confirms the overwrite. Work
 * is split across two Android handlers: CommandHandler, on a private HandlerThread, builds and
 * writes packets, while EventHandler, on the main looper, reports progress and turns delayed
 * timeout messages back into command messages. onReceive parses each device reply under stateLock
 * and, using the opcode and the mode counters, posts the next command. Resume data is kept in
 * SpHelper preferences, and prepare must run first because it creates the work thread that
 * sendDelayed posts to.
 */
package com.quavorio.bluetooth.ota;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.quavorio.bluetooth.core.BleCommand;
import com.quavorio.bluetooth.req.CommandFactory;
import com.quavorio.bluetooth.utils.ByteUtils;
import com.quavorio.bluetooth.utils.PacketUtils;
import com.quavorio.bluetooth.utils.SpHelper;
import com.quavorio.log.Logger;

import app.bluetooth.callback.BluetoothEventListener;
import app.bluetooth.model.DeviceStatus;
import app.bluetooth.model.PendingRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import listeningmode.CommandType;
import listeningmode.OtaEvent;
import listeningmode.Priority;
import listeningmode.WriteResult;
import protocol.OtaProtocol;

/**
 * Serves both as the upgrade driver, through OtaManager, and as the connection's
 * BluetoothEventListener. prepare registers this object with setBleListener, and onFailed gives
 * the listener slot back to the inherited listener.
 */
public class BleOtaUpgrade extends OtaManager implements BluetoothEventListener {
    /**
     * Used as the log tag and also as the name of the HandlerThread created in initWorkThread.
     */
    protected final String tag = BleOtaUpgrade.class.getSimpleName();


    // command handler messages
    private static final int MSG_LOAD_OTA_CONFIG = 0x90;
    /**
     * The 0x8x and 0x9x codes below are posted to commandHandler through sendDelayed. They are
     * kept apart from the small event codes of eventHandler because timeout messages carry one of
     * them in arg2 and forward it.
     */
    private static final int MSG_START_OTA_CONFIG = 0x91;
    // send the next ota config packet
    private static final int MSG_OTA_CONFIG_NEXT = 0x92;
    // reset the flash read offset
    private static final int MSG_RESET_PACKET = 0x93;

    /**
     * Dispatches requestBuildInfo, which writes a short flash read request.
     */
    private static final int MSG_GET_BUILD_INFO = 0x9c;
    private static final int MSG_RESERVED_157 = 0x9D;
    // ear bud pair time out
    private static final int MSG_PAIR_TIMEOUT = 0x9e;
    /**
     * When handled, this fails the upgrade with ERROR_CODE_3.
     */
    private static final int MSG_MTU_SEND_FAILED = 0x9f;

    /**
     * These values, together with STEP_1, STEP_3, LEVEL_1 and -1, are the values dualApply takes
     * and that are saved under key_ota_upgrade_way. Going by the code's own comments and logs: 0
     * left only, 1 right only, 2 both ear buds in one pass, 3 both ear buds in two steps, 4 old
     * stereo, 5 nothing to resume, -1 stereo.
     */
    private static final int WAY_LEFT_ONLY = 0x00;
    private static final int WAY_IN_ONE = 0x02;
    private static final int WAY_STEREO_OLD = 0x04;
    private static final int WAY_DEFAULT = 0x05;
    private static final int WAY_6 = 0x06;
    private static final int WAY_7 = 0x07;

    // image apply targets
    private static final byte APPLY_NONE = 0x00;
    /**
     * Second byte of the 0x90 apply request in handleApplyTheImage. The left bit and the right bit
     * combine, so 0x01 | 0x10 gives APPLY_BOTH, 0x11.
     */
    private static final byte APPLY_LEFT = 0x01;
    private static final byte APPLY_RIGHT = 0x10;
    private static final byte APPLY_BOTH = 0x11;

    /**
     * Small integers reused for several fields. earBudSide holds 0 for a stereo device, 1 when
     * connected to the left ear bud and 2 when connected to the right. dualStep, savedStep and the
     * stored segment default are also compared against these values.
     */
    private static final int STEP_UNSET = -1;
    private static final int STEP_0 = 0;
    private static final int STEP_1 = 1;
    private static final int STEP_2 = 2;
    private static final int STEP_3 = 3;
    private static final int STEP_4 = 4;
    private static final int STEP_5 = 5;


    /**
     * deviceKind is set to LEVEL_1 for a stereo device and LEVEL_2 for an ear bud pair. It is
     * passed to PacketUtils, and openInputStream checks it.
     */
    private static final int LEVEL_1 = 1;
    private static final int LEVEL_2 = 2;
    private static final int LEVEL_0 = 0;


    /**
     * Compared against status bytes in replies: 1 means accepted and 0 means rejected in the 0x83
     * segment reply.
     */
    private static final int LEVEL_1B = 1;
    private static final int LEVEL_2B = 2;
    private static final int LEVEL_0B = 0;


    /**
     * LEVEL_1C switches readMode to flash-content reading, and LEVEL_0C is the base version bits
     * of the config flags byte.
     */
    private static final int LEVEL_0C = 0;
    private static final int LEVEL_1C = 1;
    private static final int LEVEL_2C = 2;


    // event handler messages
    private static final int MSG_UPDATE_PROGRESS = 1;
    /**
     * Both info timeouts end up in the same EventHandler case, which forwards msg.arg2 to
     * commandHandler.
     */
    private static final int MSG_SEND_INFO_TIME_OUT = 2;
    private static final int MSG_FILE_INFO_TIME_OUT = 3;
    private static final int MSG_UPDATE_RESULT_INFO = 4;
    private static final int MSG_UPDATE_OTA_DUAL_FILE_INFO = 6;
    private static final int MSG_UPDATE_BT_CONNECTED_ADDRESS = 8;
    private static final int MSG_UPDATE_BT_NAME = 9;

    /**
     * Parsed as hex, 0x0400 is 1024. readFwVersion uses it as the number of data bytes to collect,
     * and readVersionAddress copies its bytes into the length field of the read request.
     */
    private static final String FW_VERSION_ADDRESS = "0400";
    /**
     * Armed for 3 s by handleGetCurrentVersion and cancelled by the device info reply. If it
     * fires, the way is stored as WAY_STEREO_OLD and the upgrade fails with ERROR_CODE_13.
     */
    private static final int MSG_GET_FW_TIMEOUT = 0x10;
    private static final String EMPTY_STRING = "";

    /**
     * Armed for 5 s after a breakpoint check. When it fires, its arg2 (MSG_SEND_FILE_INFO) is
     * forwarded, so a device that never answers gets a fresh transfer.
     */
    private static final int MSG_RESUME_TIMEOUT = 0x11;
    /**
     * Armed for 15 s by prepare when isCheck is set. onRequest removes it as soon as an
     * OTA_UPGRADE_STATUS reply arrives; if it fires, the upgrade fails with ERROR_CODE_14.
     */
    private static final int MSG_STATUS_TIMEOUT = 0x12;
    /**
     * Posted by saveFlashContent once a full flash dump has been written out; the handler only
     * logs it.
     */
    private static final int MSG_UPDATE_FLASH_ITEM = 0x13;

    private static final int MSG_RESERVED_128 = 0x80;

    /**
     * Scheduled through sendTimeout, so it reaches commandHandler by way of eventHandler. When
     * handled, it fails the upgrade with ERROR_CODE_9.
     */
    private static final int MSG_PACKET_TIMEOUT = 0x81;
    /**
     * MSG_LOAD_FILE builds the older fixed 256-byte packet layout, and MSG_START_OTA then switches
     * to state 5 and sends the first chunk.
     */
    private static final int MSG_LOAD_FILE = 0x82;
    private static final int MSG_START_OTA = 0x83;
    private static final int MSG_OTA_NEXT = 0x84;
    /**
     * Sends the file info request. Its 3 s timeout falls back to MSG_LOAD_FILE.
     */
    private static final int MSG_SEND_FILE_INFO = 0x85;

    /**
     * Builds the segmented packet layout sized by the MTU; it is posted after a 0x8701 reply and
     * on segment verify retries.
     */
    private static final int MSG_LOAD_FILE_NEW_PROFILE = 0x86;

    // resend msg
    private static final int MSG_RESEND = 0x88;

    // resume check, ask for random code or segment data from ear bud
    private static final int MSG_RESUME_CHECK = 0x8C;

    /**
     * Posted by onConnected; handleGetCurrentVersion then asks the device for its side and
     * versions.
     */
    private static final int MSG_SEND_HW_INFO = 0x8E;

    // apply the image
    private static final int MSG_APPLY_IMAGE = 0x99;
    // apply change
    private static final int MSG_APPLY_CHANGE = 0x9A;
    // overwrite confirm
    private static final int MSG_OVERWRITE_CONFIRM = 0x9B;

    /**
     * Each is matched against the whole reply by ByteUtils.matches. ACK_1122 moves on to the next
     * segment and updates progress, while ACK_3344 only restarts the chunk index.
     */
    private static final byte[] ACK_1122 = new byte[]{0x11, 0x22};
    private static final byte[] ACK_3344 = new byte[]{0x33, 0x44};
    private static byte[] EMPTY_BYTES = new byte[]{};

    /**
     * Set from byte 5 of the device info reply and read by handleApplyTheImage and openInputStream
     * on the work thread.
     */
    private volatile int earBudSide = STEP_0;
    /**
     * Set true when the device info reply arrives and false after a successful upgrade;
     * readyOtaDual sends nothing when it is false.
     */
    private boolean resumeEnabled = false;
    /**
     * Loaded from key_ota_upgrade_step by checkResumeState. readyOtaDual resumes a two-step
     * upgrade at step 1 only when this equals 1, and otherwise starts over at step 0.
     */
    private int savedStep = STEP_UNSET;
    /**
     * Loaded from key_ota_upgrade_way, defaulting to WAY_DEFAULT, which checkResumeState treats as
     * nothing to resume.
     */
    private int resumeWay = WAY_DEFAULT;

    /**
     * State values used here: 0 after success, 2 ready once connected or after the device info
     * reply, 5 while image chunks are sent, 6 after failure, 7 while config packets are sent.
     * otaNext acts only in state 5, and otaConfigNext only in state 7.
     */
    private volatile int otaState = 0;
    /**
     * Index of the current segment in otaPackets. Acks advance it, and progress is packetCount *
     * 100 / otaPackets.length.
     */
    private int packetCount = 0;
    /**
     * Index of the next chunk within the current segment. Every segment-level reply resets it to
     * 0, so the following otaNext starts a segment from its first chunk.
     */
    private int subIndex = 0;
    /**
     * True only while packets come from loadFileForNewProfile. When false, otaNext declares
     * success as soon as the last packet is written, without a device reply.
     */
    private boolean supportNewProfile = false;

    /**
     * Index of the next config packet. It equals configPackets.length once all have been written,
     * and onFailed and the success paths reset it to 0.
     */
    private int configPacketIndex = 0;

    // ota total package count
    private int totalPacketCount = 0;
    /**
     * Held by onReceive, otaNext, otaConfigNext and scheduleNext, so that handling a reply and
     * writing a packet do not interleave their updates of the counters.
     */
    private final Object stateLock = new Object();
    /**
     * Set by sendFileInfo and used only in the speed figures of the result logs. Zero makes
     * onFailed log "Disconnected".
     */
    private long fileSize = 0;

    // all ota attempts
    private int totalCount = 0;

    // all failed ota attempts
    private int failureCount = 0;

    /**
     * Counts 0x8404 segment verify errors. The first two trigger a reload and resend; the third
     * clears the counter and fails with ERROR_CODE_7.
     */
    private int segmentErrorCount = 0;

    /**
     * Current apply mode (see the way values above). The reply branches are mostly chosen by this
     * field together with one of the step counters below.
     */
    private int dualApply = WAY_DEFAULT;
    private byte applyImage = APPLY_NONE;
    /**
     * Two-step progress: -1 for none, 0 while the first ear bud is written, 1 for the second, 2
     * once the apply change is sent. onFailed saves it under key_ota_upgrade_step before resetting
     * it.
     */
    private int dualStep = -1;

    /**
     * 0 until the device info reply arrives. openInputStream treats 0 and 1 alike and opens the
     * file without looking at the mode.
     */
    private int deviceKind = 0;
    /**
     * In WAY_IN_ONE mode most requests get two replies. The first sets this to 1 and is otherwise
     * ignored; the second resets it to 0 and acts. handleApplyTheImage sets it to -1 for ear bud
     * steps 0 and 1, so replies then fall into the branches that test neither 0 nor 1.
     */
    private int inOneStep = 0;
    /**
     * Two-reply toggle for 0x91 replies in two-step mode. The first reply sets it to 1, and the
     * second clears it and confirms the overwrite.
     */
    private int applyPending = 0;
    /**
     * Set to 1 after the first ear bud of a two-step upgrade verifies and to 2 after the second;
     * the 0x91 branches wait for 2.
     */
    private int twoStepFlag = 0;
    /**
     * Two-reply toggle for the 0x93 overwrite reply in in-one and two-step modes. Success or
     * failure is decided only on the second reply.
     */
    private int overwriteConfirm = 0;

    // ota flash buffer
    private int flashFilledBytes = 0;
    /**
     * Raw byte count expected for a flash dump, at 129 raw bytes per 128 data bytes.
     * saveFlashContent finishes only when flashFilledBytes hits it exactly.
     */
    private int flashTotalBytes = 0;

    // read version
    private int fwFilledBytes = 0;
    /**
     * Set to 1032 by readFwVersion. The version block is parsed only when fwFilledBytes reaches it
     * exactly.
     */
    private int fwTotalBytes = 0;

    /**
     * saveFlashContent does nothing while this is null.
     */
    private String outputPath = null;
    /**
     * Chooses how 0x8A data replies are parsed. It starts at 2 (version address);
     * readVersionAddress switches it to 0 (firmware version block), and parseVersionInfo switches
     * it to 1 (flash dump).
     */
    private int readMode = 2;

    // raw version data, the first byte of each 129-byte block is stripped
    private byte[] fwRawBuffer = new byte[1032];
    /**
     * Holds the 1024 data bytes left after the first byte of each of the 8 raw 129-byte blocks is
     * dropped.
     */
    private byte[] fwBuffer = new byte[1024];

    /**
     * Both buffers are allocated by parseVersionInfo from the dump size: the raw one at size * 129
     * / 128 bytes and the data one at size bytes.
     */
    private byte[] flashBuffer;
    private byte[] flashData;

    // for resume function in dual ear bud ota
    private int earBudStep = STEP_UNSET;
    /**
     * Breakpoint offsets reported by the left and right ear bud during an in-one resume. The
     * transfer resumes only when both are equal and nonzero.
     */
    private int leftSegment = 0;
    private int rightSegment = 0;
    /**
     * Bytes per one-percent segment. A stored breakpoint offset divided by it gives the segment to
     * resume at.
     */
    private int packNum = 0;

    /**
     * Created by initWorkThread, so it is null until prepare has run, and every sendDelayed call
     * needs it.
     */
    private CommandHandler commandHandler;
    private HandlerThread workThread;
    /**
     * Bound to the main looper at construction, so progress callbacks and timeout handling run on
     * the main thread.
     */
    private EventHandler eventHandler = new EventHandler(Looper.getMainLooper());

    /**
     * Indexed as [segment][chunk][bytes]. loadFile stores one chunk per segment.
     * loadFileForNewProfile stores MTU-sized chunks plus a trailing packet per segment, followed
     * by a final one-byte end segment.
     */
    private byte[][][] otaPackets;
    /**
     * One entry per MTU-sized piece of the 92-byte config block, each prefixed with 0x86.
     */
    private byte[][] configPackets;
    /**
     * Set by prepare; every SpHelper read and write in this class uses it.
     */
    private Context appContext;

    @Override
    public String getDeviceName() {
        // Always returns null.
        Logger.debug(tag, "getConnectedBleMac ble ota break point");
        return null;
    }

    @Override
    public void onMtuChanged(int mtu) {
        // Stores the reported MTU in the inherited field; loadOtaConfig and loadFileForNewProfile
        // size packets from getMtu().
        this.mtu = mtu;
    }

    @Override
    public void onLevelChanged(OtaEvent e, float param, int err) {
        // Any level event is taken to mean the link is ready, so the device info request is sent
        // and otaState becomes 2.
        onConnected();
    }

    @Override
    public void onConnectionChanged(BluetoothDevice device, boolean connect) {
        notifyDevice(device, connect);
    }

    @Override
    public void notifyData(OtaEvent e, float param, int err) {
        // On OtaEvent.Fail, also clears the connection's doing-OTA flag after the base class has
        // been notified.
        super.notifyData(e, param, err);

        if (OtaEvent.Fail == e) {
            if (null != connection) {
                connection.setDoingOta(false);
            }
        }
    }

    @Override
    public void onError(int err) {
        // Receives a GATT status. When the upgrade has started and the status is GATT_SUCCESS, the
        // last write is taken as complete, and scheduleNext queues the next image or config
        // packet.
        if (started && err == BluetoothGatt.GATT_SUCCESS) {
            Logger.debug(tag, "onWritten " + "SUCCESS");
            scheduleNext();
        } else {
            Logger.debug(tag, "onWritten " + "return false" + " status is " + err);
        }
    }

    @Override
    public boolean onRequest(BluetoothDevice device, PendingRequest pendingRequest) {
        // A null request is logged and reported as handled.
        if (pendingRequest == null) {
            Logger.warn(tag, "onReceive data retResponse is null");
            return true;
        }
        Object obj = pendingRequest.payload;
        // Raw byte payloads go to onReceive, and its return value becomes this method's result;
        // any other payload is cast to DeviceStatus.
        if (obj instanceof byte[]) {
            return onReceive((byte[]) obj);
        }

        DeviceStatus status = (DeviceStatus) obj;
        if (status.statusType == CommandType.OTA_UPGRADE_STATUS) {
            // Any OTA_UPGRADE_STATUS reply ends the 15 s status wait, even when its status is not
            // one of the cases below.
            eventHandler.removeMessages(MSG_STATUS_TIMEOUT);
            switch (status.upgradeStatus) {
                case UPGRADE_AVAILABLE:
                    // The device can take an upgrade, so writing is enabled by marking started and
                    // calling startOta.
                    started = true;
                    Logger.warn(tag, "UPGRADE_AVAILABLE getOtaWriteCharacter");
                    connection.startOta();
                    return true;
                case JBL_IS_UPGRADING:
                    Logger.info(tag, "onRetReceived acme is upgrading, ota failed error code 11");
                    onFailed(OtaErrorCode.ERROR_CODE_11);
                    return true;
                case GA_IS_UPGRADING:
                    Logger.info(tag, "onRetReceived ga is upgrading, ota failed error code 10");
                    onFailed(OtaErrorCode.ERROR_CODE_10);
                    return true;
                default:
                    break;
            }
        }

        Logger.warn(tag, "onReceive data retResponse is not byte array");
        return true;
    }

    @Override
    public void prepare(Context context, String path, boolean isCheck) {
        // Order matters: init creates the work thread, which the commands below need. The listener
        // is registered before any request goes out, so replies reach onRequest.
        super.prepare(context, path, isCheck);
        this.appContext = context;
        notifyProgress(0);
        init();
        connection.setBleListener(this);
        file = new File(path);

        Logger.debug(tag, "startBleOtaUpgrading isCheck: " + isCheck + ",file length: " + file.length());

        // With isCheck, the device is first asked for its upgrade status, and startOta waits for
        // an UPGRADE_AVAILABLE reply; without it, writing starts at once.
        if (isCheck) {
            // check the ota upgrade status by send command
            BleCommand command = new BleCommand(Priority.LOW, new CommandFactory().getDeviceStatus(CommandType.OTA_UPGRADE_STATUS), false);
            connection.writeCommand(command);
            // If no status reply arrives within 15 s, MSG_STATUS_TIMEOUT fails the upgrade.
            eventHandler.sendEmptyMessageDelayed(MSG_STATUS_TIMEOUT, 15000L);
        } else {
            started = true;
            connection.startOta();
        }
    }

    protected void onDestroy() {
        // Resets the in-one and two-step markers, drops pending info timeouts and queued chunk
        // sends, then stops the work thread's looper.
        Logger.debug(tag, "onDestroy");
        inOneStep = 0;
        dualApply = WAY_DEFAULT;
        dualStep = -1;

        if (eventHandler != null) {
            eventHandler.removeMessages(MSG_FILE_INFO_TIME_OUT);
            eventHandler.removeMessages(MSG_SEND_INFO_TIME_OUT);
        }

        if (commandHandler != null) {
            commandHandler.removeMessages(MSG_OTA_NEXT);
            commandHandler.removeMessages(MSG_OTA_CONFIG_NEXT);
        }

        // quit discards any messages still queued on the work thread.
        if (workThread != null && workThread.isAlive()) {
            workThread.quit();
        }
    }

    private void init() {
        // Stores false under key_firmware_type. onReceive and scheduleNext read that value as
        // isOld, so after init the next chunk is gated by isReady() or ack_enable.
        Logger.debug(tag, "init");
        SpHelper.put(appContext, "key_firmware_type", false);

        // Must run before anything calls sendDelayed, since that method posts to commandHandler.
        initWorkThread();

        initAckEnable();
    }

    // handles a raw response from the device
    public boolean onReceive(byte[] data) {
        // Chooses a branch by the reply's first byte or by a pattern match, and in most branches
        // also by dualApply and a step counter. Returns false only from the two in-one file info
        // branches that return early. Every other path returns true, including an exception such
        // as a too-short array, which is caught and logged.
        try {
            Logger.debug(tag, "received data = " + ByteUtils.toLogString(data));
            // Both flags are read once per reply, before stateLock is taken.
            boolean isOld = (Boolean) SpHelper.get(appContext, "key_firmware_type", true);
            boolean ack_enable = (Boolean) SpHelper.get(appContext, "key_ack_enable", false);
            Logger.debug(tag, "received isOld = " + isOld);
            synchronized (stateLock) {
                // A 0x8B reply sends the next chunk at once when acks are enabled or the firmware
                // is not marked old.
                if ((data[0] & 0xff) == 0x8B) {
                    Logger.info(tag, "received 0x8b ack_enable: " + ack_enable + ",isOld: " + isOld);

                    if (ack_enable || !isOld) {
                        removeTimeout();
                        sendDelayed(MSG_OTA_NEXT, 0L);
                    }
                } else if (ByteUtils.matches(ACK_1122, data)) {
                    // Second ack in in-one mode: the segment is done, so the next segment begins
                    // at chunk 0. With 101 segments, the 50th ack reports 50 * 100 / 101, about
                    // 49.5 percent.
                    if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                        Logger.info(tag, "received 0x1112 ear bud in one, response ok 1");
                        inOneStep = 0;
                        removeTimeout();

                        subIndex = 0;
                        packetCount++;
                        notifyProgress((packetCount * 100.0F) / otaPackets.length);

                        // The same gate scheduleNext uses: send the next chunk here only if
                        // isReady() or the firmware is old without acks; otherwise the write
                        // callback path sends it.
                        if (isReady() || (isOld && !ack_enable)) {
                            sendDelayed(MSG_OTA_NEXT, 0L);
                        }
                    } else if (dualApply == WAY_IN_ONE && inOneStep == 0) {
                        Logger.info(tag, "received 0x1112 ear bud in one, response ok 0");
                        removeTimeout();
                        inOneStep = 1;
                    } else {
                        Logger.info(tag, "received 0x1112 else, ack_enable:" + ack_enable);
                        removeTimeout();
                        subIndex = 0;
                        packetCount++;
                        notifyProgress((packetCount * 100.0F) / otaPackets.length);

                        if (isReady() || (isOld && !ack_enable)) {
                            sendDelayed(MSG_OTA_NEXT, 0L);
                        }
                    }
                } else if (ByteUtils.matches(ACK_3344, data)) {
                    // ACK_3344 never advances packetCount; the next otaNext call starts the same
                    // segment over from chunk 0.
                    if (dualApply == WAY_IN_ONE && inOneStep == 0) {
                        Logger.info(tag, "received 0x3344 ear bud in one, response ok 0");
                        removeTimeout();
                        inOneStep = 1;
                    } else if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                        Logger.info(tag, "received 0x3344 ear bud in one, response ok 1");
                        inOneStep = 0;
                        removeTimeout();
                        subIndex = 0;

                        if (isReady() || (isOld && !ack_enable)) {
                            sendDelayed(MSG_OTA_NEXT, 0L);
                        }
                    } else {
                        Logger.info(tag, "received 0x3344 else");
                        removeTimeout();
                        subIndex = 0;
                        if (isReady() || (isOld && !ack_enable)) {
                            sendDelayed(MSG_OTA_NEXT, 0L);
                        }
                    }

                } else if (ByteUtils.startsWith(data, new byte[]{})) {
                    // Second reply in in-one mode: the config block is loaded next, and the method
                    // returns false to its caller.
                    if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                        Logger.info(tag, "received 0x818242455354 ear bud in one, response ok 1");
                        inOneStep = 0;
                        sendDelayed(MSG_LOAD_OTA_CONFIG, 0L);
                        return false;
                    } else if (dualApply == WAY_IN_ONE && inOneStep == 0) {
                        Logger.info(tag, "received 0x818242455354 ear bud in one, response ok 0");
                        inOneStep = 1;
                        eventHandler.removeMessages(MSG_FILE_INFO_TIME_OUT);
                        // Bytes 5-6 and 7-8 are little-endian software and hardware versions,
                        // logged in hex.
                        int softwarenumref = (data[5] & 0xFF) | ((data[6] & 0xFF) << 8);
                        int hardwarenumref = (data[7] & 0xFF) | ((data[8] & 0xFF) << 8);

                        Logger.info(tag, "received softwareVersion " + Integer.toHexString(softwarenumref)
                                + "; hardwareVersion " + Integer.toHexString(hardwarenumref));

                        // Bytes 9-10 give the MTU, little endian; for example 0xF4, 0x00 gives
                        // 244. The value is also saved to preferences, which loadFileForNewProfile
                        // reads back when resuming.
                        this.mtu = ((data[9] & 0xFF) | ((data[10] & 0xFF) << 8));
                        SpHelper.put(appContext, "", this.mtu);
                        int mtu = (int) SpHelper.get(appContext, "", 0);
                        Logger.debug(tag, "received mtu 1 " + mtu);
                        return false;
                    } else {
                        Logger.info(tag, "received 0x818242455354 else");
                        eventHandler.removeMessages(MSG_FILE_INFO_TIME_OUT);
                        int softwarenumref = (data[5] & 0xFF) | ((data[6] & 0xFF) << 8);
                        int hardwarenumref = (data[7] & 0xFF) | ((data[8] & 0xFF) << 8);

                        Logger.info(tag, "received softwareVersion " + Integer.toHexString(softwarenumref)
                                + "; hardwareVersion " + Integer.toHexString(hardwarenumref));

                        this.mtu = ((data[9] & 0xFF) | ((data[10] & 0xFF) << 8));

                        SpHelper.put(appContext, "", this.mtu);
                        int mtu = (int) SpHelper.get(appContext, "", 0);
                        Logger.debug(tag, "received mtu 2 " + mtu);
                        // Outside in-one mode a single reply is enough, so config loading follows
                        // at once.
                        sendDelayed(MSG_LOAD_OTA_CONFIG, 0L);
                    }

                } else if ((data[0] & 0xff) == 0x83) {
                    // A four-byte 0x83 reply with 0x84 at index 2 carries the segment verify
                    // result in byte 3: 1 leads to the overwrite confirm, and 0 fails with
                    // ERROR_CODE_4.
                    if (data.length == 4 && (data[2] & 0xff) == 0x84) {
                        if (dualApply == WAY_IN_ONE && inOneStep == 0) {
                            Logger.debug(tag, "received 0x83xx84xx ear bud in one, response ok 0");
                            inOneStep = 1;
                        } else if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                            Logger.debug(tag, "received 0x83xx84xx ear bud in one, response ok 1");
                            inOneStep = 0;
                            removeTimeout();
                            if ((data[3] & 0xff) == 1) {
                                Logger.debug(tag, "received 0x83xx8401 ear bud in one, response ok 1");
                                sendDelayed(MSG_OVERWRITE_CONFIRM, 0L);
                            } else if ((data[3] & 0xff) == 0) {
                                Logger.debug(tag, "received 0x83xx8400 ear bud in one, response ok 1, ota failed error code 4");
                                onFailed(OtaErrorCode.ERROR_CODE_4);
                            }

                            subIndex = 0;

                        } else if (dualApply == WAY_LEFT_ONLY || dualApply == STEP_1) {
                            Logger.debug(tag, "received 0x83xx8400 left/right ear bud only");

                            sendDelayed(MSG_OVERWRITE_CONFIRM, 0L);
                            subIndex = 0;

                        } else if (dualApply == WAY_STEREO_OLD) {
                            Logger.debug(tag, "received 0x83xx8400 onOtaOver stereo old version");

                            // The old stereo mode ends the upgrade here as a success.
                            onOtaSuccess();
                            subIndex = 0;

                        } else {
                            Logger.debug(tag, "received 0x83xx8400 else");
                            removeTimeout();
                            if ((data[3] & 0xff) == 1) {
                                sendDelayed(MSG_OVERWRITE_CONFIRM, 0L);
                            } else if ((data[3] & 0xff) == 0) {
                                Logger.info(tag, "on ret received 0x83xx8400 else, ota failed error code 4");
                                onFailed(OtaErrorCode.ERROR_CODE_4);
                            }

                            subIndex = 0;
                        }
                    } else {
                        // Any other 0x83 reply is handled 200 ms later on the work thread. Each
                        // path that does not return clears subIndex and posts MSG_OTA_NEXT, so the
                        // data Runnable decides whether the next or the same segment follows.
                        commandHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A reply without a status byte cannot be classified and is
                                // dropped; no chunk is scheduled.
                                if (data.length < 2) {
                                    Logger.warn(tag, "received 0x83 without status byte");
                                    return;
                                }
                                // A two-byte 0x8301 accepts the segment: packetCount advances, so
                                // the next otaNext starts the following segment.
                                if (((data[1] & 0xFF) == LEVEL_1B) && (data.length == 2)) {
                                    if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                                        Logger.debug(tag, "received 0x8301 ear bud in one, response ok 1");
                                        removeTimeout();
                                        ++packetCount;
                                        notifyProgress((packetCount * 100.0F) / otaPackets.length);
                                        inOneStep = 0;
                                    } else if (dualApply == WAY_IN_ONE && inOneStep == 0) {
                                        Logger.debug(tag, "received 0x8301 ear bud in one, response ok 0");
                                        removeTimeout();
                                        inOneStep = 1;
                                        return;
                                    } else {
                                        Logger.debug(tag, "received 0x8301 else");
                                        removeTimeout();
                                        ++packetCount;
                                        notifyProgress((packetCount * 100.0F) / otaPackets.length);
                                    }
                                } else {
                                    if (ByteUtils.startsWith(data, new byte[]{}) && data.length == 4) {
                                        if (dualApply == WAY_IN_ONE) {
                                            Logger.debug(tag, "received 0x83018301 ear bud in one");
                                            removeTimeout();
                                            ++packetCount;
                                            notifyProgress((packetCount * 100.0F) / otaPackets.length);
                                            inOneStep = 0;
                                        } else {
                                            Logger.debug(tag, "received 0x83018301 else");
                                            removeTimeout();
                                            ++packetCount;
                                            notifyProgress((packetCount * 100.0F) / otaPackets.length);
                                        }
                                    } else {
                                        // A 0x8300 rejection outside in-one mode leaves
                                        // packetCount as it is, so after the shared tail the same
                                        // segment is sent again from chunk 0. In in-one mode the
                                        // second such reply fails with ERROR_CODE_4.
                                        if ((data[1] & 0xFF) == LEVEL_0B) {
                                            removeTimeout();
                                            if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                                                notifyProgress((packetCount * 100.0F) / otaPackets.length);
                                                Logger.debug(tag, "received 0x8300 dual_in_one_response_ok_time 1");
                                                inOneStep = 0;
                                                onFailed(OtaErrorCode.ERROR_CODE_4);
                                                return;
                                            } else if ((dualApply == WAY_IN_ONE) && (inOneStep == 0)) {
                                                Logger.debug(tag, "received 8300 dual_in_one_response_ok_time 0");
                                                inOneStep = 1;
                                                return;
                                            } else {
                                                notifyProgress((packetCount * 100.0F) / otaPackets.length);
                                                Logger.debug(tag, "received 8300 else");
                                            }
                                        }
                                    }
                                }
                                subIndex = 0;
                                Logger.info(tag, "received test before time " + System.currentTimeMillis());
                                sendDelayed(MSG_OTA_NEXT, 0L);
                            }
                        }, 200L);
                    }
                } else if ((data[0] & 0xff) == 0x84) {
                    // Every 0x84 reply cancels the pending chunk or packet timeout. Byte 1 then
                    // holds the image verify result: 1 succeeds, 4 is a retriable segment error,
                    // and 0, 2, 3 and 5 fail with ERROR_CODE_7.
                    Logger.debug(tag, "received 0x84 data: " + ByteUtils.toHexString(data) + " daul apply: " + dualApply);
                    removeTimeout();
                    if ((data[1] & 0xff) == 1) {
                        if (dualApply == WAY_IN_ONE && inOneStep == 0) {
                            inOneStep = 1;
                            Logger.debug(tag, "received 0x8401 ear bud in one, response ok 0");
                            return true;
                        } else if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                            Logger.debug(tag, "received 0x8401 ear bud in one, response ok 1");
                            inOneStep = 0;
                            otaState = 0;
                            sendDelayed(MSG_OVERWRITE_CONFIRM, 0L);
                        } else if (dualStep == 0 && dualApply == 3) {
                            Logger.debug(tag, "received 0x8401 ear bud in two, step 0");
                            dualStep = 1;
                            onOtaOverDualOneStep();
                            sendDelayed(MSG_APPLY_IMAGE, 0L);
                            twoStepFlag = 1;
                            return true;
                        } else if (dualStep == 1 && dualApply == 3) {
                            Logger.debug(tag, "received 0x8401 ear bud in two, step 1");
                            twoStepFlag = 2;
                            dualStep = 2;
                            sendDelayed(MSG_APPLY_CHANGE, 0L);
                        } else if (dualApply == WAY_LEFT_ONLY || dualApply == STEP_1) {
                            Logger.debug(tag, "received 0x8401 left/right ear bud only");
                            onOtaOverSingleStep();
                            sendDelayed(MSG_OVERWRITE_CONFIRM, 0L);
                        } else if (dualApply == WAY_STEREO_OLD) {
                            Logger.debug(tag, "received 0x8401 stereo old version ");
                            sendDelayed(MSG_OVERWRITE_CONFIRM, 0L);
                        } else if (dualApply == STEP_UNSET) {
                            Logger.debug(tag, "received 0x8401 stereo");
                            sendDelayed(MSG_OVERWRITE_CONFIRM, 0L);
                        } else {
                            Logger.debug(tag, "received 0x8401 else ");
                            sendDelayed(MSG_OVERWRITE_CONFIRM, 0L);
                        }
                    } else if ((data[1] & 0xff) == 0) {
                        if (dualApply == WAY_IN_ONE && inOneStep == 0) {
                            inOneStep = 1;
                            Logger.debug(tag, "received 0x8400 ear bud in one, response ok 0");
                            return true;
                        } else if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                            Logger.debug(tag, "received 0x8400 ear bud in one, response ok 1, ota failed error code 7");
                            onFailed(OtaErrorCode.ERROR_CODE_7);
                            inOneStep = 0;
                        } else {
                            Logger.debug(tag, "received 0x8400 else, ota failed error code 7");
                            onFailed(OtaErrorCode.ERROR_CODE_7);
                        }
                    } else if ((data[1] & 0xff) == 2) {
                        if (dualApply == WAY_IN_ONE && inOneStep == 0) {
                            inOneStep = 1;
                            Logger.debug(tag, "received 0x8402 ear bud in one, response ok 0");
                            return true;
                        } else if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                            inOneStep = 0;
                            Logger.debug(tag, "received 0x8402 ear bud in one, response ok 1, ota failed error code 7");
                            onFailed(OtaErrorCode.ERROR_CODE_7);
                        } else {
                            Logger.debug(tag, "received 0x8402 else, ota failed error code 7");
                            onFailed(OtaErrorCode.ERROR_CODE_7);
                        }
                    } else if ((data[1] & 0xff) == 3) {
                        if (dualApply == WAY_IN_ONE && inOneStep == 0) {
                            Logger.debug(tag, "received 0x8403 ear bud in one, response ok 0");
                            inOneStep = 1;
                            return true;
                        } else if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                            Logger.debug(tag, "received 0x8403 ear bud in one, response ok 1, ota failed error code 7");
                            inOneStep = 0;
                            onFailed(OtaErrorCode.ERROR_CODE_7);
                        } else {
                            Logger.debug(tag, "received 0x8403 else, ota failed error code 7");
                            onFailed(OtaErrorCode.ERROR_CODE_7);
                        }
                    } else if ((data[1] & 0xff) == 4) {
                        if (dualApply == WAY_IN_ONE && inOneStep == 0) {
                            Logger.debug(tag, "received 0x8404 dual_in_one_response_ok_time 0 ");
                            inOneStep = 1;
                            return true;
                        } else if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                            inOneStep = 0;
                            // The pre-increment gives two retries: a count of 1 or 2 reloads the
                            // packets through MSG_LOAD_FILE_NEW_PROFILE, which sets packetCount
                            // from the stored segment, and 3 fails the upgrade.
                            if (++segmentErrorCount < 3) {
                                Logger.debug(tag, "received 0x8404 times resend segment_verify_error_time: " + segmentErrorCount);
                                if (packetCount > 0) {
                                    --packetCount;
                                } else {
                                    packetCount = 0;
                                }
                                sendDelayed(MSG_LOAD_FILE_NEW_PROFILE, 0L);
                            } else {
                                Logger.debug(tag, "received 0x8404 resend fail segment_verify_error_time: " + segmentErrorCount);
                                segmentErrorCount = 0;

                                // After the third error, the stored resume code is overwritten
                                // before failing, so a later breakpoint check does not reuse the
                                // code from this transfer.
                                byte[] bytes = new byte[32];
                                for (int i = 0; i < 32; ++i) {
                                    bytes[i] = 0;
                                }
                                String randomCodeStrSave = ByteUtils.toHexString(bytes);
                                SpHelper.put(appContext, "ota_resume_vertify_random_code", randomCodeStrSave);

                                Logger.debug(tag, "received 0x8404 else more than 3, ota failed error code 7");
                                onFailed(OtaErrorCode.ERROR_CODE_7);
                            }
                        } else {

                            // Outside in-one mode the same three-attempt rule applies with one
                            // reply per error.
                            if (++segmentErrorCount < 3) {
                                --packetCount;
                                sendDelayed(MSG_LOAD_FILE_NEW_PROFILE, 0L);
                            } else {
                                segmentErrorCount = 0;

                                byte[] bytes = new byte[32];
                                for (int i = 0; i < 32; ++i) {
                                    bytes[i] = 0;
                                }
                                String randomCodeStrSave = ByteUtils.toHexString(bytes);
                                SpHelper.put(appContext, "ota_resume_vertify_random_code", randomCodeStrSave);

                                Logger.debug(tag, "received 0x8404 else  more than 3 stereo, ota failed error code 7");
                                onFailed(OtaErrorCode.ERROR_CODE_7);
                            }
                        }
                    } else if ((data[1] & 0xff) == 5) {
                        if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                            inOneStep = 0;
                            Logger.debug(tag, "received 0x8405, ota failed error code 7");
                            onFailed(OtaErrorCode.ERROR_CODE_7);
                        } else if (dualApply == WAY_IN_ONE && inOneStep == 0) {
                            inOneStep = 1;
                            return true;
                        } else {
                            Logger.debug(tag, "received 0x8405 else, ota failed error code 7");
                            onFailed(OtaErrorCode.ERROR_CODE_7);
                        }
                    }
                    // Whatever the status, the next segment write starts at chunk 0.
                    subIndex = 0;
                } else if ((data[0] & 0xff) == 0x8D) {
                    // A 0x8D reply answers the breakpoint check. Both the request timeout and the
                    // 5 s resume timeout are cancelled, so the fallback to a fresh file info does
                    // not fire.
                    Logger.info(tag, "received 0x8d data: " + ByteUtils.toHexString(data));
                    removeTimeout();
                    eventHandler.removeMessages(MSG_RESUME_TIMEOUT);
                    byte[] segment_arr = ByteUtils.subBytes(data, 1, 4);
                    Logger.info(tag, "received breakpoint: " + ByteUtils.toHexString(segment_arr));
                    // An all-0xFF or all-zero offset means a fresh transfer. In in-one mode the
                    // new code is saved per ear bud, step 0 for left and step 1 for right, and the
                    // image is applied again to reach the next step. Otherwise the code is saved
                    // under the shared key and file info is sent.
                    if (ByteUtils.matches(segment_arr, new byte[]{-1, -1, -1, -1})) {
                        Logger.info(tag, "received 0xffffffff dual apply: " + dualApply);
                        if (dualApply == WAY_IN_ONE && earBudStep == 0) {
                            earBudStep = 1;
                            otaState = 2;
                            String randomCodeStr = ByteUtils.toHexString(ByteUtils.subBytes(data, 5, 32));
                            Logger.debug(tag, "received ear bud in one step 0,random_code_str: " + randomCodeStr);
                            SpHelper.put(appContext, "key_resume_vertify_random_code_left", randomCodeStr);
                            sendDelayed(MSG_APPLY_IMAGE, 0L);
                        } else if (dualApply == WAY_IN_ONE && earBudStep == 1) {
                            earBudStep = 2;
                            otaState = 2;
                            String randomCodeStr = ByteUtils.toHexString(ByteUtils.subBytes(data, 5, 32));
                            Logger.debug(tag, "received ear bud in one step 1,random_code_str: " + randomCodeStr);
                            SpHelper.put(appContext, "key_resume_vertify_random_code_right", randomCodeStr);
                            sendDelayed(MSG_APPLY_IMAGE, 0L);
                        } else {
                            sendDelayed(MSG_SEND_FILE_INFO, 0L);
                            otaState = 2;
                            String randomCodeStr = ByteUtils.toHexString(ByteUtils.subBytes(data, 5, 32));
                            Logger.debug(tag, "received ear bud in one step else,random_code_str: " + randomCodeStr);
                            SpHelper.put(appContext, "ota_resume_vertify_random_code", randomCodeStr);
                        }
                    } else if (ByteUtils.matches(segment_arr, new byte[]{0, 0, 0, 0})) {
                        Logger.info(tag, "received 0x00000000 dual apply: " + dualApply);

                        if (dualApply == WAY_IN_ONE && earBudStep == 0) {
                            earBudStep = 1;
                            otaState = 2;
                            String randomCodeStr = ByteUtils.toHexString(ByteUtils.subBytes(data, 5, 32));
                            Logger.debug(tag, "received ear bud in one step 0,random_code_str: " + randomCodeStr);
                            SpHelper.put(appContext, "key_resume_vertify_random_code_left", randomCodeStr);
                            sendDelayed(MSG_APPLY_IMAGE, 0L);
                        } else if (dualApply == WAY_IN_ONE && earBudStep == 1) {
                            earBudStep = 2;
                            otaState = 2;
                            String randomCodeStr = ByteUtils.toHexString(ByteUtils.subBytes(data, 5, 32));
                            Logger.debug(tag, "received ear bud in one step 1,random_code_str= " + randomCodeStr);
                            SpHelper.put(appContext, "key_resume_vertify_random_code_right", randomCodeStr);
                            sendDelayed(MSG_APPLY_IMAGE, 0L);
                        } else {
                            // On a resume, the saved way replaces the current mode before the
                            // fresh file info goes out.
                            if (resumeEnabled) {
                                dualApply = resumeWay;
                            }
                            sendDelayed(MSG_SEND_FILE_INFO, 0L);
                            otaState = 2;

                            String randomCodeStr = ByteUtils.toHexString(ByteUtils.subBytes(data, 5, 32));
                            Logger.debug(tag, "received ear bud in one step else,random_code_str:  " + randomCodeStr);
                            SpHelper.put(appContext, "ota_resume_vertify_random_code", randomCodeStr);
                        }
                    } else {
                        Logger.info(tag, "");
                        // A nonzero offset from each ear bud in turn is recorded. After the right
                        // ear bud answers, earBudStep 2 makes the next 0x91 reply compare both
                        // offsets.
                        if (dualApply == WAY_IN_ONE && earBudStep == 1) {
                            rightSegment = ByteUtils.toInt(segment_arr);
                            earBudStep = 2;
                            otaState = 2;
                            Logger.info(tag, "received resume ear bud in one, step 1,segment_right: " + rightSegment);
                            sendDelayed(MSG_APPLY_IMAGE, 0L);
                        } else if (dualApply == WAY_IN_ONE && earBudStep == 0) {
                            leftSegment = ByteUtils.toInt(segment_arr);
                            earBudStep = 1;
                            Logger.info(tag, "received resume ear bud in one, step 0,segment_left: " + leftSegment);
                            otaState = 2;
                            sendDelayed(MSG_APPLY_IMAGE, 0L);
                        } else {
                            // A single-side or two-step resume stores the offset and loads the
                            // config block. loadFileForNewProfile then starts at offset / packNum;
                            // for example 5120 / 1024 resumes at segment 5. An offset of 0
                            // schedules nothing.
                            if (resumeWay == STEP_1 || resumeWay == WAY_LEFT_ONLY || resumeWay == STEP_3) {
                                dualApply = resumeWay;
                                int segment = ByteUtils.toInt(segment_arr);
                                Logger.info(tag, "received ear bud segment = " + segment + ", packNum = " + packNum);
                                if (segment != 0) {
                                    Logger.info(tag, "received 0x9101 then do CMD_LOAD_OTA_CONFIG");
                                    SpHelper.put(appContext, "key_segment", segment);
                                    SpHelper.put(appContext, "key_sent_file_size", segment);
                                    sendDelayed(MSG_LOAD_OTA_CONFIG, 0L);
                                }
                            } else {
                                int segment = ByteUtils.toInt(segment_arr);
                                Logger.info(tag, "received else segment = " + segment);
                                if (segment != 0) {
                                    Logger.info(tag, "received else then do CMD_LOAD_OTA_CONFIG");
                                    SpHelper.put(appContext, "key_segment", segment);
                                    SpHelper.put(appContext, "key_sent_file_size", segment);
                                    sendDelayed(MSG_LOAD_OTA_CONFIG, 0L);
                                }
                            }
                        }
                    }
                } else if ((data[0] & 0xff) == 0x87) {
                    // A 0x87 reply answers the file info request. Status 1 builds the segmented
                    // packet layout; any other status fails with ERROR_CODE_6, in in-one mode on
                    // the second reply.
                    removeTimeout();
                    if ((data[1] & 0xff) == 1) {
                        if (dualApply == WAY_IN_ONE && inOneStep == 0) {
                            Logger.info(tag, "received 0x8701 response ok 0");
                            inOneStep = 1;
                        } else if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                            Logger.info(tag, "received 0x8701 response ok 1");
                            inOneStep = 0;
                            sendDelayed(MSG_LOAD_FILE_NEW_PROFILE, 0L);
                        } else {
                            Logger.info(tag, "received 0x8701 else");
                            sendDelayed(MSG_LOAD_FILE_NEW_PROFILE, 0L);
                        }
                    } else {
                        if (dualApply == WAY_IN_ONE && inOneStep == 0) {
                            inOneStep = 1;
                            Logger.info(tag, "received 0x87xx ear bud in one, response ok 0");
                        } else if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                            inOneStep = 0;
                            Logger.info(tag, "received 0x87xx ear bud in one, response ok 1, ota failed error code 6");
                            onFailed(OtaErrorCode.ERROR_CODE_6);
                        } else {
                            Logger.info(tag, "received 0x87xx ear bud in one, response ok else, ota failed error code 6");
                            onFailed(OtaErrorCode.ERROR_CODE_6);
                        }
                    }
                } else if (ByteUtils.startsWith(data, new byte[]{})) {
                    // device info: stereo device or the connected ear bud side
                    eventHandler.removeMessages(MSG_GET_FW_TIMEOUT);

                    // Byte 5 of the device info reply tells the kind. 0 means a stereo device with
                    // its version in bytes 6-9. 1 or 2 means an ear bud pair connected through the
                    // left or right ear bud, with left and right versions in bytes 6-9 and 10-13.
                    // Each case records side, way and kind, then starts the upgrade on the main
                    // looper with resume enabled.
                    if ((data[5] & 0xff) == 0) {
                        Logger.info(tag, "received 0x8f4245535400 stereo device");
                        String version_str = ByteUtils.toVersionString(ByteUtils.subBytes(data, 6, 4));
                        earBudSide = STEP_0;
                        Logger.info(tag, "received 0x8f42455354 version_str: " + version_str);

                        dualApply = STEP_UNSET;
                        SpHelper.put(appContext, "key_ota_upgrade_way", STEP_UNSET);
                        applyImage = APPLY_NONE;
                        deviceKind = LEVEL_1;

                        // beginUpdateOta is posted to eventHandler, so it runs later on the main
                        // looper rather than inside this reply handler.
                        eventHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                resumeEnabled = true;
                                beginUpdateOta();
                            }
                        });
                    } else if ((data[5] & 0xff) == 1) {
                        Logger.debug(tag, "received FWS device, current connected device is left ear bud");
                        String left_vesion_str = ByteUtils.toVersionString(ByteUtils.subBytes(data, 6, 4));
                        Logger.debug(tag, "received left ear bud version: " + left_vesion_str);
                        String right_vesion_str = ByteUtils.toVersionString(ByteUtils.subBytes(data, 10, 4));
                        Logger.debug(tag, "received right ear bud version: " + right_vesion_str);

                        earBudSide = STEP_1;

                        dualApply = WAY_IN_ONE;
                        SpHelper.put(appContext, "key_ota_upgrade_way", WAY_IN_ONE);
                        deviceKind = LEVEL_2;

                        eventHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                resumeEnabled = true;
                                beginUpdateOta();
                            }
                        });
                    } else if ((data[5] & 0xff) == 2) {
                        Logger.debug(tag, "received FWS device, current connected device is right ear bud");
                        String left_vesion_str = ByteUtils.toVersionString(ByteUtils.subBytes(data, 6, 4));
                        Logger.debug(tag, "received left ear bud version: " + left_vesion_str);
                        String right_vesion_str = ByteUtils.toVersionString(ByteUtils.subBytes(data, 10, 4));
                        Logger.debug(tag, "received right ear bud version: " + right_vesion_str);

                        earBudSide = STEP_2;

                        dualApply = WAY_IN_ONE;
                        SpHelper.put(appContext, "key_ota_upgrade_way", WAY_IN_ONE);
                        deviceKind = LEVEL_2;

                        eventHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                resumeEnabled = true;
                                beginUpdateOta();
                            }
                        });
                    }

                } else if ((data[0] & 0xff) == 0x89) {
                    // A two-byte 0x8901 accepts a flash read. In flash mode the raw byte count is
                    // reset so the dump is collected from its start.
                    if (data.length == 2 && (data[1] & 0xff) == 1) {
                        Logger.debug(tag, "received 0x8901 len 2");
                        // flash read request accepted, reset the flash read offset
                        if (readMode == 1) {
                            sendDelayed(MSG_RESET_PACKET, 0L);
                        }
                    } else if (data.length == 4 && (data[1] & 0xff) == 1) {
                        if ((data[2] & 0xff) == 0x89 && (data[3] & 0xff) == 1) {
                            Logger.info(tag, "received 0x89018901 len 4");
                        }
                    }
                } else if ((data[0] & 0xff) == 0x8A) {
                    // 0x8A replies carry flash data, and readMode decides which step of the
                    // version read and dump chain they belong to.
                    Logger.info(tag, "received 0x8A data: " + ByteUtils.toHexString(data));
                    if (readMode == 1) {
                        saveFlashContent(data);
                    } else {
                        if (readMode == 2) {
                            readVersionAddress(data);
                        } else {
                            if (readMode == 0) {
                                readFwVersion(data);
                            }
                        }
                    }

                } else if ((data[0] & 0xff) == 0x91) {
                    // A 0x91 reply with status 1 moves the resume and apply sequence on. In in-one
                    // steps 0 and 1 it asks that ear bud for its breakpoint. At step 2 the second
                    // reply compares both offsets. In two-step mode it waits for the second reply
                    // after the apply change.
                    removeTimeout();
                    if ((data[1] & 0xff) == 1) {
                        if (dualApply == WAY_IN_ONE && earBudStep == 0) {
                            Logger.debug(tag, "received 0x9101, step 0,CMD_RESUME_OTA_CHECK_MSG");
                            sendDelayed(MSG_RESUME_CHECK, 0L);
                        } else if (dualApply == WAY_IN_ONE && earBudStep == 1) {
                            Logger.debug(tag, "received 0x9101, step 1, CMD_RESUME_OTA_CHECK_MSG");
                            sendDelayed(MSG_RESUME_CHECK, 0L);
                        } else if (dualApply == WAY_IN_ONE && earBudStep == 2 && inOneStep == 1) {
                            inOneStep = 0;
                            earBudStep = 0;
                            // Both ear buds stopped at the same nonzero offset, for example 4096
                            // each, so the transfer resumes from 4096. Otherwise both start over
                            // with a fresh file info.
                            if (leftSegment == rightSegment && leftSegment != 0) {
                                Logger.info(tag, "received 0x9101 then do CMD_LOAD_OTA_CONFIG");
                                SpHelper.put(appContext, "key_segment", leftSegment);
                                SpHelper.put(appContext, "key_sent_file_size", leftSegment);
                                sendDelayed(MSG_LOAD_OTA_CONFIG, 0L);
                            } else {
                                Logger.info(tag, "received 0x9101 else");
                                sendDelayed(MSG_SEND_FILE_INFO, 0L);
                                otaState = 2;
                            }
                        } else if (dualApply == WAY_IN_ONE && earBudStep == 2 && inOneStep == 0) {
                            inOneStep = 1;
                            Logger.info(tag, "received 0x9101 ear bud in one, step 2, response ok 0");
                        } else if (dualApply == WAY_IN_ONE && inOneStep == 0) {
                            Logger.info(tag, "onReceive 0x9101 ear bud in one, response ok 0");
                            inOneStep = 1;
                        } else if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                            Logger.info(tag, "onReceive 0x9101 ear bud in one, response ok 1");
                            inOneStep = 0;
                            sendDelayed(MSG_RESUME_CHECK, 0L);
                        } else if (dualApply == STEP_3 && twoStepFlag == 2 && applyPending == 1) {
                            Logger.debug(tag, "onReceive 0x9101 ear bud in two, response ok 2, apply change 1");
                            applyPending = 0;
                            twoStepFlag = 0;
                            sendDelayed(MSG_OVERWRITE_CONFIRM, 0L);
                        } else if (dualApply == STEP_3 && twoStepFlag == 2 && applyPending == 0) {
                            Logger.debug(tag, "onReceive 0x9101 ear bud in two, response ok 2, apply change 0");
                            applyPending = 1;
                        } else {
                            Logger.debug(tag, "onReceive 0x9101 CMD_RESUME_OTA_CHECK_MSG");
                            sendDelayed(MSG_RESUME_CHECK, 0L);
                        }

                    } else if ((data[1] & 0xff) == 0) {
                        // A 0x91 failure only advances the two-reply toggles; no command is posted
                        // and no failure is reported here.
                        Logger.info(tag, "onReceive 0x9100,is fail");
                        if (dualApply == WAY_IN_ONE && inOneStep == 0) {
                            inOneStep = 1;
                        } else if (dualApply == WAY_IN_ONE && inOneStep == 1) {
                            inOneStep = 0;
                        } else if (dualApply == STEP_3 && twoStepFlag == 2 && applyPending == 1) {
                            applyPending = 0;
                            twoStepFlag = 0;
                        } else if (dualApply == STEP_3 && twoStepFlag == 2 && applyPending == 0) {
                            applyPending = 1;
                        } else {
                            Logger.info(tag, "onReceive 0x9100 else,is fail");
                        }
                    }
                } else if (ByteUtils.startsWith(data, new byte[]{}) && data.length == 4 && dualApply == 3) {
                    overwriteConfirm = 0;
                    Logger.debug(tag, "");
                    onOtaSuccess();
                } else if (ByteUtils.startsWith(data, new byte[]{}) && data.length == 4 && dualApply == 3) {
                    overwriteConfirm = 0;
                    Logger.debug(tag, "onReceive 0x93009300 len 4 ear bud in two, ota failed error code 8");
                    onFailed(OtaErrorCode.ERROR_CODE_8);
                } else if ((data[0] & 0xff) == 0x93 && data.length == 2) {
                    removeTimeout();
                    if ((data[1] & 0xff) == 1) {
                        if ((dualApply == WAY_IN_ONE || dualApply == STEP_3) && overwriteConfirm == 1) {
                            overwriteConfirm = 0;

                            Logger.debug(tag, "onReceive 0x9301 len 2 , response 0k time 0");

                            onOtaSuccess();
                        } else if ((dualApply == WAY_IN_ONE || dualApply == STEP_3) && overwriteConfirm == 0) {
                            overwriteConfirm = 1;
                            Logger.debug(tag, "onReceive 0x9301 len 2, response 0k time 1");
                            return true;
                        } else if (dualApply == STEP_UNSET) {
                            Logger.debug(tag, "onReceive 0x9301 len 2 APPLY_STEREO");
                            onOtaSuccess();
                        } else {
                            Logger.debug(tag, "onReceive 0x9301 len 2 else");
                            onOtaSuccess();
                        }
                    } else if ((data[1] & 0xff) == 0) {
                        Logger.info(tag, "onReceive 0x9300 is fail");
                        if ((dualApply == WAY_IN_ONE || dualApply == STEP_3) && overwriteConfirm == 0) {
                            overwriteConfirm = 1;
                            Logger.info(tag, "onReceive 0x9300 ear bud in one or two, img over write confirm 0, is fail");
                            return true;
                        } else if ((dualApply == WAY_IN_ONE || dualApply == STEP_3) && overwriteConfirm == 1) {
                            overwriteConfirm = 0;
                            Logger.info(tag, "onReceive 0x9300 ear bud in one or two, img over write confirm 1, is fail, ota failed error code 8");
                            onFailed(OtaErrorCode.ERROR_CODE_8);
                        } else if (dualApply == STEP_UNSET) {
                            Logger.info(tag, "onReceive 0x9300 stereo, is fail, ota failed error code 8");
                            onFailed(OtaErrorCode.ERROR_CODE_8);
                        } else {
                            Logger.info(tag, "onReceive 0x9300 else, is fail, ota failed error code 8");
                            onFailed(OtaErrorCode.ERROR_CODE_8);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    private void requestBuildInfo() {
        // Builds a 10-byte read request: opcode 0x89, 0x01, the address from offset 2, and a
        // one-byte length of 0x04 at offset 6.
        byte[] data_req = new byte[10];

        String length = "04";
        Logger.info(tag, "GetBuildInfoAddress length " + length);

        byte[] flash_length = ByteUtils.hexToBytes(length);

        Logger.debug(tag, "GetBuildInfoAddress flash_length =" + ByteUtils.toHexString(flash_length));

        System.arraycopy(flash_length, 0, data_req, 6, flash_length.length);

        byte[] address = ByteUtils.hexToBytes("");

        System.arraycopy(address, 0, data_req, 2, address.length);

        try {
            data_req[0] = (byte) 0x89;
            data_req[1] = 0x01;
            parseResponse(data_req);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initAckEnable() {
        // Writes back the value it reads, defaulting to false, so the key is present for onReceive
        // and scheduleNext afterwards.
        boolean ack_enable = (Boolean) SpHelper.get(appContext, "key_ack_enable", false);

        if (ack_enable) {
            SpHelper.put(appContext, "key_ack_enable", true);
            Logger.debug(tag, "ack_enable = true ack_enable = true;");
        } else {
            Logger.debug(tag, "ack_enable = false; ack_enable = false;");
            SpHelper.put(appContext, "key_ack_enable", false);
        }
    }

    private void onConnected() {
        // Requests the device info and sets state 2, which readyOtaDual needs before it will send
        // anything.
        Logger.debug(tag, "onConnected");
        sendDelayed(MSG_SEND_HW_INFO, 0L);
        otaState = 2;
    }

    private void removeTimeout() {
        // Cancels only the MSG_SEND_INFO_TIME_OUT carrier that sendTimeout uses for the resend,
        // packet and pair timeouts. The status, firmware, file info and resume timeouts have their
        // own codes and are not touched.
        Logger.debug(tag, "removeTimeout");
        eventHandler.removeMessages(MSG_SEND_INFO_TIME_OUT);
    }

    private void readFwVersion(byte[] data) {
        Logger.info(tag, "readFwVersion" + ByteUtils.toHexString(data));
        Logger.info(tag, "data.length" + data.length);
        // 0x400 * 129 / 128 = 1032 raw bytes, that is 8 blocks of 129 bytes.
        fwTotalBytes = (Integer.parseInt(FW_VERSION_ADDRESS, 16) * 129) / 128;
        Logger.info(tag, "readFwVersion total" + fwTotalBytes);
        // Replies are appended until exactly 1032 bytes arrive; one that would run past the buffer
        // throws inside arraycopy, and onReceive catches it.
        if (fwFilledBytes < fwTotalBytes) {
            System.arraycopy(data, 0, fwRawBuffer, fwFilledBytes, data.length);
            fwFilledBytes += data.length;
            if (fwFilledBytes == fwTotalBytes) {
                // time to parse version info
                int dataCounter = 0;
                // Keeping indexes where i % 129 > 0 drops indexes 0, 129, 258 and so on, leaving
                // 128 bytes from each block, 1024 in all.
                for (int i = 0; i < fwTotalBytes; i++) {
                    if ((i % 129) > 0) {
                        fwBuffer[dataCounter++] = fwRawBuffer[i];
                    }
                }
                String version_info = ByteUtils.bytesToString(fwBuffer);
                parseVersionInfo(version_info);
            }
        }

    }

    private void parseVersionInfo(String version_info) {
        version_info = version_info.substring(0, version_info.indexOf(""));
        version_info = version_info.replaceFirst("", "VERSION_INFO");
        String[] flash_content = version_info.split("");
        // Fields 8 and 9 of the split version text give the dump address and the dump size as hex
        // strings.
        String dump_address_data = flash_content[8];
        int len = dump_address_data.indexOf("");

        Logger.info(tag, "len" + len);
        String dump_address_info = dump_address_data.substring(len + 4);
        Logger.info(tag, "dump_address_info" + dump_address_info);

        byte[] dump_address_req = new byte[10];
        byte[] dump_address = ByteUtils.hexToBytes(dump_address_info);
        Logger.info(tag, "dump_address_req" + ByteUtils.toHexString(dump_address));
        // The dump address is copied from offset 2 of a 10-byte read request, and byte 5 is then
        // forced to zero.
        System.arraycopy(dump_address, 0, dump_address_req, 2, dump_address.length);
        dump_address_req[5] = (byte) 0x00;

        String dump_size_data = flash_content[9];
        String dump_size_info = dump_size_data.substring(dump_size_data.indexOf("") + 2);
        Logger.info(tag, "dump_size_info" + dump_size_info);
        // hexToBytes needs an even number of digits, so "abc" becomes "0abc".
        if ((dump_size_info.length() % 2) > 0) {
            dump_size_info = "0" + dump_size_info;
        }
        byte[] dump_size = ByteUtils.hexToBytes(dump_size_info);
        // For a dump size of "1000" (4096 bytes), 4096 * 129 / 128 = 4128 raw bytes are expected,
        // and 4096 bytes remain after stripping.
        flashTotalBytes = (Integer.parseInt(dump_size_info, 16) * 129) / 128;
        flashBuffer = new byte[flashTotalBytes];
        flashData = new byte[Integer.parseInt(dump_size_info, 16)];
        Logger.debug(tag, "flash_content_byte_total_num:" + flashTotalBytes);
        System.arraycopy(dump_size, 0, dump_address_req, 6, dump_size.length);
        try {
            dump_address_req[0] = (byte) 0x89;
            dump_address_req[1] = 0x01;
            Logger.info(tag, "flash_content_req" + ByteUtils.toHexString(dump_address_req));

            // After the request is written, 0x8A replies are routed to saveFlashContent and
            // counting restarts from zero.
            parseResponse(dump_address_req);

            readMode = LEVEL_1C;
            flashFilledBytes = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void saveFlashContent(byte[] content) {
        // Collects raw dump replies until exactly flashTotalBytes have arrived, strips the first
        // byte of each 129-byte block as readFwVersion does, and appends the result to the output
        // file.
        if (this.outputPath == null) return;
        try {
            if (flashFilledBytes < flashTotalBytes) {
                System.arraycopy(content, 0, flashBuffer, flashFilledBytes, content.length);
                flashFilledBytes += content.length;
                Logger.debug(tag, "" + flashFilledBytes);
                if (flashFilledBytes == flashTotalBytes) {
                    int dataCounter = 0;
                    for (int i = 0; i < flashBuffer.length; i++) {
                        if ((i % 129) > 0) {
                            flashData[dataCounter++] = flashBuffer[i];
                        }
                    }
                    Logger.debug(tag, "flash_content_byte = " + ByteUtils.toHexString(flashData));
                    // The stream is opened in append mode, so repeated dumps add to the same file.
                    FileOutputStream fileOutputStream = new FileOutputStream(this.outputPath, true);
                    fileOutputStream.write(flashData);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    Message msg = eventHandler.obtainMessage(MSG_UPDATE_FLASH_ITEM);
                    msg.obj = "get flash content info ready";
                    eventHandler.sendMessage(msg);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void computePackNum(InputStream inOneStream) throws IOException {
        // The 4-byte tail is not counted, and the rest is rounded up to whole 256-byte units: a
        // 1000-byte stream gives 996, which rounds to 1024 before PacketUtils computes the segment
        // size.
        int totalLength = inOneStream.available();
        int dataLength = totalLength - 4;

        // round up to a multiple of 256
        if ((dataLength % 256) > 0) {
            dataLength = (dataLength / 256 + 1) * 256;
        }

        packNum = PacketUtils.getOnePercentBytes(dataLength, isReady(), deviceKind);
    }




    private void notifyProgress(float progress) {
        // The value is boxed into msg.obj and handed to the listener on the main looper as an
        // OtaEvent.Progress event.
        Message msg = eventHandler.obtainMessage(MSG_UPDATE_PROGRESS);
        msg.obj = progress;
        eventHandler.sendMessage(msg);
    }


    private void notifyResult(String deviceName) {
        // EventHandler only logs this message, so the result text reaches nothing but the log.
        Message msg = eventHandler.obtainMessage(MSG_UPDATE_RESULT_INFO);
        msg.obj = deviceName;
        eventHandler.sendMessage(msg);
    }

    /**
     * Runs on the main looper. It reports progress and forwards timeout messages to commandHandler
     * using the command code stored in arg2.
     */
    private class EventHandler extends Handler {
        EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS: {
                    float progress = (Float) msg.obj;
                    Logger.debug(tag, "MSG_UPDATE_PROGRESS progress: " + progress);
                    // The ordinal of ERROR_CODE_0 goes in the error slot of a progress event.
                    listener.onLevelChanged(OtaEvent.Progress, progress, OtaErrorCode.ERROR_CODE_0.ordinal());
                    break;
                }

                case MSG_UPDATE_RESULT_INFO: {
                    Logger.debug(tag, "MSG_UPDATE_RESULT_INFO");
                    break;
                }

                case MSG_UPDATE_BT_NAME: {
                    Logger.debug(tag, "MSG_UPDATE_BT_CONNECTED_NAME");
                    break;
                }

                case MSG_SEND_INFO_TIME_OUT:
                case MSG_FILE_INFO_TIME_OUT: {
                    Logger.debug(tag, "MSG_SEND_INFO_TIME_OUT|MSG_SEND_INFO_TIME_OUT time out");
                    // For example, sendTimeout(MSG_PACKET_TIMEOUT, 30000L) arrives here after 30 s
                    // and posts MSG_PACKET_TIMEOUT, which fails the upgrade. A file info timeout
                    // posts MSG_LOAD_FILE, which falls back to the older packet layout.
                    sendDelayed(msg.arg2, 0L);
                    break;
                }

                case MSG_RESUME_TIMEOUT: {
                    Logger.debug(tag, "MSG_RESUME_OTA_TIME_OUT");
                    // arg2 is MSG_SEND_FILE_INFO, so an unanswered breakpoint check is followed by
                    // a fresh transfer.
                    sendDelayed(msg.arg2, 0L);
                    break;
                }

                case MSG_UPDATE_FLASH_ITEM: {
                    String str = msg.obj.toString() + "\nfile path:" + outputPath;
                    Logger.debug(tag, "MSG_UPDATE_FL_ITEM str = " + str);
                    break;
                }

                case MSG_GET_FW_TIMEOUT: {
                    Logger.debug(tag, "msg get firmware time out");
                    dualApply = WAY_STEREO_OLD;
                    SpHelper.put(appContext, "key_ota_upgrade_way", WAY_STEREO_OLD);
                    Logger.info(tag, "handle message get fw version time out, ota failed error code 13");
                    onFailed(OtaErrorCode.ERROR_CODE_13);
                    break;
                }

                case MSG_STATUS_TIMEOUT: {
                    Logger.info(tag, "handle message get device status time out, ota failed error code 14");
                    onFailed(OtaErrorCode.ERROR_CODE_14);
                    break;
                }

                case MSG_UPDATE_OTA_DUAL_FILE_INFO:
                    Logger.debug(tag, "MSG_UPDATE_OTA_DUAL_FILE_INFO");
                    // Maps the current way to the image target before the upgrade begins.
                    handleOtaFileShow();
                    break;

                case MSG_UPDATE_BT_CONNECTED_ADDRESS:
                    Logger.debug(tag, "MSG_UPDATE_BT_CONNECTED_ADDRESS");
                    break;
            }
        }
    }

    private void beginUpdateOta() {
        // Stereo (-1) and old stereo use readyOta; every ear bud mode uses readyOtaDual.
        Logger.debug(tag, "beginUpdateOta = " + dualApply);
        if (dualApply != -1 && dualApply != WAY_STEREO_OLD) {
            readyOtaDual();
        } else {
            readyOta();
        }
    }

    // check resume condition for all device type
    private boolean checkResumeState() {
        // Reads the saved way and decides whether a resume is possible. The default way and the
        // in-one way return false. Two-step needs a saved step and then restores dualStep from it.
        // Right-only and left-only restore dualApply. Any other saved value, such as -1 or 4,
        // reaches the final return true.
        String file = null;
        resumeWay = (Integer) SpHelper.get(appContext, "key_ota_upgrade_way", WAY_DEFAULT);
        Logger.info(tag, "checkResumeState" + resumeWay);

        // no resume
        if (resumeWay == WAY_DEFAULT) {
            return false;
        } else if (resumeWay == WAY_IN_ONE) {
            return false;
        } else if (resumeWay == STEP_3) { // dual ear bud in two steps
            file = (String) SpHelper.get(appContext, "ota_file_daul_right", "");
            if (file == null) {
                return false;
            }

            file = (String) SpHelper.get(appContext, "ota_file_daul_left", "");
            if (file == null) {
                return false;
            }

            savedStep = (int) SpHelper.get(appContext, "key_ota_upgrade_step", -1);
            if (savedStep == -1) {
                return false;
            }

            dualApply = resumeWay;
            dualStep = savedStep;
            Logger.info(tag, "checkResumeState dual_step = " + dualStep);
            return true;

        } else if (resumeWay == STEP_1) { // right ear bud only
            Logger.info(tag, "checkResumeState resumeUpgradeWay==BleOtaBP.APPLY_RIGHT_EAR_BUD_ONLY");
            file = (String) SpHelper.get(appContext, "ota_file_daul_right", "");
            if (file == null) {
                return false;
            }
            Logger.info(tag, "file :" + file);
            dualApply = resumeWay;
            return true;
        } else if (resumeWay == WAY_LEFT_ONLY) {
            Logger.info(tag, "resumeUpgradeWay==BleOtaBP.APPLY_LEFT_EAR_BUD_ONLY");
            // only left ear bud then need left ear bud file info
            file = (String) SpHelper.get(appContext, "ota_file_daul_left", "");
            // Left-only also rejects an empty file entry, while the other ways check only for
            // null.
            if (file == null || file.equals("")) {
                Logger.info(tag, "file == null");
                return false;
            }

            dualApply = resumeWay;
            Logger.info(tag, "file :" + file);

            return true;
        }
        return true;
    }

    private void initWorkThread() {
        // The thread takes the log tag as its name. Binding commandHandler to its looper keeps
        // file reading and packet writes off the main thread.
        workThread = new HandlerThread(tag);
        workThread.start();
        commandHandler = new CommandHandler(workThread.getLooper());
    }

    /**
     * Runs each upgrade step on the work thread. Because sendDelayed removes a pending message
     * with the same code first, at most one copy of each step is queued.
     */
    public class CommandHandler extends Handler {
        CommandHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_FILE:
                    loadFile();
                    break;

                case MSG_START_OTA:
                    Logger.debug(tag, "CMD_START_OTA");
                    startOtaUpgrade();
                    break;

                case MSG_OTA_NEXT:
                    Logger.debug(tag, "handleMessage CMD_OTA_NEXT");
                    otaNext();
                    break;

                case MSG_SEND_FILE_INFO:
                    sendFileInfo();
                    break;

                case MSG_LOAD_FILE_NEW_PROFILE:
                    loadFileForNewProfile();
                    break;

                case MSG_RESEND:
                    Logger.debug(tag, "resend the msg");
                    // Reached 10 s after a chunk write with no follow-up. The chunk is retried
                    // only while the link is up; otherwise the upgrade fails with ERROR_CODE_20.
                    if (connection.isConnected()) {
                        sendDelayed(MSG_OTA_NEXT, 0L);
                    } else {
                        Logger.info(tag, "handle message resend data but lost connection , ota failed error code 20");
                        onFailed(OtaErrorCode.ERROR_CODE_20);
                    }
                    break;

                case MSG_RESUME_CHECK:
                    Logger.info(tag, "CMD_RESUME_OTA_CHECK_MSG");
                    sendBreakPointCheckReq();
                    break;

                case MSG_LOAD_OTA_CONFIG:
                    loadOtaConfig();
                    break;

                case MSG_START_OTA_CONFIG:
                    startOtaConfig();
                    break;

                case MSG_OTA_CONFIG_NEXT:
                    otaConfigNext();
                    break;

                case MSG_RESET_PACKET:
                    resetPacketIndex();
                    break;

                case MSG_SEND_HW_INFO:
                    Logger.debug(tag, "CMD_SEND_HW_INFO");
                    handleGetCurrentVersion();
                    break;

                case MSG_APPLY_IMAGE:
                    Logger.debug(tag, "CMD_APPLY_THE_IMAGE_MSG");
                    handleApplyTheImage();
                    break;

                case MSG_APPLY_CHANGE:
                    Logger.debug(tag, "CMD_APPLY_CHANGE");
                    handleChangeApply();
                    break;

                case MSG_OVERWRITE_CONFIRM:
                    Logger.debug(tag, "CMD_OVERWRITING_CONFIRM");
                    handleConfirmOverWriting();
                    break;

                case MSG_GET_BUILD_INFO:
                    requestBuildInfo();
                    break;

                case MSG_MTU_SEND_FAILED:
                    Logger.info(tag, "handle message send mtu data failed, ota failed error code 3");
                    onFailed(OtaErrorCode.ERROR_CODE_3);
                    break;

                case MSG_PACKET_TIMEOUT:
                    Logger.info(tag, "handle message package transfer time out, ota failed error code 9");
                    onFailed(OtaErrorCode.ERROR_CODE_9);
                    break;

                case MSG_PAIR_TIMEOUT:
                    Logger.info(tag, "handle message time out ear bud pair , ota failed error code 12");
                    onFailed(OtaErrorCode.ERROR_CODE_12);
                    break;
            }
        }
    }




    private void readyOta() {


        // Old stereo starts with the breakpoint check; plain stereo applies the image directly.
        Logger.debug(tag, "readyOta " + otaState + ",resume_enable = " + resumeEnabled);
        if (dualApply == WAY_STEREO_OLD) {
            sendDelayed(MSG_RESUME_CHECK, 0L);
        } else {
            sendDelayed(MSG_APPLY_IMAGE, 0L);
        }

    }

    private void readyOtaDual() {
        Logger.debug(tag, "readyOtaDual resumeUpgradeWay: " + resumeWay + ",mState: " + otaState + ",dualApply: " + dualApply + "，resume_enable：" + resumeEnabled);

        // Acts only in state 2. Without resume it only resets the step counters and sends nothing.
        if (otaState == 2) {
            if (dualApply != -1) {
                if (!resumeEnabled) {
                    dualStep = 0;
                    inOneStep = 0;
                } else {
                    // LEVEL_1 equals 1, the right-only way, so both single-side ways apply the
                    // image directly.
                    if (dualApply == WAY_LEFT_ONLY || dualApply == LEVEL_1) {
                        sendDelayed(MSG_APPLY_IMAGE, 0L);
                    } else if (dualApply == WAY_IN_ONE) {
                        earBudStep = 0;
                        sendDelayed(MSG_APPLY_IMAGE, 0L);
                    } else if (dualApply == STEP_3) {
                        // Two-step resumes at step 1 only if that step was saved; otherwise it
                        // restarts both ear buds from step 0.
                        dualStep = savedStep;
                        if (dualStep == LEVEL_1) {
                            twoStepFlag = LEVEL_1;
                        } else {
                            dualStep = 0;
                            twoStepFlag = 0;
                        }
                        sendDelayed(MSG_APPLY_IMAGE, 0L);
                    }
                }
            }
        }
    }

    private void sendBreakPointCheckReq() {
        // In in-one mode each ear bud is checked with its own saved code, left for step 0 and
        // right for step 1; all other modes share one key.
        if ((dualApply == WAY_IN_ONE) && (earBudStep == 0)) {
            Logger.debug(tag, "sendBreakPointCheckReq ear bud in one, step 0");
            sendBreakPointCheck("key_resume_vertify_random_code_left");
        } else if ((dualApply == WAY_IN_ONE) && (earBudStep == 1)) {
            Logger.debug(tag, "sendBreakPointCheckReq ear bud in one, step 1");
            sendBreakPointCheck("key_resume_vertify_random_code_right");
        } else {
            Logger.debug(tag, "sendBreakPointCheckReq else");
            sendBreakPointCheck("ota_resume_vertify_random_code");
        }

    }

    private void sendBreakPointCheck(String key) {
        try {
            // The 45-byte request is laid out as a 5-byte header at 0-4, a 32-byte random code at
            // 5-36, four fixed bytes at 37-40, and the CRC32 of bytes 5-40 at 41-44.
            byte[] breakPointData = new byte[45];
            byte[] randomCode = new byte[32];
            String randomCodeStr = (String) SpHelper.get(appContext, key, "");
            if ((randomCodeStr != null) && (!randomCodeStr.equals(EMPTY_STRING))) {
                byte[] randomCodeArr = ByteUtils.parseHex(randomCodeStr);
                Logger.info(tag, "sendBreakPointCheckReq randomCode:" + ByteUtils.toHexString(randomCodeArr));

                System.arraycopy(randomCodeArr, 0, breakPointData, 5, randomCodeArr.length);
            } else {
                // Without a stored code, 32 bytes of 1 are used and saved, so later checks in this
                // mode send the same code.
                for (int i = 0; i < 32; ++i) {
                    randomCode[i] = 1;
                    breakPointData[5 + i] = 1;
                }
                SpHelper.put(appContext, key, ByteUtils.toHexString(randomCode));
                Logger.info(tag, "sendBreakPointCheckReq randomCode： " + ByteUtils.toHexString(randomCode));
            }

            // header
            breakPointData[0] = (byte) 0x8C;
            breakPointData[1] = 0x42;
            breakPointData[2] = 0x45;
            breakPointData[3] = 0x53;
            breakPointData[4] = 0x54;

            breakPointData[37] = 0x01;
            breakPointData[38] = 0x02;
            breakPointData[39] = 0x03;
            breakPointData[40] = 0x04;
            byte[] crcData = new byte[36];

            // crc32 over the random code and the four bytes after it
            System.arraycopy(breakPointData, 5, crcData, 0, 36);
            long crc32value = ByteUtils.crc32(crcData, LEVEL_0, crcData.length);
            // The CRC is stored little endian: the low byte first, at offset 41.
            breakPointData[41] = (byte) crc32value;
            breakPointData[42] = (byte) (crc32value >> 8);
            breakPointData[43] = (byte) (crc32value >> 16);
            breakPointData[44] = (byte) (crc32value >> 24);
            Logger.info(tag, "sendBreakPointCheckReq mOtaResumeDataReq " + ByteUtils.toHexString(breakPointData));
            // write data to ear bud
            parseResponse(breakPointData);

            // If no 0x8D reply arrives within 5 s, the resume timeout forwards MSG_SEND_FILE_INFO
            // and a fresh transfer begins.
            Message msg = eventHandler.obtainMessage(MSG_RESUME_TIMEOUT);
            msg.arg2 = MSG_SEND_FILE_INFO;
            eventHandler.sendMessageDelayed(msg, 5000L);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void handleGetCurrentVersion() {
        Logger.debug(tag, "handleGetCurrentVersion");
        try {
            parseResponse(new byte[]{});
            // The 3 s MSG_GET_FW_TIMEOUT is cancelled by the device info reply; if it fires, the
            // upgrade fails with ERROR_CODE_13.
            Message msg = eventHandler.obtainMessage(MSG_GET_FW_TIMEOUT);
            msg.arg2 = msg.arg1 = OtaProtocol.Command.GET_CURRENT_VERSION;
            eventHandler.sendMessageDelayed(msg, 3000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendFileInfo() {
        Logger.info(tag, "sendFileInfo dual apply" + dualApply);

        InputStream inputFileInfoStream = null;

        try {
            inputFileInfoStream = openInputStream();
            // available() is taken as the whole file size.
            fileSize = inputFileInfoStream.available();

            int totalLen = (int) fileSize;
            // skip the 4-byte file tail
            int fileLen = totalLen - 4;
            // round up to a multiple of 256
            if ((fileLen % 256) > 0) {
                fileLen = (fileLen / 256 + 1) * 256;
            }

            byte[] filedata = new byte[fileLen];
            int fileDataReadCount = inputFileInfoStream.read(filedata, 0, fileLen);
            if (fileDataReadCount > 0) {
                long crc32Data = ByteUtils.crc32(filedata, 0, filedata.length);
                byte[] fileinfodata = new byte[]{};
                WriteResult result = parseResponse(fileinfodata);
                // After a successful write, the device has 3 s to answer with 0x87 before
                // MSG_LOAD_FILE falls back to the older packet layout. A failed write retries the
                // file info after 3 s.
                if (WriteResult.SUCCESS == result) {
                    Message msg = eventHandler.obtainMessage(MSG_FILE_INFO_TIME_OUT);
                    msg.arg2 = MSG_LOAD_FILE;
                    eventHandler.sendMessageDelayed(msg, 3000L);
                } else {
                    sendDelayed(MSG_SEND_FILE_INFO, 3000L);
                }
            }
        } catch (Exception e) {
            // Any read or write error here, including a null stream from openInputStream, fails
            // the upgrade with ERROR_CODE_1.
            e.printStackTrace();
            Logger.info(tag, "send file info, ota failed error code 1");
            onFailed(OtaErrorCode.ERROR_CODE_1);
        } finally {
            if (inputFileInfoStream != null) {
                try {
                    inputFileInfoStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    private boolean isIdleState() {
        // True for states 0, 4 and 6; this class sets 0 after success and 6 after failure.
        return otaState == 0 || otaState == 6 || otaState == 4;
    }

    private void sendDelayed(int what, long delayMillis) {
        // Removing the pending message first keeps at most one queued copy. For example, two quick
        // acks before the first MSG_OTA_NEXT runs produce a single chunk write.
        commandHandler.removeMessages(what);
        if (delayMillis == 0L) {
            commandHandler.sendEmptyMessage(what);
        } else {
            commandHandler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    // after the delay the event handler re-posts "what" to the command handler
    private void sendTimeout(int what, long millis) {
        // Every call shares the MSG_SEND_INFO_TIME_OUT code, so removeTimeout cancels whichever
        // one is pending. The callers in otaNext and handleApplyTheImage call removeTimeout first,
        // so the new timeout replaces the old one instead of joining it.
        Logger.debug(tag, "sendTimeout cmd: " + what + ", millis: " + millis);
        Message msg = eventHandler.obtainMessage(MSG_SEND_INFO_TIME_OUT);
        msg.arg2 = what;
        eventHandler.sendMessageDelayed(msg, millis);
    }


    private void startOtaUpgrade() {
        Logger.debug(tag, "startOta mSupportNewOtaProfile: " + supportNewProfile);
        // State 5 is the only state in which otaNext writes.
        otaState = 5;
        sendDelayed(MSG_OTA_NEXT, 0L);
    }

    private void startOtaConfig() {
        Logger.info(tag, "startOtaConfig mState: " + otaState);
        // State 7 is the only state in which otaConfigNext writes.
        otaState = 7;
        sendDelayed(MSG_OTA_CONFIG_NEXT, 0);
    }

    private void otaConfigNext() {
        // Writes one config packet per call. The following packet is queued by scheduleNext when
        // the write callback reports success. A failed write retries after 10 ms while connected,
        // and fails with ERROR_CODE_20 once the link is lost.
        synchronized (stateLock) {
            Logger.info(tag, "otaConfigNext mState： " + otaState);
            if (configPackets == null) {
                Logger.info(tag, "ConfigNext  ConfigData ==null");
            }
            if (otaState != 7 || configPackets == null) {
                Logger.debug(tag, "otaConfigNext mState != STATE_OTA_CONFIG || mOtaConfigData == null");
                return;
            }

            // All config packets have been written; nothing more is sent until a reply moves the
            // upgrade on.
            if (configPacketIndex == configPackets.length) {
                Logger.debug(tag, "otaConfigNext mOtaConfigPacketCount == mOtaConfigData.length");
                return;
            }

            Logger.debug(tag, "otaConfigNext " + configPacketIndex + "; " + configPackets.length);
            WriteResult result = parseResponse(configPackets[configPacketIndex]);

            if (WriteResult.FAILED_TRY_RESEND == result) {
                Logger.info(tag, "otaConfigNext write failed");
                sendDelayed(MSG_OTA_CONFIG_NEXT, 10);
            } else if (WriteResult.FAILED == result) {
                if (connection.isConnected()) {
                    sendDelayed(MSG_OTA_CONFIG_NEXT, 10);
                } else {
                    Logger.info(tag, "ota config next, connection lost, ota failed error code 20");
                    onFailed(OtaErrorCode.ERROR_CODE_20);
                }
            } else {
                configPacketIndex++;
                // After the last config packet, a 5 s packet timeout waits for the device's reply.
                if (configPacketIndex == configPackets.length) {
                    sendTimeout(MSG_PACKET_TIMEOUT, 5000L);
                }
            }
        }
    }

    private void otaNext() {
        // Writes one chunk of the current segment. Further chunks come from scheduleNext on write
        // completion or from the reply handlers. A packetCount equal to the segment count or -1
        // stops sending.
        synchronized (stateLock) {
            Logger.info(tag, "otaNext  -> mState " + otaState);
            if (otaState != 5 || otaPackets == null) {
                Logger.debug(tag, "otaNext  -> mState != STATE_OTA_ING || mOtaData == null ");
                return;
            }
            if (packetCount == otaPackets.length) {
                Logger.debug(tag, "otaNext mOtaPacketCount != mOtaData.length ");
                return;
            }
            if (packetCount == -1) {
                Logger.debug(tag, "otaNext mOtaPacketCount is -1 ");
                return;
            }

            Logger.debug(tag, "otaNext totalPacketCount = " + totalPacketCount
                    + " ; subCount " + packetCount + "; "
                    + subIndex + "; " + otaPackets[packetCount].length);
            // write data to ear bud
            if (subIndex < otaPackets[packetCount].length) {
                WriteResult result = parseResponse(otaPackets[packetCount][subIndex]);

                // A failed write is retried after 40 ms. It fails with ERROR_CODE_20 only when
                // FAILED comes with a lost connection.
                if (WriteResult.FAILED_TRY_RESEND == result) {
                    Logger.debug(tag, "otaNext write failed , try to resend");
                    sendDelayed(MSG_OTA_NEXT, 40L);
                } else if (WriteResult.FAILED == result) {
                    if (!connection.isConnected()) {
                        Logger.info(tag, "ota next, connect lost, ota failed error code 20");
                        onFailed(OtaErrorCode.ERROR_CODE_20);
                    } else {
                        Logger.warn(tag, "ota Next write failed, but connect still exist , try to resend");
                        sendDelayed(MSG_OTA_NEXT, 40L);
                    }
                } else {
                    // all package transfer done
                    boolean complete = !supportNewProfile && packetCount == otaPackets.length - 1;
                    if (complete) {
                        Logger.debug(tag, "");
                        onOtaSuccess();
                    } else {
                        if (subIndex == LEVEL_0) {
                            Logger.debug(tag, "otaNext ---------------------------------START--------------------------------------");
                            Logger.debug(tag, "otaNext >>START " + ByteUtils.toHexString(otaPackets[packetCount][subIndex]));
                        } else if (subIndex == otaPackets[packetCount].length - 1) {
                            Logger.debug(tag, "otaNext ---------------------------------END--------------------------------------");
                            Logger.debug(tag, "otaNext >>END " + ByteUtils.toHexString(otaPackets[packetCount][subIndex]));
                        }
                        subIndex++;

                        // last chunk of the segment waits for the device response
                        if (subIndex == otaPackets[packetCount].length) {
                            removeTimeout();
                            sendTimeout(MSG_PACKET_TIMEOUT, 30000L);
                        } else {
                            removeTimeout();
                            sendTimeout(MSG_RESEND, 10000L);
                        }
                    }
                }
            }

        }
    }

    private void scheduleNext() {
        // whether device is old version, true for old
        boolean isOld = (Boolean) SpHelper.get(appContext, "key_firmware_type", true);
        boolean ack_enable = (Boolean) SpHelper.get(appContext, "key_ack_enable", false);

        synchronized (stateLock) {
            if (otaState == 5) {
                // Image chunks use the same gate as the ack branches in onReceive; config packets
                // are always queued.
                if (isReady() || (isOld && !ack_enable)) {
                    // write one package finished, send next
                    Logger.debug(tag, "ota next delay...10,send ota next");
                    sendDelayed(MSG_OTA_NEXT, 10L);
                }
            } else if (otaState == 7) {
                Logger.debug(tag, "ota next delay...10, send ota config next");
                sendDelayed(MSG_OTA_CONFIG_NEXT, 10);
            }
        }
    }

    private void resetPacketIndex() {
        // Restarts flash dump collection at offset zero after the device accepts a new read
        // request.
        flashFilledBytes = 0;
    }

    private void onLoadFileSuccessfully() {
        Logger.debug(tag, "onLoadFileSuccessfully");
        // Packets are built, so the image transfer starts in state 5.
        sendDelayed(MSG_START_OTA, 0L);
    }

    private void onLoadOtaConfigSuccessfully() {
        Logger.debug(tag, "onLoadOtaConfigSuccessfully");
        // Config packets are built, so sending starts in state 7.
        sendDelayed(MSG_START_OTA_CONFIG, 0L);
    }

    // split the file into 256-byte packets, each with a 16-byte header
    private void loadFile() {
        // Each packet is a 16-byte header followed by up to 256 payload bytes. Bytes 0-1 are
        // fixed, 2-3 the packet count, 4-7 the payload length, 8-11 the payload CRC32, 12-13 the
        // packet index, 14 zero, and 15 the complement of ByteUtils.checksum over the header.
        supportNewProfile = false;

        InputStream fileInputStream = null;
        try {
            fileInputStream = openInputStream();
            int totalLen = fileInputStream.available();
            // The 4-byte file tail is excluded from the payload.
            int totalLength = totalLen - 4;

            int packetLength = 256;
            // This is a local count, separate from the packetCount field. For 996 payload bytes it
            // is (996 + 255) / 256 = 4, and the last packet then carries 996 - 768 = 228 bytes.
            int packetCount = (totalLength + packetLength - 1) / packetLength;

            otaPackets = new byte[packetCount][][];
            Logger.info(tag, "loadFile totalLength: " + totalLen + " packetCount " + packetCount + " packet payload " + packetLength);

            int index = 0;
            for (int i = 0; i < packetCount; i++) {
                // Only the last packet is shortened, to the remaining bytes.
                if (index + packetLength > totalLength) {
                    packetLength = totalLength - index;
                }

                otaPackets[i] = new byte[1][];
                otaPackets[i][0] = new byte[packetLength + 16];
                int fileReadCount = fileInputStream.read(otaPackets[i][0], 16, packetLength);

                if (fileReadCount > 0) {
                    long crc32data = ByteUtils.crc32(otaPackets[i][0], 16, packetLength);

                    otaPackets[i][0][0] = (byte) 0xBE;
                    otaPackets[i][0][1] = (byte) 0x64;
                    otaPackets[i][0][2] = (byte) packetCount;
                    otaPackets[i][0][3] = (byte) (packetCount >> 8);
                    otaPackets[i][0][4] = (byte) packetLength;
                    otaPackets[i][0][5] = (byte) (packetLength >> 8);
                    otaPackets[i][0][6] = (byte) (packetLength >> 16);
                    otaPackets[i][0][7] = (byte) (packetLength >> 24);
                    otaPackets[i][0][8] = (byte) crc32data;
                    otaPackets[i][0][9] = (byte) (crc32data >> 8);
                    otaPackets[i][0][10] = (byte) (crc32data >> 16);
                    otaPackets[i][0][11] = (byte) (crc32data >> 24);

                    otaPackets[i][0][12] = (byte) i;
                    otaPackets[i][0][13] = (byte) (i >> 8);
                    otaPackets[i][0][14] = (byte) 0x00;
                    // The checksum is taken after bytes 0-14 are filled, so it covers the finished
                    // header.
                    otaPackets[i][0][15] = (byte) ~ByteUtils.checksum(otaPackets[i][0], 15);
                    index += packetLength;
                }
            }
        } catch (Exception e) {
            // On any error the packets are dropped, so the success handoff below is skipped and
            // the failure stands.
            otaPackets = null;
            Logger.info(tag, "load file for new profile, ota failed error code 2");
            onFailed(OtaErrorCode.ERROR_CODE_2);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (otaPackets != null) {
            onLoadFileSuccessfully();
        }
    }

    private void onFailed(OtaErrorCode error) {
        // Counts the attempt, resets the transfer indexes, moves to state 6, saves the step and
        // the way for a later resume, clears the per-attempt step and segment state, reports Fail,
        // and gives the listener slot back.
        Logger.info(tag, "");
        totalCount++;
        failureCount++;
        notifyResult("Result：Total count = " + totalCount + "  Failure count = " + failureCount);
        int costTime = (int) (System.currentTimeMillis() / 1000);
        String logInfo = (fileSize == 0) ? "Disconnected"
                : ("Failed time-cost " + costTime + " s Retransmission count "
                + 0 + " Speed :" + fileSize / (costTime == 0 ? fileSize : costTime)) + "";
        Logger.info(tag, logInfo);
        packetCount = 0;
        subIndex = 0;
        configPacketIndex = 0;
        otaState = 6;
        otaPackets = null;

        // Saved before dualStep is reset, so checkResumeState can later restart a two-step upgrade
        // at the step that failed.
        SpHelper.put(appContext, "key_ota_upgrade_step", dualStep);
        SpHelper.put(appContext, "key_ota_upgrade_way", dualApply);
        dualStep = -1;
        inOneStep = 0;
        applyPending = 0;
        earBudStep = -1;
        rightSegment = 0;
        leftSegment = 0;

        started = false;
        // The error ordinal is the event's error argument, and notifyData also clears the
        // connection's doing-OTA flag.
        notifyData(OtaEvent.Fail, -1, error.ordinal());
        connection.setBleListener(listener);

    }

    private void onOtaSuccess() {
        // Resets the counters and state to 0, stores WAY_DEFAULT so checkResumeState finds nothing
        // to resume, disables resume, and clears the doing-OTA flag.
        Logger.debug(tag, "");
        totalCount++;
        String logResult = "Result：OTA SUCCESSFULL !!! Total count = " + totalCount + "  Failure count = " + failureCount;
        notifyResult(logResult);
        Logger.debug(tag, "" + logResult);

        int costTime = (int) (System.currentTimeMillis() / 1000);
        String logInfoOnSuccess = "Successful time-cost " + costTime + " s Speed :" + fileSize / (costTime == 0 ? fileSize : costTime) + "";
        Logger.debug(tag, "" + logInfoOnSuccess);

        notifyProgress(100.0f);
        packetCount = 0;
        subIndex = 0;
        configPacketIndex = 0;
        otaState = 0;

        dualStep = -1;
        inOneStep = 0;
        applyPending = 0;
        SpHelper.put(appContext, "key_ota_upgrade_way", WAY_DEFAULT);

        resumeEnabled = false;

        savedStep = -1;
        earBudStep = -1;
        rightSegment = 0;
        leftSegment = 0;

        started = false;
        if (null != connection) {
            connection.setDoingOta(false);
        }
    }

    private void onOtaOverSingleStep() {
        // Clears the packets and counters after one ear bud verifies and returns to state 0, but
        // leaves dualApply for the overwrite confirm that follows; it does not count the attempt.
        Logger.info(tag, "onOtaOverSingleStep");

        notifyResult("Result：Total count = " + totalCount + "  Failure count = " + failureCount);

        notifyProgress(100.0f);
        packetCount = 0;
        subIndex = 0;
        configPacketIndex = 0;
        this.otaPackets = null;
        otaState = 0;
    }

    private void onOtaOverDualOneStep() {
        // Counts the first ear bud of a two-step upgrade as an attempt and clears its packets, so
        // the second ear bud's image is loaded fresh.
        Logger.debug(tag, "onOtaOverDualOneStep");

        totalCount++;
        notifyResult("Result：Total count = " + totalCount + "  Failure count = " + failureCount);

        notifyProgress(100.0f);
        packetCount = 0;
        subIndex = 0;
        configPacketIndex = 0;
        otaPackets = null;
        otaState = 0;
    }

    private void readVersionAddress(byte[] recv) {


        // Bytes 1-3 of the reply become the address at offset 2 of a 10-byte read request. The
        // bytes of FW_VERSION_ADDRESS become the length at offset 6.
        byte[] data_req = new byte[10];
        String address = ByteUtils.toHexString(recv);
        Logger.info(tag, "getVersionAddress " + address);

        System.arraycopy(recv, 1, data_req, 2, 3);
        byte[] flash_length = ByteUtils.hexToBytes(FW_VERSION_ADDRESS);
        System.arraycopy(flash_length, 0, data_req, 6, flash_length.length);
        try {
            data_req[0] = (byte) 0x89;
            data_req[1] = 0x01;
            Logger.info(tag, "getVersionAddress data_req " + ByteUtils.toHexString(data_req));
            parseResponse(data_req);
            // The 0x8A replies that follow are treated as the firmware version block and collected
            // from zero.
            readMode = 0;
            fwTotalBytes = 0;
            fwFilledBytes = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void handleOtaFileShow() {
        // Left-only targets the left image, right-only the right, and in-one both, with all in-one
        // step and segment state cleared. Two-step only resets dualStep, and its target is chosen
        // later per step.
        Logger.debug(tag, "handleOtaFileShow = " + dualApply);
        if (dualApply == WAY_LEFT_ONLY) {
            applyImage = APPLY_LEFT;
            dualStep = -1;
        } else if (dualApply == STEP_1) {
            applyImage = APPLY_RIGHT;
            dualStep = -1;
        } else if (dualApply == WAY_IN_ONE) {
            applyImage = APPLY_BOTH;
            dualStep = -1;
            inOneStep = 0;
            earBudStep = 0;
            rightSegment = 0;
            leftSegment = 0;
        } else if (dualApply == STEP_3) {
            dualStep = 0;
        }
    }

    private void handleApplyTheImage() {
        Logger.debug(tag, "handleApplyTheImage CMD_APPLY_THE_IMAGE_MSG two_bins_in_one_step: " + earBudStep);

        // In two-step mode, step 0 writes the ear bud opposite the connected one and step 1 writes
        // the connected one. For example, when connected through the left ear bud, step 0 sends
        // APPLY_RIGHT.
        if (dualApply == STEP_3 && dualStep == 0) {
            if (earBudSide == STEP_1) {
                Logger.debug(tag, "handleApplyTheImage ear bud in two, step 0, connect left");
                applyImage = APPLY_RIGHT;
            } else if (earBudSide == STEP_2) {
                Logger.debug(tag, "handleApplyTheImage ear bud in two, step 0, connect right");
                applyImage = APPLY_LEFT;
            }
        } else if (dualApply == STEP_3 && dualStep == STEP_1) {
            if (earBudSide == STEP_1) {
                Logger.debug(tag, "handleApplyTheImage ear bud in two, step 1, connect left");
                applyImage = APPLY_LEFT;
            } else if (earBudSide == STEP_2) {
                Logger.debug(tag, "handleApplyTheImage ear bud in two, step 1, connect right");
                applyImage = APPLY_RIGHT;
            }
        } else if (dualApply == WAY_IN_ONE && earBudStep == 0) {
            // In-one steps 0 and 1 select each ear bud in turn for its breakpoint check, and step
            // 2 targets both. Only step 2 restores the two-reply toggle to 0.
            Logger.debug(tag, "handleApplyTheImage ear bud in one, step 0");
            applyImage = APPLY_LEFT;
            inOneStep = -1;
        } else if (dualApply == WAY_IN_ONE && earBudStep == 1) {
            Logger.debug(tag, "handleApplyTheImage ear bud in one, step 1");
            applyImage = APPLY_RIGHT;
            inOneStep = -1;
        } else if (dualApply == WAY_IN_ONE && earBudStep == 2) {
            Logger.debug(tag, "handleApplyTheImage ear bud in one, step 2");
            applyImage = APPLY_BOTH;
            inOneStep = 0;
        }

        try {
            Logger.debug(tag, "handleApplyTheImage imageApply: " + applyImage);
            byte[] applyTheImageReq = new byte[]{(byte) 0x90, applyImage};
            parseResponse(applyTheImageReq);
            String applyImageStr = ByteUtils.toHexString(applyTheImageReq);
            removeTimeout();

            // The 6 s timeout goes through MSG_SEND_INFO_TIME_OUT and, if not cancelled by a
            // reply, fails with ERROR_CODE_12.
            sendTimeout(MSG_PAIR_TIMEOUT, 6000L);
            Logger.debug(tag, "handleApplyTheImage: " + applyImageStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleChangeApply() {
        try {
            // Sent after the second ear bud of a two-step upgrade verifies; it applies to both ear
            // buds with the APPLY_BOTH target.
            byte[] applychangereq = new byte[]{(byte) 0x90, APPLY_BOTH};
            parseResponse(applychangereq);
            String applychangereqstr = ByteUtils.toHexString(applychangereq);
            Logger.debug(tag, "handleChangeApply" + applychangereqstr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleConfirmOverWriting() {
        // Write errors are only logged; the reply, or its absence, decides what happens next.
        Logger.debug(tag, "handleConfirmOverWriting");
        try {
            byte[] confirmoverwritingreq = new byte[]{};
            parseResponse(confirmoverwritingreq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // build the ota config data and split it into packets
    private void loadOtaConfig() {
        // Builds a 92-byte config block: byte 0 is 0x58, that is 88, the length of the config
        // part. Bytes 4-6 come from the file's last four bytes, byte 8 holds flags, names sit at
        // 12 and 44 (up to 32 bytes each), addresses at 76-81 and 82-87, and the CRC32 at 88-91.
        // The block is then cut into MTU-sized packets.
        InputStream otaConfigStream = null;
        Logger.info(tag, "loadOtaConfig file: " + file);
        try {
            otaConfigStream = openInputStream();
            int configTotalLength = otaConfigStream.available();
            Logger.debug(tag, "loadOtaConfig file dataSize: " + configTotalLength);
            byte[] ota_config_data = new byte[configTotalLength];
            int fileReadCount = otaConfigStream.read(ota_config_data, 0, ota_config_data.length);

            // An empty file leaves configPackets as it was.
            if (fileReadCount > 0) {
                int mVersion = LEVEL_0C;

                // 88 bytes of config followed by a 4-byte crc
                byte[] otaConfigFile = new byte[88 + 4];

                // header
                otaConfigFile[0] = (byte) 0x58;
                otaConfigFile[1] = 0x00;
                otaConfigFile[2] = 0x00;
                otaConfigFile[3] = 0x00;

                // version from the tail of the image file
                otaConfigFile[4] = ota_config_data[ota_config_data.length - 4];
                otaConfigFile[5] = ota_config_data[ota_config_data.length - 4 + 1];
                otaConfigFile[6] = ota_config_data[ota_config_data.length - 4 + 2];

                boolean clear_user_data = (Boolean) SpHelper.get(appContext, "ota_config_clear_user_data", false);
                boolean update_bt_addr = (Boolean) SpHelper.get(appContext, "ota_config_update_bt_address", false);
                boolean update_bt_name = (Boolean) SpHelper.get(appContext, "ota_config_update_bt_name", false);
                boolean update_ble_addr = (Boolean) SpHelper.get(appContext, "ota_config_update_ble_address", false);
                boolean update_ble_name = (Boolean) SpHelper.get(appContext, "ota_config_update_ble_name", false);

                // Each enabled option sets one bit; clearing user data plus a new BT name gives
                // 0x01 | 0x02 = 0x03.
                otaConfigFile[8] = (byte) (mVersion
                        | (clear_user_data ? 0x01 : 0x00)
                        | (update_bt_name ? 0x02 : 0x00)
                        | (update_ble_name ? 0x04 : 0x00)
                        | (update_bt_addr ? 0x08 : 0x00)
                        | (update_ble_addr ? 0x10 : 0x00));

                byte[] names;
                int length;
                String tempStr;
                if (update_bt_name) {
                    tempStr = (String) SpHelper.get(appContext, "ota_config_update_bt_name_value", "");
                    if (tempStr != null) {
                        names = tempStr.getBytes();
                        length = names.length;
                        // Names longer than 32 bytes are cut to 32, and shorter names leave the
                        // remaining bytes zero.
                        System.arraycopy(names, 0, otaConfigFile, 12, (length > 32) ? 32 : length);
                    }
                }

                if (update_ble_name) {
                    tempStr = (String) SpHelper.get(appContext, "ota_config_update_ble_name_value", "");
                    if (tempStr != null) {
                        names = tempStr.getBytes();
                        length = names.length;
                        System.arraycopy(names, 0, otaConfigFile, 44, (length > 32) ? 32 : length);
                    }
                }

                // addresses are stored in reverse byte order
                if (update_bt_addr) {
                    tempStr = (String) SpHelper.get(appContext, "ota_config_update_bt_address_value", "");
                    if (tempStr != null) {
                        byte[] addr = otaConfigFile;
                        // The address text must hold at least 12 hex digits. "AABBCCDDEEFF" puts
                        // 0xAA at byte 81 and 0xFF at byte 76; shorter text throws, and the
                        // upgrade fails with ERROR_CODE_5.
                        for (int i = 0; i < 6; i++) {
                            addr[81 - i] = (byte) Integer.valueOf(tempStr.substring(i * 2, i * 2 + 2), 16).intValue();
                        }
                        otaConfigFile = addr;
                    }
                }

                if (update_ble_addr) {
                    tempStr = (String) SpHelper.get(appContext, "ota_config_update_ble_address_value", "");
                    if (tempStr != null) {
                        byte[] addr = otaConfigFile;
                        for (int i = 0; i < 6; i++) {
                            addr[87 - i] = (byte) Integer.valueOf(tempStr.substring(i * 2, i * 2 + 2), 16).intValue();
                        }
                        otaConfigFile = addr;
                    }
                }

                // The CRC covers the first 88 bytes and is stored little endian in the last four.
                long crc32value = ByteUtils.crc32(otaConfigFile, 0, otaConfigFile.length - 4);

                otaConfigFile[otaConfigFile.length - 4] = (byte) crc32value;
                otaConfigFile[otaConfigFile.length - 3] = (byte) (crc32value >> 8);
                otaConfigFile[otaConfigFile.length - 2] = (byte) (crc32value >> 16);
                otaConfigFile[otaConfigFile.length - 1] = (byte) (crc32value >> 24);

                Logger.debug(tag, "loadOtaConfig config data: " + ByteUtils.toLogString(otaConfigFile));

                int mtu = getMtu();
                // One byte of each packet is kept for the 0x86 prefix. With an MTU of 23 the
                // payload is 22, so 92 bytes make 5 packets: four of 22 and one of 4.
                int packetLength = mtu - 1;
                Logger.debug(tag, "loadOtaConfig packetPayload: " + packetLength + "" + mtu);
                int total = otaConfigFile.length;
                int configCount = (total + packetLength - 1) / packetLength;
                Logger.debug(tag, "loadOtaConfig packetCount: " + configCount);
                configPackets = new byte[configCount][];
                int index = 0;

                for (int i = 0; i < configPackets.length; i++) {
                    if (index + packetLength > total) {
                        packetLength = total - index;
                    }
                    configPackets[i] = new byte[packetLength + 1];
                    configPackets[i][0] = (byte) 0x86;
                    System.arraycopy(otaConfigFile, index, configPackets[i], 1, packetLength);
                    index += packetLength;
                }

                for (int i = 0; i < configPackets.length; i++) {
                    Logger.debug(tag, "loadOtaConfig mOtaConfigData[" + i + "]: " + ByteUtils.toLogString(configPackets[i]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info(tag, "load ota config, ota failed error code 5");
            onFailed(OtaErrorCode.ERROR_CODE_5);
            configPackets = null;
        } finally {
            if (otaConfigStream != null) {
                try {
                    otaConfigStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (configPackets != null) {
            onLoadOtaConfigSuccessfully();
        }
    }

    // split the file into one-percent segments, each sent in mtu-sized chunks
    private void loadFileForNewProfile() {
        // Pads the image to whole 256-byte units and splits it into one-percent segments sized by
        // PacketUtils. Each segment becomes 0x85-prefixed chunks sized by the MTU plus one
        // trailing packet, and a final segment holds only the 0x88 end byte. For example, with
        // 10240 bytes, 1024-byte segments and 240-byte chunks, there are 10 segments of five
        // chunks (four of 240, one of 64), plus the end segment.
        supportNewProfile = true;
        InputStream inputStream = null;

        try {
            int totalPackets;
            int onePercentBytes;
            inputStream = openInputStream();
            int totalLen = inputStream.available();
            int fileLen = totalLen - 4;
            // round up to a multiple of 256
            if ((fileLen % 256) > 0) {
                fileLen = (fileLen / 256 + 1) * 256;
            }
            int mtu_splits = PacketUtils.getPacketPayload(fileLen, getMtu(), isReady(), deviceKind);
            totalPackets = (fileLen + mtu_splits - 1) / mtu_splits;
            onePercentBytes = PacketUtils.getOnePercentBytes(fileLen, isReady(), deviceKind);

            // total number of one percent package
            int crcCount = (fileLen + onePercentBytes - 1) / onePercentBytes;

            packNum = onePercentBytes;
            Logger.debug(tag, "loadFileForNewProfile resume 3 packNum = " + packNum);

            // Saved so a later resume can turn a stored byte offset back into a segment index.
            SpHelper.put(appContext, "key_pack_num", packNum);

            int segment = (int) SpHelper.get(appContext, "key_segment", STEP_0);

            // A stored offset from a breakpoint reply restarts at offset / packNum; for example
            // 5120 / 1024 resumes at segment 5. The MTU is restored from the value saved with the
            // file info reply.
            if (segment > STEP_0) {
                Logger.info(tag, "loadFileForNewProfile packNum: " + packNum + ",segment_left: " + leftSegment);
                packetCount = segment / packNum;
                Logger.info(tag, "loadFileForNewProfile segment: " + segment + ",mOtaPacketCount: " + packetCount);

                mtu = (Integer) SpHelper.get(appContext, "", 0);

            } else {
                packetCount = STEP_0;
            }
            // The offset is cleared right after use, so a later reload, such as a verify retry,
            // starts from segment 0.
            SpHelper.put(appContext, "key_segment", 0);

            totalPacketCount = totalPackets;
            otaPackets = new byte[crcCount + LEVEL_1][][];

            Logger.warn(tag, "loadFileForNewProfile image size: " + fileLen
                    + "; totalPacketCount " + totalPackets
                    + "; onePercentBytes " + onePercentBytes
                    + "; crcCount " + crcCount);

            int index = 0;
            byte[] filedata = new byte[fileLen];
            int fileDataReadCount = inputStream.read(filedata, 0, filedata.length);
            if (fileDataReadCount > 0) {
                for (int i = 0; i < crcCount; i++) {

                    int packetLength = onePercentBytes;
                    int mtuSplits = (packetLength + mtu_splits - 1) / mtu_splits;
                    // The last segment takes whatever remains after the full segments, and its
                    // chunk count is recomputed for it.
                    if ((crcCount - LEVEL_1) == i) {
                        packetLength = fileLen - index;
                        mtuSplits = (packetLength + mtu_splits - 1) / mtu_splits;
                    }

                    // MTU data
                    otaPackets[i] = new byte[mtuSplits + 1][];
                    int mtuDataIndex = 0;

                    for (int j = 0; j < mtuSplits; j++) {
                        int mtuSplitLength = mtu_splits;
                        // Only the last chunk is shortened, and only when the segment length is
                        // not a multiple of the chunk size.
                        if (j == (mtuSplits - 1) && ((packetLength % mtu_splits) != 0)) {
                            mtuSplitLength = packetLength % mtu_splits;
                        }

                        otaPackets[i][j] = new byte[mtuSplitLength + 1];
                        System.arraycopy(filedata, index + mtuDataIndex, otaPackets[i][j], 1, mtuSplitLength);

                        // splitPackets flag
                        otaPackets[i][j][0] = (byte) 0x85;

                        mtuDataIndex += mtuSplitLength;
                    }

                    // calculate crc32 data
                    long value = ByteUtils.crc32(filedata, index, packetLength);

                    // The slot after the data chunks holds the segment's trailing packet, so
                    // otaNext writes it last, and the 30 s reply timeout starts after it.
                    otaPackets[i][mtuSplits] = new byte[]{};

                    index += packetLength;
                }

                // The end segment is one packet of one byte, at index crcCount.
                int mtuSplits = 1;
                otaPackets[crcCount] = new byte[mtuSplits][];
                otaPackets[crcCount][0] = new byte[1];

                // data end flag
                otaPackets[crcCount][0][0] = (byte) 0x88;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // On any error the packets are dropped and the upgrade fails with ERROR_CODE_2, so no
            // transfer starts.
            otaPackets = null;
            Logger.info(tag, "load file for new profile, ota failed error code 2");
            onFailed(OtaErrorCode.ERROR_CODE_2);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (otaPackets != null) {
            onLoadFileSuccessfully();
        }
    }

    private void resolveResumeWay() {
        // Maps the saved way onto dualApply and applyImage. Resume is enabled only when a packNum
        // was saved, except for in-one, which always enables it and restarts its breakpoint steps
        // at 0. Way 5 (default) changes nothing.
        Logger.debug(tag, "resumeUpgradeWay = " + resumeWay);

        if (resumeWay == STEP_3 || resumeWay == WAY_LEFT_ONLY || resumeWay == STEP_1 || resumeWay == WAY_IN_ONE) {
            if (resumeWay == WAY_LEFT_ONLY) {
                packNum = (int) SpHelper.get(appContext, "key_pack_num", 0);
                Logger.debug(tag, "resume 0 packNum = " + packNum);
                if (packNum == 0) {
                    resumeEnabled = false;
                    return;
                }
                resumeEnabled = true;
                applyImage = APPLY_LEFT;
                dualApply = resumeWay;
            } else if (resumeWay == WAY_IN_ONE) {
                earBudStep = LEVEL_0B;
                leftSegment = LEVEL_0B;
                rightSegment = 0;
                resumeEnabled = true;
                dualApply = resumeWay;
                packNum = (int) SpHelper.get(appContext, "key_pack_num", 0);
                Logger.debug(tag, "resume 1 packNum = " + packNum);
            } else if (resumeWay == LEVEL_1) {
                dualApply = resumeWay;
                applyImage = APPLY_RIGHT;
                resumeEnabled = true;
                packNum = (int) SpHelper.get(appContext, "key_pack_num", 0);
                Logger.debug(tag, "resume 2 packNum = " + packNum);
                if (packNum == 0) {
                    resumeEnabled = false;
                } else {
                    resumeEnabled = true;
                }
            } else {
                dualApply = resumeWay;
                resumeEnabled = true;
                packNum = (int) SpHelper.get(appContext, "key_pack_num", 0);
                Logger.debug(tag, "resume 2.5 packNum = " + packNum);
                if (packNum == 0) {
                    resumeEnabled = false;
                } else {
                    resumeEnabled = true;
                }
            }
        } else if (resumeWay == WAY_STEREO_OLD || resumeWay == -1) {
            // Stereo and old stereo apply no image target; without a saved packNum, resume stays
            // off.
            packNum = (int) SpHelper.get(appContext, "key_pack_num", 0);
            Logger.debug(tag, "resume 3 packNum = " + packNum);
            applyImage = APPLY_NONE;
            dualApply = resumeWay;
            if (packNum == 0) {
                resumeEnabled = false;
                return;
            }
            resumeEnabled = true;
            Logger.debug(tag, "packNum = " + packNum);
        }
    }

    private InputStream openInputStream() {
        // Every branch opens the same file. The mode only chooses the log text and whether a
        // stream is opened at all. Open errors are logged and return null, and callers then fail
        // on the null stream with their own error code: 1 for file info, 2 for packet loading, 5
        // for config.
        InputStream inputStream = null;
        try {
            // Stereo devices, and devices whose info has not arrived yet (kind 0), open the file
            // without checking the mode.
            if (deviceKind == STEP_0 || deviceKind == STEP_1) {
                Logger.info(tag, "createInputStream stereo old/new, file: " + file);
                inputStream = new FileInputStream(file);
            } else if (dualApply == WAY_LEFT_ONLY) {
                Logger.info(tag, "createInputStream left ear bud only, file: " + file);
                inputStream = new FileInputStream(file);
            } else if (dualApply == STEP_1) {
                Logger.info(tag, "createInputStream right ear bud only, file: " + file);
                inputStream = new FileInputStream(file);
            } else if (dualApply == WAY_IN_ONE) {
                Logger.info(tag, "createInputStream ear bud in one, file: " + file);
                inputStream = new FileInputStream(file);
            } else if (dualApply == STEP_3 && dualStep == STEP_0) {
                // two bins two step
                if (earBudSide == STEP_1) {
                    // connected to left ear bud
                    Logger.info(tag, "createInputStream ear bud in two, step 0, connect left, file: " + file);
                    inputStream = new FileInputStream(file);
                } else if (earBudSide == STEP_2) {
                    // connected to right ear bud
                    Logger.info(tag, "createInputStream ear bud in two, step 0, connect right, file: " + file);
                    inputStream = new FileInputStream(file);
                }
            } else if (dualApply == STEP_3 && dualStep == 1) {
                if (earBudSide == STEP_1) {
                    Logger.info(tag, "createInputStream ear bud in two, step 1, connect left, file: " + file);
                    inputStream = new FileInputStream(file);
                } else {
                    inputStream = new FileInputStream(file);
                    Logger.info(tag, "createInputStream ear bud in two, step 1, connect right, file: " + file);
                }
            } else {
                Logger.info(tag, "createInputStream else");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }


}
