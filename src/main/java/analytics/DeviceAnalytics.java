package analytics;

import com.google.gson.annotations.SerializedName;

/**
 * The headphone's own usage counters, as the device reports them in its analytics JSON (parsed with
 * Gson into these fields, each under its key).
 */
public class DeviceAnalytics {

    @SerializedName("isTWS")
    private int modeIndex;
    @SerializedName("roleSwitchEnabled")
    private int presetIndex;
    @SerializedName("state")
    private int levelIndex;
    @SerializedName("voiceAssistant")
    private int stateIndex;
    @SerializedName("gATimes")
    private int connectCount;
    @SerializedName("aMATimes")
    private int disconnectCount;
    @SerializedName("xiaoweiTimes")
    private int powerOnCount;
    @SerializedName("playPauseTimes")
    private int powerOffCount;
    @SerializedName("prevNextTimes")
    private int chargeCount;
    @SerializedName("vAActivityTimes")
    private int buttonCount;
    @SerializedName("manualPairingTimes")
    private int playCount;
    @SerializedName("aAActiveTimes")
    private int callCount;
    @SerializedName("tTActiveTimes")
    private int pauseCount;
    @SerializedName("aNCTimes")
    private int volumeCount;
    @SerializedName("powerOnDurationTWS")
    private int playDuration;
    @SerializedName("playtimeDurationTWS")
    private int callDuration;
    @SerializedName("bTConnectionDurationTWS")
    private int connectDuration;
    @SerializedName("voicecallDurationTWS")
    private int chargeDuration;
    @SerializedName("lowBattWarningTimesL")
    private int errorCount;
    @SerializedName("lowBattWarningTimesR")
    private int resetCount;
    @SerializedName("powerOnDurationSingleL")
    private int ancOnDuration;
    @SerializedName("powerOnDurationSingleR")
    private int ancOffDuration;
    @SerializedName("playtimeDurationSingleL")
    private int ambientOnDuration;
    @SerializedName("playtimeDurationSingleR")
    private int ambientOffDuration;
    @SerializedName("bTConnectionDurationSingleL")
    private int talkThruOnDuration;
    @SerializedName("bTConnectionDurationSingleR")
    private int talkThruOffDuration;
    @SerializedName("voicecallDurationSingleL")
    private int usageDuration;
    @SerializedName("voicecallDurationSingleR")
    private int idleDuration;

    public int getModeIndex() {
        return modeIndex;
    }

    public int getPresetIndex() {
        return presetIndex;
    }

    public int getLevelIndex() {
        return levelIndex;
    }

    public int getStateIndex() {
        return stateIndex;
    }

    public int getConnectCount() {
        return connectCount;
    }

    public int getDisconnectCount() {
        return disconnectCount;
    }

    public int getPowerOnCount() {
        return powerOnCount;
    }

    public int getPowerOffCount() {
        return powerOffCount;
    }

    public int getChargeCount() {
        return chargeCount;
    }

    public int getButtonCount() {
        return buttonCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getCallCount() {
        return callCount;
    }

    public int getPauseCount() {
        return pauseCount;
    }

    public int getVolumeCount() {
        return volumeCount;
    }

    public int getPlayDuration() {
        return playDuration;
    }

    public int getCallDuration() {
        return callDuration;
    }

    public int getConnectDuration() {
        return connectDuration;
    }

    public int getChargeDuration() {
        return chargeDuration;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public int getResetCount() {
        return resetCount;
    }

    public int getAncOnDuration() {
        return ancOnDuration;
    }

    public int getAncOffDuration() {
        return ancOffDuration;
    }

    public int getAmbientOnDuration() {
        return ambientOnDuration;
    }

    public int getAmbientOffDuration() {
        return ambientOffDuration;
    }

    public int getTalkThruOnDuration() {
        return talkThruOnDuration;
    }

    public int getTalkThruOffDuration() {
        return talkThruOffDuration;
    }

    public int getUsageDuration() {
        return usageDuration;
    }

    public int getIdleDuration() {
        return idleDuration;
    }
}
