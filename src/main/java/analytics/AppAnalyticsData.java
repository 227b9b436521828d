package analytics;

/**
 * The app-side counters and settings of one device's analytics payload. Counters are Integer so that
 * a payload read back without a field reads as null.
 */
public class AppAnalyticsData {

    private Integer appDeviceDiscovered;
    private Integer personifiSetup;
    private Integer personiFi;
    private Integer appDjStageChange;
    private Integer appDjStage;
    private Integer appFindMyBuds;
    private Integer appSmartAssistant;
    private Integer appTalkThru;
    private Integer appAmbientAware;
    private Integer toneFail;
    private Integer toneSuccessDuration;
    private Integer toneSuccess;
    private Integer toneSuccessSize;
    private Integer toneTriggered;
    private Integer otaFail;
    private Integer otaSuccessDuration;
    private Integer otaSuccess;
    private Integer otaSuccessSize;
    private Integer otaTriggered;
    private Integer appAnc;
    private Integer appVoicePrompt;
    private Integer appSmartAmbient;
    private Integer appAutoCalibration;
    private Integer appAwareness;
    private Integer appOption;
    private Integer appEq;
    private Integer appEqChange;
    private Integer appAutoOff;
    private Integer appSmartButton;
    private Integer personifiStartSetup;
    private Integer profileCanceled;
    private Integer profileStarted;
    private Integer profileCompleted;
    private Integer hearingTestCanceled;
    private Integer hearingTestCompleted;
    private Integer hearingTestStarted;
    private String appInfo;
    private String appNote;
    private String appLabel;
    private String appDescription;

    public Integer getAppDeviceDiscovered() {
        return appDeviceDiscovered;
    }

    public void setAppDeviceDiscovered(Integer appDeviceDiscovered) {
        this.appDeviceDiscovered = appDeviceDiscovered;
    }

    public Integer getPersonifiSetup() {
        return personifiSetup;
    }

    public void setPersonifiSetup(Integer personifiSetup) {
        this.personifiSetup = personifiSetup;
    }

    public void setPersoniFi(Integer personiFi) {
        this.personiFi = personiFi;
    }

    public Integer getAppDjStageChange() {
        return appDjStageChange;
    }

    public void setAppDjStageChange(Integer appDjStageChange) {
        this.appDjStageChange = appDjStageChange;
    }

    public void setAppDjStage(Integer appDjStage) {
        this.appDjStage = appDjStage;
    }

    public Integer getAppFindMyBuds() {
        return appFindMyBuds;
    }

    public void setAppFindMyBuds(Integer appFindMyBuds) {
        this.appFindMyBuds = appFindMyBuds;
    }

    public void setAppSmartAssistant(Integer appSmartAssistant) {
        this.appSmartAssistant = appSmartAssistant;
    }

    public void setAppTalkThru(Integer appTalkThru) {
        this.appTalkThru = appTalkThru;
    }

    public void setAppAmbientAware(Integer appAmbientAware) {
        this.appAmbientAware = appAmbientAware;
    }

    public Integer getToneFail() {
        return toneFail;
    }

    public void setToneFail(Integer toneFail) {
        this.toneFail = toneFail;
    }

    public Integer getToneSuccessDuration() {
        return toneSuccessDuration;
    }

    public void setToneSuccessDuration(Integer toneSuccessDuration) {
        this.toneSuccessDuration = toneSuccessDuration;
    }

    public Integer getToneSuccess() {
        return toneSuccess;
    }

    public void setToneSuccess(Integer toneSuccess) {
        this.toneSuccess = toneSuccess;
    }

    public Integer getToneSuccessSize() {
        return toneSuccessSize;
    }

    public void setToneSuccessSize(Integer toneSuccessSize) {
        this.toneSuccessSize = toneSuccessSize;
    }

    public Integer getToneTriggered() {
        return toneTriggered;
    }

    public void setToneTriggered(Integer toneTriggered) {
        this.toneTriggered = toneTriggered;
    }

    public Integer getOtaFail() {
        return otaFail;
    }

    public void setOtaFail(Integer otaFail) {
        this.otaFail = otaFail;
    }

    public Integer getOtaSuccessDuration() {
        return otaSuccessDuration;
    }

    public void setOtaSuccessDuration(Integer otaSuccessDuration) {
        this.otaSuccessDuration = otaSuccessDuration;
    }

    public Integer getOtaSuccess() {
        return otaSuccess;
    }

    public void setOtaSuccess(Integer otaSuccess) {
        this.otaSuccess = otaSuccess;
    }

    public Integer getOtaSuccessSize() {
        return otaSuccessSize;
    }

    public void setOtaSuccessSize(Integer otaSuccessSize) {
        this.otaSuccessSize = otaSuccessSize;
    }

    public Integer getOtaTriggered() {
        return otaTriggered;
    }

    public void setOtaTriggered(Integer otaTriggered) {
        this.otaTriggered = otaTriggered;
    }

    public void setAppAnc(Integer appAnc) {
        this.appAnc = appAnc;
    }

    public void setAppVoicePrompt(Integer appVoicePrompt) {
        this.appVoicePrompt = appVoicePrompt;
    }

    public void setAppSmartAmbient(Integer appSmartAmbient) {
        this.appSmartAmbient = appSmartAmbient;
    }

    public Integer getAppAutoCalibration() {
        return appAutoCalibration;
    }

    public void setAppAutoCalibration(Integer appAutoCalibration) {
        this.appAutoCalibration = appAutoCalibration;
    }

    public void setAppAwareness(Integer appAwareness) {
        this.appAwareness = appAwareness;
    }

    public void setAppOption(Integer appOption) {
        this.appOption = appOption;
    }

    public void setAppEq(Integer appEq) {
        this.appEq = appEq;
    }

    public Integer getAppEqChange() {
        return appEqChange;
    }

    public void setAppEqChange(Integer appEqChange) {
        this.appEqChange = appEqChange;
    }

    public void setAppAutoOff(Integer appAutoOff) {
        this.appAutoOff = appAutoOff;
    }

    public void setAppSmartButton(Integer appSmartButton) {
        this.appSmartButton = appSmartButton;
    }

    public Integer getPersonifiStartSetup() {
        return personifiStartSetup;
    }

    public void setPersonifiStartSetup(Integer personifiStartSetup) {
        this.personifiStartSetup = personifiStartSetup;
    }

    public Integer getProfileCanceled() {
        return profileCanceled;
    }

    public void setProfileCanceled(Integer profileCanceled) {
        this.profileCanceled = profileCanceled;
    }

    public Integer getProfileStarted() {
        return profileStarted;
    }

    public void setProfileStarted(Integer profileStarted) {
        this.profileStarted = profileStarted;
    }

    public Integer getProfileCompleted() {
        return profileCompleted;
    }

    public void setProfileCompleted(Integer profileCompleted) {
        this.profileCompleted = profileCompleted;
    }

    public Integer getHearingTestCanceled() {
        return hearingTestCanceled;
    }

    public void setHearingTestCanceled(Integer hearingTestCanceled) {
        this.hearingTestCanceled = hearingTestCanceled;
    }

    public Integer getHearingTestCompleted() {
        return hearingTestCompleted;
    }

    public void setHearingTestCompleted(Integer hearingTestCompleted) {
        this.hearingTestCompleted = hearingTestCompleted;
    }

    public Integer getHearingTestStarted() {
        return hearingTestStarted;
    }

    public void setHearingTestStarted(Integer hearingTestStarted) {
        this.hearingTestStarted = hearingTestStarted;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public void setAppNote(String appNote) {
        this.appNote = appNote;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }
}
