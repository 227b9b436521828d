package analytics;

/**
 * The headphone's own usage counters, as the device reports them in its analytics JSON (parsed with
 * Gson into these fields).
 */
public class DeviceAnalytics {

    private int modeIndex;
    private int presetIndex;
    private int levelIndex;
    private int stateIndex;
    private int connectCount;
    private int disconnectCount;
    private int powerOnCount;
    private int powerOffCount;
    private int chargeCount;
    private int buttonCount;
    private int playCount;
    private int callCount;
    private int pauseCount;
    private int volumeCount;
    private int playDuration;
    private int callDuration;
    private int connectDuration;
    private int chargeDuration;
    private int errorCount;
    private int resetCount;
    private int ancOnDuration;
    private int ancOffDuration;
    private int ambientOnDuration;
    private int ambientOffDuration;
    private int talkThruOnDuration;
    private int talkThruOffDuration;
    private int usageDuration;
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
