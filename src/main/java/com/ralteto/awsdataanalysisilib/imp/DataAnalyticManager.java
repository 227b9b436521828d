/*
 * Keeps per-device app analytics for a headphone: each logging call updates one field of an
 * analytic event that a shared repository stores under the current device address. Almost every
 * log method follows the same path. It range-checks its argument where there is one, fetches the
 * event for currentAddress, stops if none is stored, changes one field of the app analytics record
 * and saves the event back under the same address. Counter methods add one and restart at 0 before
 * reaching Integer.MAX_VALUE, while setting methods store the value passed in. createPayload
 * builds a fresh event and resetPayload zeroes selected counters of the stored one.
 * checkPayloadData decides whether an event is fit to use and can delete stored events for other
 * devices.
 */
package com.ralteto.awsdataanalysisilib.imp;

import android.content.Context;

import analytics.AnalyticEvent;
import analytics.AppAnalyticsData;
import analytics.DeviceAnalytics;
import analytics.HarmanDevice;
import analytics.PayloadData;
import androidx.annotation.Nullable;
import app.analytics.TrackerControls;

import com.google.gson.Gson;
import com.quavorio.log.Logger;

/**
 * The fields currentAddress and deviceType are not declared in this class; they come from its
 * supertypes, and every repository lookup here is keyed by currentAddress.
 */
public class DataAnalyticManager extends BaseAnalyticManager implements TrackerControls {

    private String logTag = "HPDataAnalyticManager";

    /**
     * Volatile so that a thread reading a non-null instance outside the lock in getInstance sees a
     * fully constructed object.
     */
    private static volatile DataAnalyticManager instance = null;

    /**
     * Double-checked locking: the unlocked first check avoids synchronizing once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static DataAnalyticManager getInstance() {
        if (DataAnalyticManager.instance == null) {
            synchronized (DataAnalyticManager.class) {
                if (DataAnalyticManager.instance == null) {
                    DataAnalyticManager.instance = new DataAnalyticManager();
                }
            }
        }
        return DataAnalyticManager.instance;
    }

    /**
     * The device type is set before the base initialization runs, so anything the base class does
     * with deviceType during initialize sees the headphone value; the base result is returned
     * unchanged.
     */
    @Override
    public boolean initialize(Context context) {
        this.deviceType = DeviceType.HEADPHONE;
        return super.initialize(context);
    }

    /**
     * The checks run in a fixed order and the first failure returns false. First the device record
     * is checked, then the device analytics only when checkDeviceAnalytics is true, then
     * currentAddress, then the discovery rule. Only the last check has a side effect, deleting a
     * stored event. Example with current address AA: an event for BB with discovery count 0 is
     * deleted and rejected, an event for BB with count 2 passes, and an event for AA passes even
     * with count 0.
     */
    @Override
    boolean checkPayloadData(AnalyticEvent requestPayload, boolean checkDeviceAnalytics) {
        HarmanDevice harmanDevice = requestPayload.getData().getHarmanDevice();
        DeviceAnalytics deviceAnalytics = requestPayload.getData().getDeviceAnalytics();

        // The null test comes first so that isDeviceValid is only called on a non-null device
        // record; an event missing any of its four identity fields is rejected here.
        if (harmanDevice == null || !isDeviceValid(harmanDevice)) {
            Logger.debug(logTag, "checkPayloadData HarmanDevice contains null");
            return false;
        }

        // With checkDeviceAnalytics false, an event that has no device analytics yet still passes;
        // with it true, the analytics must exist and every field must lie within the ranges
        // isAnalyticsComplete enforces.
        if (checkDeviceAnalytics && (deviceAnalytics == null || !isAnalyticsComplete(deviceAnalytics))) {
            Logger.debug(logTag, "checkPayloadData DeviceAnalytics contains null");
            return false;
        }

        // Without a current address there is nothing to compare the event's MAC address against,
        // so the event is rejected rather than treated as belonging to some device.
        if (currentAddress == null) {
            Logger.debug(logTag, "checkPayloadData currentAddress is null");
            return false;
        }

        // Payloads of other devices that were never discovered are dropped
        if (!currentAddress.equals(harmanDevice.getMacAddress()) && requestPayload.getData().getAppAnalytics().getAppDeviceDiscovered() == 0) {
            // Removes the stored event for that other address from the repository, so a later
            // lookup for that MAC address no longer finds it.
            PayloadRepository.getInstance().deletePayload(harmanDevice.getMacAddress());
            Logger.debug(logTag, "checkPayloadData appDeviceDiscovered is 0, so delete for not current devices mac: "+ harmanDevice.getMacAddress());
            return false;
        }

        return true;
    }

