/*
 * Contract with one method per analytics event. Parameterless methods record a single occurrence,
 * and coded methods carry a small integer setting code. logDeviceInfo takes a nullable string, and
 * the two success methods carry a size and a duration.
 */
package app.analytics;

import androidx.annotation.IntRange;

import androidx.annotation.Nullable;

public interface TrackerControls {

    void logProfileCanceled();

    void logToneFail();

    void logAppAutoCalibration();

    void logHearingTestStarted();

    void logOtaFail();

    void logOtaTriggered();

    void logPersonifiStartSetup();

    void logHearingTestCompleted();

    void logProfileCompleted();

    void logAppEqChange();

    void logHearingTestCanceled();

    void logToneTriggered();

    void logAppDjStageChange();

    void logPersonifiSetup();

    void logAppDeviceDiscovered();

    void logProfileStarted();

    /**
     * The IntRange bounds are lint hints, not runtime checks. Implementations get whatever int the
     * caller passes, so they must handle values outside -1 to 5 themselves, and the same holds for
     * every coded method below.
     */
    void logAppDjStage(@IntRange(from = -1, to = 5) int code);

    void logAppEq(@IntRange(from = -1, to = 5) int code);

    void logAppTalkThru(@IntRange(from = -1, to = 2) int code);

    void logAppAutoOff(@IntRange(from = -1, to = 2) int code);

    /**
     * daData may be null, so implementations must check it before use.
     */
    void logDeviceInfo(@Nullable String daData);

    void logAppSmartAssistant(@IntRange(from = -1, to = 4) int code);

    void logPersoniFi(@IntRange(from = -1, to = 2) int code);

    void logAppAnc(@IntRange(from = -1, to = 2) int code);

    void logAppAmbientAware(@IntRange(from = -1, to = 2) int code);

    void logAppAwareness(@IntRange(from = -1, to = 2) int code);

    void logAppSmartButton(@IntRange(from = -1, to = 3) int code);

    void logAppVoicePrompt(@IntRange(from = -1, to = 2) int code);

    void logAppSmartAmbient(@IntRange(from = -1, to = 3) int code);

    /**
     * Both arguments start at 1, so zero is outside the range for size and duration.
     */
    void logToneSuccess(@IntRange(from = 0x1, to = 10240) int size, @IntRange(from = 0x1, to = 3600) int duration);

    /**
     * Same bounds as logToneSuccess: size runs from 1 to 10240 and duration from 1 to 3600, and
     * lint alone enforces them.
     */
    void logOtaSuccess(@IntRange(from = 0x1, to = 10240) int size, @IntRange(from = 0x1, to = 3600) int duration);

    void logAppFindMyBuds();

}