    /**
     * Builds a new event holding an empty device record and an app analytics record whose listed
     * counters and settings are 0 and whose four text fields are empty strings; it does not store
     * the event.
     */
    @Override
    AnalyticEvent createPayload() {
        AnalyticEvent requestPayload = new AnalyticEvent();
        requestPayload.setData(new PayloadData());
        requestPayload.getData().setHarmanDevice(new HarmanDevice());
        AppAnalyticsData appAnalyticsData = new AppAnalyticsData();

        // A fresh event starts with a discovery count of 0. Until logAppDeviceDiscovered raises
        // it, checkPayloadData rejects and deletes the event whenever its MAC address differs from
        // currentAddress.
        appAnalyticsData.setAppDeviceDiscovered(0);
        appAnalyticsData.setAppInfo("");
        appAnalyticsData.setAppNote("");
        appAnalyticsData.setAppLabel("");
        appAnalyticsData.setAppDescription("");
        appAnalyticsData.setPersonifiSetup(0);
        appAnalyticsData.setPersoniFi(0);
        appAnalyticsData.setAppDjStageChange(0);
        appAnalyticsData.setAppDjStage(0);
        appAnalyticsData.setAppFindMyBuds(0);
        appAnalyticsData.setAppSmartAssistant(0);
        appAnalyticsData.setAppTalkThru(0);
        appAnalyticsData.setAppAmbientAware(0);
        appAnalyticsData.setToneFail(0);
        appAnalyticsData.setToneSuccessDuration(0);
        appAnalyticsData.setToneSuccess(0);
        appAnalyticsData.setToneSuccessSize(0);
        appAnalyticsData.setToneTriggered(0);
        appAnalyticsData.setOtaFail(0);
        appAnalyticsData.setOtaSuccessDuration(0);
        appAnalyticsData.setOtaSuccess(0);
        appAnalyticsData.setOtaSuccessSize(0);
        appAnalyticsData.setOtaTriggered(0);
        appAnalyticsData.setAppAnc(0);
        appAnalyticsData.setAppVoicePrompt(0);
        appAnalyticsData.setAppSmartAmbient(0);
        appAnalyticsData.setAppAutoCalibration(0);
        appAnalyticsData.setAppAwareness(0);
        appAnalyticsData.setAppOption(0);
        appAnalyticsData.setAppEq(0);
        appAnalyticsData.setAppEqChange(0);
        appAnalyticsData.setAppAutoOff(0);
        appAnalyticsData.setAppSmartButton(0);
        appAnalyticsData.setPersonifiStartSetup(0);
        appAnalyticsData.setProfileCanceled(0);
        appAnalyticsData.setProfileStarted(0);
        appAnalyticsData.setProfileCompleted(0);
        appAnalyticsData.setHearingTestCanceled(0);
        appAnalyticsData.setHearingTestCompleted(0);
        appAnalyticsData.setHearingTestStarted(0);

        // The app analytics record is attached only after all fields are filled, so the returned
        // event is complete when the caller first sees it.
        requestPayload.getData().setAppAnalytics(appAnalyticsData);
        return requestPayload;
    }

    /**
     * Acts on the stored event for currentAddress and returns it without saving. Only the listed
     * fields go back to 0, among them the discovery count, EQ change count, auto calibration
     * count, tone and OTA totals, and the profile and hearing-test counts. Setting fields such as
     * EQ, ANC, auto-off and voice prompt keep their last values, as does any counter not listed.
     */
    @Override
    AnalyticEvent resetPayload() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);

        requestPayload.getData().getAppAnalytics().setAppDeviceDiscovered(0);
        requestPayload.getData().getAppAnalytics().setAppEqChange(0);
        requestPayload.getData().getAppAnalytics().setAppAutoCalibration(0);
        requestPayload.getData().getAppAnalytics().setToneFail(0);
        requestPayload.getData().getAppAnalytics().setToneSuccessDuration(0);
        requestPayload.getData().getAppAnalytics().setToneSuccess(0);
        requestPayload.getData().getAppAnalytics().setToneSuccessSize(0);
        requestPayload.getData().getAppAnalytics().setToneTriggered(0);
        requestPayload.getData().getAppAnalytics().setOtaSuccessDuration(0);
        requestPayload.getData().getAppAnalytics().setOtaSuccess(0);
        requestPayload.getData().getAppAnalytics().setOtaSuccessSize(0);
        requestPayload.getData().getAppAnalytics().setOtaTriggered(0);
        requestPayload.getData().getAppAnalytics().setOtaFail(0);
        requestPayload.getData().getAppAnalytics().setAppFindMyBuds(0);
        requestPayload.getData().getAppAnalytics().setAppDjStageChange(0);
        requestPayload.getData().getAppAnalytics().setProfileCanceled(0);
        requestPayload.getData().getAppAnalytics().setProfileCompleted(0);
        requestPayload.getData().getAppAnalytics().setProfileStarted(0);
        requestPayload.getData().getAppAnalytics().setPersonifiStartSetup(0);
        requestPayload.getData().getAppAnalytics().setHearingTestCanceled(0);
        requestPayload.getData().getAppAnalytics().setHearingTestCompleted(0);
        requestPayload.getData().getAppAnalytics().setHearingTestStarted(0);

        return requestPayload;
    }

    @Override
    boolean isVersionSupported(String sutVersion) {
        // The base class check is still invoked, but its return value is discarded and only the
        // parse below decides the answer.
        super.isVersionSupported(sutVersion);

        try {
            // The dot is escaped because split takes a regular expression, in which a bare dot
            // would match any character.
            String[] PartArray = sutVersion.split("\\.");
            // All three parts must parse as integers, yet only the first decides the result. For
            // example, 9.4.2 returns true and 10.0.0 returns false, while 10.0 throws on the
            // missing third part and so ends up returning true.
            int le = Integer.parseInt(PartArray[0]);
            int mid = Integer.parseInt(PartArray[1]);
            int rt = Integer.parseInt(PartArray[2]);
            Logger.debug(logTag, "le: " + le + ",mid: " + mid + ",rt: " + rt);

            // Major versions from 10 on are not supported
            if (le < 10) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // A null version, fewer than three parts or a non-numeric part all land here. The
            // error is logged, and control falls through to the final return.
            Logger.error(logTag, "Exception:" + e.getLocalizedMessage());
        }

        // Reached only after an exception, so a version string that cannot be parsed is treated as
        // supported.
        return true;
    }


    /**
     * Stores a setting value rather than counting. The value must lie from -1 through 5 inclusive;
     * anything outside is logged and dropped before the repository is touched.
     */
    @Override
    public void logAppSmartAssistant(int smartAssistant) {
        if (smartAssistant < -1 || smartAssistant > 5) {
            Logger.error(logTag, "logAppSmartAssistant Param error!!!!!! Won't log this event!!!!!");
            return;
        }

        // When no event is stored for currentAddress, including when currentAddress itself is
        // null, the call is logged and ignored; nothing creates an event here.
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppSmartAssistant requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Logger.debug(logTag, "logAppSmartAssistant smartAssistant: " + smartAssistant);
        requestPayload.getData().getAppAnalytics().setAppSmartAssistant(smartAssistant);

        // The changed event is handed back to the repository under the same address it was read
        // from.
        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts presses: each call adds one to the stored count.
     */
    @Override
    public void logAppFindMyBuds() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppFindMyBuds requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer findMyBuds = requestPayload.getData().getAppAnalytics().getAppFindMyBuds();
        // A missing count is treated as 0, so the first call stores 1. Example: stored 6 becomes
        // 7.
        findMyBuds = findMyBuds != null ? findMyBuds + 1 : 1;
        // Keeps the count below Integer.MAX_VALUE. Stored MAX_VALUE - 1 becomes MAX_VALUE after
        // the add and is reset to 0; a wrapped negative value is also reset to 0. This matches
        // what countUp does.
        findMyBuds = findMyBuds < Integer.MAX_VALUE && findMyBuds >= 0 ? findMyBuds : 0;
        Logger.debug(logTag, "logAppFindMyBuds findMyBuds: " + findMyBuds);
        requestPayload.getData().getAppAnalytics().setAppFindMyBuds(findMyBuds);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Setting value accepted from -1 through 2 inclusive; other values are logged and dropped.
     */
    @Override
    public void logAppAutoOff(int autoOff) {
        if (autoOff < -1 || autoOff > 2) {
            Logger.error(logTag, "logAppAutoOff Param error!!!!!! Won't log this event!!!!!");
            return;
        }

        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppAutoOff requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Logger.debug(logTag, "logAppAutoOff autoOff: " + autoOff);
        requestPayload.getData().getAppAnalytics().setAppAutoOff(autoOff);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts canceled hearing tests through countUp, so a missing count becomes 1 and the count
     * restarts at 0 before Integer.MAX_VALUE.
     */
    @Override
    public void logHearingTestCanceled() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logHearingTestCanceled requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer hearingTestCanceledTotal = requestPayload.getData().getAppAnalytics().getHearingTestCanceled();
        hearingTestCanceledTotal = countUp(hearingTestCanceledTotal);
        requestPayload.getData().getAppAnalytics().setHearingTestCanceled(hearingTestCanceledTotal);
        Logger.debug(logTag, "logHearingTestCanceled totalTimes: " + hearingTestCanceledTotal);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * EQ setting accepted from -1 through 9 inclusive, which is a wider range than most other
     * setting calls here.
     */
    @Override
    public void logAppEq(int eq) {
        if (eq < -1 || eq > 9) {
            Logger.error(logTag, "logAppEQ Param error!!!!!! Won't log this event!!!!!");
            return;
        }

        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppEQ requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Logger.debug(logTag, "logAppEQ eq: " + eq);
        requestPayload.getData().getAppAnalytics().setAppEq(eq);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts completed profiles with countUp; resetPayload zeroes this count along with the
     * started and canceled counts.
     */
    @Override
    public void logProfileCompleted() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logProfileCompleted requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer profileCompletedTotal = requestPayload.getData().getAppAnalytics().getProfileCompleted();
        profileCompletedTotal = countUp(profileCompletedTotal);
        requestPayload.getData().getAppAnalytics().setProfileCompleted(profileCompletedTotal);
        Logger.debug(logTag, "logProfileCompleted totalTimes: " + profileCompletedTotal);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts OTA failures inline with the same add-one, wrap-to-0 rule as countUp.
     */
    @Override
    public void logOtaFail() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logOTAFail requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer fail = requestPayload.getData().getAppAnalytics().getOtaFail();
        fail = fail != null ? fail + 1 : 1;
        // Example: stored 3 becomes 4, while stored Integer.MAX_VALUE - 1 reaches MAX_VALUE and is
        // stored as 0.
        fail = fail < Integer.MAX_VALUE && fail >= 0 ? fail : 0;
        requestPayload.getData().getAppAnalytics().setOtaFail(fail);
        Logger.debug(logTag, "logOTAFail fail total: " + fail);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Talk-thru setting accepted from -1 through 2 inclusive and stored as given.
     */
    @Override
    public void logAppTalkThru(int talkThru) {
        if (talkThru < -1 || talkThru > 2) {
            Logger.error(logTag, "logAppTalkThru Param error!!!!!! Won't log this event!!!!!");
            return;
        }

        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppTalkThru requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Logger.debug(logTag, "logAppTalkThru talkThru: " + talkThru);
        requestPayload.getData().getAppAnalytics().setAppTalkThru(talkThru);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts auto calibrations inline; a missing count starts the tally at 1, and a count that
     * would reach Integer.MAX_VALUE restarts at 0.
     */
    @Override
    public void logAppAutoCalibration() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppAutoCalibration requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer calibration = requestPayload.getData().getAppAnalytics().getAppAutoCalibration();
        calibration = calibration != null ? calibration + 1 : 1;
        calibration = calibration < Integer.MAX_VALUE && calibration >= 0 ? calibration : 0;
        Logger.debug(logTag, "logAppAutoCalibration calibration: " + calibration);
        requestPayload.getData().getAppAnalytics().setAppAutoCalibration(calibration);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts hearing tests started via countUp; together with the completed and canceled counts
     * this forms the set that resetPayload clears.
     */
    @Override
    public void logHearingTestStarted() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logHearingTestStarted requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer hearingTestStartedTotal = requestPayload.getData().getAppAnalytics().getHearingTestStarted();
        hearingTestStartedTotal = countUp(hearingTestStartedTotal);
        requestPayload.getData().getAppAnalytics().setHearingTestStarted(hearingTestStartedTotal);
        Logger.debug(logTag, "logHearingTestStarted totalTimes: " + hearingTestStartedTotal);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts OTA triggers with the inline add-one, wrap-to-0 rule.
     */
    @Override
    public void logOtaTriggered() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logOTATriggered requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer trigger = requestPayload.getData().getAppAnalytics().getOtaTriggered();
        trigger = trigger != null ? trigger + 1 : 1;
        trigger = trigger < Integer.MAX_VALUE && trigger >= 0 ? trigger : 0;
        requestPayload.getData().getAppAnalytics().setOtaTriggered(trigger);
        Logger.debug(logTag, "logOTATriggered trigger total: " + trigger);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts setups with the inline add-one, wrap-to-0 rule. resetPayload does not list this
     * count, so it survives a reset.
     */
    @Override
    public void logPersonifiSetup() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppDeviceDiscovered requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer personifiSetup = requestPayload.getData().getAppAnalytics().getPersonifiSetup();
        personifiSetup = personifiSetup != null ? personifiSetup + 1 : 1;
        personifiSetup = personifiSetup < Integer.MAX_VALUE && personifiSetup >= 0 ? personifiSetup : 0;
        Logger.debug(logTag, "logSource personifiSetup: " + personifiSetup);
        requestPayload.getData().getAppAnalytics().setPersonifiSetup(personifiSetup);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts tone failures via countUp; resetPayload clears this count.
     */
    @Override
    public void logToneFail() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logToneFail requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer fail = requestPayload.getData().getAppAnalytics().getToneFail();
        fail = countUp(fail);
        requestPayload.getData().getAppAnalytics().setToneFail(fail);
        Logger.debug(logTag, "logToneFail fail total: " + fail);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * ANC setting accepted from -1 through 2 inclusive; the last accepted value stays until the
     * next call.
     */
    @Override
    public void logAppAnc(int anc) {
        if (anc < -1 || anc > 2) {
            Logger.error(logTag, "logAppANC Param error!!!!!! Won't log this event!!!!!");
            return;
        }

        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppANC requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Logger.debug(logTag, "logAppANC anc: " + anc);
        requestPayload.getData().getAppAnalytics().setAppAnc(anc);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Smart button setting accepted from -1 through 3 inclusive.
     */
    @Override
    public void logAppSmartButton(int smartButton) {
        if (smartButton < -1 || smartButton > 3) {
            Logger.error(logTag, "logAppSmartButton Param error!!!!!! Won't log this event!!!!!");
            return;
        }

        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppSmartButton requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Logger.debug(logTag, "logAppSmartButton smartButton: " + smartButton);
        requestPayload.getData().getAppAnalytics().setAppSmartButton(smartButton);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Replaces the whole device analytics object on the stored event with one parsed from the JSON
     * text. A null argument is rejected before the repository is read.
     */
    @Override
    public void logDeviceInfo(@Nullable String daData) {
        if (daData == null) {
            Logger.error(logTag, "logDeviceInfo daData is null");
            return;
        }

        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logDeviceInfo requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        // Gson maps the JSON fields onto DeviceAnalytics and does no range checking, so
        // out-of-range values are stored as given. They are rejected only later, when
        // checkPayloadData runs with checkDeviceAnalytics set. Malformed JSON makes fromJson
        // throw, and nothing is saved.
        DeviceAnalytics deviceAnalytics = new Gson().fromJson(daData, DeviceAnalytics.class);
        requestPayload.getData().setDeviceAnalytics(deviceAnalytics);

        Logger.info(logTag, "logDeviceInfo deviceAnalytics: " + daData);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts canceled profiles via countUp.
     */
    @Override
    public void logProfileCanceled() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logProfileCanceled requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer profileCanceledTotal = requestPayload.getData().getAppAnalytics().getProfileCanceled();
        profileCanceledTotal = countUp(profileCanceledTotal);
        requestPayload.getData().getAppAnalytics().setProfileCanceled(profileCanceledTotal);
        Logger.debug(logTag, "logProfileCanceled totalTimes: " + profileCanceledTotal);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * The discovery count is what lets an event for a device other than the current one pass
     * checkPayloadData. Once it is above 0, that event is no longer deleted. It uses the inline
     * add-one, wrap-to-0 rule.
     */
    @Override
    public void logAppDeviceDiscovered() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppDeviceDiscovered requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer discovered = requestPayload.getData().getAppAnalytics().getAppDeviceDiscovered();
        discovered = discovered != null ? discovered + 1 : 1;
        discovered = discovered < Integer.MAX_VALUE && discovered >= 0 ? discovered : 0;
        Logger.debug(logTag, "logAppDeviceDiscovered discovered total: " + discovered);
        requestPayload.getData().getAppAnalytics().setAppDeviceDiscovered(discovered);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts started profiles via countUp.
     */
    @Override
    public void logProfileStarted() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logProfileStarted requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer profileStartedTotal = requestPayload.getData().getAppAnalytics().getProfileStarted();
        profileStartedTotal = countUp(profileStartedTotal);
        requestPayload.getData().getAppAnalytics().setProfileStarted(profileStartedTotal);
        Logger.debug(logTag, "logProfileStarted totalTimes: " + profileStartedTotal);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Ambient-aware setting accepted from -1 through 2 inclusive.
     */
    @Override
    public void logAppAmbientAware(int ambientAware) {
        if (ambientAware < -1 || ambientAware > 2) {
            Logger.error(logTag, "logAppAmbientAware Param error!!!!!! Won't log this event!!!!!");
            return;
        }

        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppAmbientAware requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Logger.debug(logTag, "logAppAmbientAware ambientAware: " + ambientAware);
        requestPayload.getData().getAppAnalytics().setAppAmbientAware(ambientAware);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts setup starts via countUp; unlike the count that logPersonifiSetup raises, this one is
     * cleared by resetPayload.
     */
    @Override
    public void logPersonifiStartSetup() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logPersonifiStartSetup requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer startSetupTotal = requestPayload.getData().getAppAnalytics().getPersonifiStartSetup();
        startSetupTotal = countUp(startSetupTotal);
        requestPayload.getData().getAppAnalytics().setPersonifiStartSetup(startSetupTotal);
        Logger.debug(logTag, "logPersonifiStartSetup totalTimes: " + startSetupTotal);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * DJ stage setting accepted from -1 through 6 inclusive; stage changes are counted separately
     * by logAppDjStageChange.
     */
    @Override
    public void logAppDjStage(int djStage) {
        if (djStage < -1 || djStage > 6) {
            Logger.error(logTag, "logAppDJStage Param error!!!!!! Won't log this event!!!!!");
            return;
        }

        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppDJStage requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Logger.debug(logTag, "logAppDJStage djStage: " + djStage);
        requestPayload.getData().getAppAnalytics().setAppDjStage(djStage);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Accepts a size from 1 through 10240 and a duration from 1 through 7200, both inclusive. Then
     * it raises the success count and adds size and duration to their running totals.
     */
    @Override
    public void logToneSuccess(int size, int duration) {
        if (size < 1 || size > 10 * 1024 || duration < 1 || duration > 60 * 60 * 2) {
            Logger.error(logTag, "logToneSuccess Param error!!!!!! Won't log this event!!!!!");
            return;
        }

        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logToneSuccess requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer toneSuccess = requestPayload.getData().getAppAnalytics().getToneSuccess();
        // This success count has no wrap check of its own; a missing count becomes 1.
        toneSuccess = toneSuccess == null ? 1 : toneSuccess + 1;
        requestPayload.getData().getAppAnalytics().setToneSuccess(toneSuccess);

        Integer toneSuccessSize = requestPayload.getData().getAppAnalytics().getToneSuccessSize();
        Integer toneSuccessDuration = requestPayload.getData().getAppAnalytics().getToneSuccessDuration();
        // A missing total starts at 0 without adding this call's value. A present total gains it:
        // for example, stored size 100 and duration 30 with a call of (50, 20) become 150 and 50.
        toneSuccessSize = toneSuccessSize == null ? 0 : toneSuccessSize + size;
        toneSuccessDuration = toneSuccessDuration == null ? 0 : toneSuccessDuration + duration;
        // Only the size total is tested for overflow, and when it trips, both totals are reset
        // together so size and duration stay in step.
        if (toneSuccessSize >= Integer.MAX_VALUE || toneSuccessSize < 0) {
            toneSuccessSize = 0;
            toneSuccessDuration = 0;
        }
        requestPayload.getData().getAppAnalytics().setToneSuccessSize(toneSuccessSize);
        requestPayload.getData().getAppAnalytics().setToneSuccessDuration(toneSuccessDuration);

        Logger.debug(logTag, "logToneSuccess success total: " + toneSuccess + ", size total: " + toneSuccessSize + ",duration total: " + toneSuccessDuration);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts DJ stage changes with the inline add-one, wrap-to-0 rule.
     */
    @Override
    public void logAppDjStageChange() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppDJStageChange requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer stageChange = requestPayload.getData().getAppAnalytics().getAppDjStageChange();
        stageChange = stageChange != null ? stageChange + 1 : 1;
        stageChange = stageChange < Integer.MAX_VALUE && stageChange >= 0 ? stageChange : 0;
        Logger.debug(logTag, "logAppDJStageChange djStageChange total: " + stageChange);
        requestPayload.getData().getAppAnalytics().setAppDjStageChange(stageChange);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Voice prompt setting accepted from -1 through 2 inclusive.
     */
    @Override
    public void logAppVoicePrompt(int voicePrompt) {
        if (voicePrompt < -1 || voicePrompt > 2) {
            Logger.error(logTag, "logAppVoicePrompt Param error!!!!!! Won't log this event!!!!!");
            return;
        }

        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppVoicePrompt requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Logger.debug(logTag, "logAppVoicePrompt voicePrompt: " + voicePrompt);
        requestPayload.getData().getAppAnalytics().setAppVoicePrompt(voicePrompt);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts EQ changes, but clamps the stored count before adding one instead of after.
     */
    @Override
    public void logAppEqChange() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppEQChange requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer eqChange = requestPayload.getData().getAppAnalytics().getAppEqChange();
        // A missing count is read as 0, and an out-of-range one is reset to 0.
        eqChange = eqChange != null ? eqChange : 0;
        eqChange = eqChange < Integer.MAX_VALUE && eqChange >= 0 ? eqChange : 0;
        // Stores the clamped value plus one. Example: stored 4 becomes 5, and a stored
        // Integer.MAX_VALUE is clamped to 0 and then stored as 1.
        requestPayload.getData().getAppAnalytics().setAppEqChange(eqChange + 1);
        Logger.debug(logTag, "logAppEQChange eqChange total: " + eqChange);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts completed hearing tests via countUp.
     */
    @Override
    public void logHearingTestCompleted() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logHearingTestCompleted requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer hearingTestCompletedTotal = requestPayload.getData().getAppAnalytics().getHearingTestCompleted();
        hearingTestCompletedTotal = countUp(hearingTestCompletedTotal);
        requestPayload.getData().getAppAnalytics().setHearingTestCompleted(hearingTestCompletedTotal);
        Logger.debug(logTag, "logHearingTestCompleted totalTimes: " + hearingTestCompletedTotal);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Keeps an OTA success count plus running size and duration totals, in the same way
     * logToneSuccess does for tones.
     */
    @Override
    public void logOtaSuccess(int size, int duration) {
        // Same bounds as logToneSuccess. Here they apply to the OTA success totals.
        if (size < 1 || size > 10 * 1024 || duration < 1 || duration > 60 * 60 * 2) {
            Logger.error(logTag, "logSmartButton Param error!!!!!! Won't log this event!!!!!");
            return;
        }

        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logOTASuccess requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer success = requestPayload.getData().getAppAnalytics().getOtaSuccess();
        // A missing success count becomes 1; there is no wrap check on this count.
        success = success == null ? 1 : success + 1;
        requestPayload.getData().getAppAnalytics().setOtaSuccess(success);

        Integer successRangeSize = requestPayload.getData().getAppAnalytics().getOtaSuccessSize();
        Integer successRangeDuration = requestPayload.getData().getAppAnalytics().getOtaSuccessDuration();
        // As with tones, a missing total starts at 0 and does not take this call's value; a
        // present total gains the size or duration passed in.
        successRangeSize = successRangeSize == null ? 0 : successRangeSize + size;
        successRangeDuration = successRangeDuration == null ? 0 : successRangeDuration + duration;
        // A size total at or beyond Integer.MAX_VALUE, or one that has wrapped negative, resets
        // both OTA totals together.
        if (successRangeSize >= Integer.MAX_VALUE || successRangeSize < 0) {
            successRangeSize = 0;
            successRangeDuration = 0;
        }
        requestPayload.getData().getAppAnalytics().setOtaSuccessSize(successRangeSize);
        requestPayload.getData().getAppAnalytics().setOtaSuccessDuration(successRangeDuration);

        Logger.debug(logTag, "logOTASuccess success total: " + success + ", size total: " + successRangeSize + ",duration total: " + successRangeDuration);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Counts tone triggers via countUp.
     */
    @Override
    public void logToneTriggered() {
        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logToneTriggered requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Integer toneTriggered = requestPayload.getData().getAppAnalytics().getToneTriggered();
        toneTriggered = countUp(toneTriggered);
        requestPayload.getData().getAppAnalytics().setToneTriggered(toneTriggered);
        Logger.debug(logTag, "logToneTriggered trigger total: " + toneTriggered);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Smart ambient setting accepted from -1 through 3 inclusive.
     */
    @Override
    public void logAppSmartAmbient(int smartAmbient) {
        if (smartAmbient < -1 || smartAmbient > 3) {
            Logger.error(logTag, "logAppSmartAmbient Param error!!!!!! Won't log this event!!!!!");
            return;
        }

        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppSmartAmbient requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Logger.debug(logTag, "logAppSmartAmbient smartAmbient: " + smartAmbient);
        requestPayload.getData().getAppAnalytics().setAppSmartAmbient(smartAmbient);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Awareness setting accepted from -1 through 2 inclusive.
     */
    @Override
    public void logAppAwareness(int awareness) {
        if (awareness < -1 || awareness > 2) {
            Logger.error(logTag, "logAppAwareness Param error!!!!!! Won't log this event!!!!!");
            return;
        }

        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logAppAwareness requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Logger.debug(logTag, "logAppAwareness awareness: " + awareness);
        requestPayload.getData().getAppAnalytics().setAppAwareness(awareness);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }

    /**
     * Setting value accepted from -1 through 2 inclusive and stored as given.
     */
    @Override
    public void logPersoniFi(int personiFi) {
        if (personiFi < -1 || personiFi > 2) {
            Logger.error(logTag, "logPersoniFi Param error!!!!!! Won't log this event!!!!!");
            return;
        }

        AnalyticEvent requestPayload = PayloadRepository.getInstance().getPayload(currentAddress);
        if (requestPayload == null) {
            Logger.error(logTag, "logPersoniFi requestPayload is null, currentAddress: " + currentAddress);
            return;
        }
        Logger.debug(logTag, "logPersoniFi personiFi: " + personiFi);
        requestPayload.getData().getAppAnalytics().setPersoniFi(personiFi);

        PayloadRepository.getInstance().savePayload(currentAddress, requestPayload);
    }



    /**
     * The device record counts as valid only when its MAC address, name, model and firmware
     * version are all non-null; the values themselves are not checked further.
     */
    private boolean isDeviceValid(HarmanDevice harmanDevice) {
        return harmanDevice.getMacAddress() != null && harmanDevice.getDeviceName() != null &&
                harmanDevice.getDeviceModel() != null && harmanDevice.getFirmwareVersion() != null;
    }

    /**
     * Checks each field in groups and returns false at the first field out of range. Index fields
     * must be 0 through 14, count fields 0 through 32766, and duration fields 0 through
     * Integer.MAX_VALUE - 1. Example: a button count of 32767 fails, and a play duration of -1
     * fails.
     */
    private boolean isAnalyticsComplete(DeviceAnalytics daData) {
        if (!isValidSmallRange(daData.getModeIndex()) || !isValidSmallRange(daData.getPresetIndex())
                || !isValidSmallRange(daData.getLevelIndex()) || !isValidSmallRange(daData.getStateIndex()))
            return false;

        // Connection, power, charge and button counts must each fit below Short.MAX_VALUE.
        if (!isValidShort(daData.getConnectCount()) || !isValidShort(daData.getDisconnectCount()) || !isValidShort(daData.getPowerOnCount())
                || !isValidShort(daData.getPowerOffCount()) || !isValidShort(daData.getChargeCount()) || !isValidShort(daData.getButtonCount()))
            return false;

        if (!isValidShort(daData.getPlayCount()) || !isValidShort(daData.getCallCount()) ||
                !isValidShort(daData.getPauseCount()) || !isValidShort(daData.getVolumeCount()))
            return false;

        // Durations only need to be non-negative and below Integer.MAX_VALUE.
        if (!isNonNegative(daData.getPlayDuration()) || !isNonNegative(daData.getCallDuration()) ||
                !isNonNegative(daData.getConnectDuration()) || !isNonNegative(daData.getChargeDuration()))
            return false;

        if (!isValidShort(daData.getErrorCount()) || !isValidShort(daData.getResetCount()))
            return false;

        if (!isNonNegative(daData.getAncOnDuration()) || !isNonNegative(daData.getAncOffDuration()) ||
                !isNonNegative(daData.getAmbientOnDuration()) || !isNonNegative(daData.getAmbientOffDuration()))
            return false;

        if (!isNonNegative(daData.getTalkThruOnDuration()) || !isNonNegative(daData.getTalkThruOffDuration()) ||
                !isNonNegative(daData.getUsageDuration()) || !isNonNegative(daData.getIdleDuration()))
            return false;

        return true;
    }

    // Increments a nullable counter, restarting at 0 on overflow
    private int countUp(Integer total) {
        // Example: null becomes 1, 41 becomes 42, and Integer.MAX_VALUE - 1 becomes MAX_VALUE
        // after the increment and is then stored as 0.
        total = total == null ? 0 : total;
        total++;
        // The negative test also covers a stored Integer.MAX_VALUE, which wraps to
        // Integer.MIN_VALUE on increment and so is reset to 0.
        if (total >= Integer.MAX_VALUE || total < 0) {
            total = 0;
        }
        return total;
    }

    private boolean isBinaryValue(int data) {
        return data >= 0 && data < 2;
    }

    /**
     * Excludes Short.MAX_VALUE itself, so the largest accepted count is 32766.
     */
    private boolean isValidShort(int data) {
        return data >= 0 && data < Short.MAX_VALUE;
    }

    /**
     * Accepts 0 through 14; 15 and above, and any negative value, fail.
     */
    private boolean isValidSmallRange(int data) {
        return data >= 0 && data < 15;
    }

    /**
     * Excludes Integer.MAX_VALUE itself, in line with the counters here, which are not allowed to
     * reach that value.
     */
    private boolean isNonNegative(int data) {
        return data >= 0 && data < Integer.MAX_VALUE;
    }
}
