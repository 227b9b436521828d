/*
 * Runs a firmware update in three steps on one page. A background check fills firmware, the Update
 * button downloads the file into firmwareFile, and the Install button hands that file to the
 * engine. Each step's result comes back on the main thread and is shown in updateStatus, and
 * showError ends any step. While the upgrade runs, the process-wide isOtaDoing flag is set and
 * device listening is off; onCommand, continueOta and onUpgradeFailed move the page on from there.
 * startUpgrade reads both firmware and firmwareFile, so it needs the check and the download to
 * have finished first.
 */
package com.quavorio.hkheadphone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.device.DeviceDescriptor;
import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.bluetooth.ota.OtaErrorCode;
import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.databinding.FragmentOtaBinding;
import com.quavorio.hkheadphone.listener.OnFinishListener;
import com.quavorio.hkheadphone.listener.OnRefreshListener;
import com.quavorio.hkheadphone.manager.DeviceManager;
import com.quavorio.hkheadphone.manager.DeviceManager3;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.CommandCode;
import com.quavorio.hkheadphone.utils.ConnectionStatus;
import com.quavorio.hkheadphone.utils.FirmwareUtil;
import com.quavorio.log.Logger;

import java.io.File;

/**
 * The firmware update page. It asks the firmware server for the product's firmware, downloads it
 * on "Update now" and on "Install" upgrades the headphone through BesEngine.updateImage. While it
 * is open its host hands it the headphone's replies: the upgrade's progress comes as
 * CMD_BES_OTA_PROGRESS, a failure as CMD_UPGRADE_OTA_ERROR with its OtaErrorCode. At 100 % the
 * headphone restarts; the host calls continueOta (or onDeviceReconnected) once it is back. With
 * the argument lightXIsInBootloader the headphone can't answer the status check, so the upgrade
 * skips it.
 */
public class FirmwareUpdateFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "FirmwareUpdateFragment";
    /**
     * One minute, counted from the moment progress reaches 100; if continueOta has not cancelled
     * it by then, reconnectTimeout reports the upgrade as failed.
     */
    private static final long RECONNECT_TIMEOUT_MS = 60000;

    private FragmentOtaBinding binding;
    private OnRefreshListener refreshListener;
    private OnFinishListener finishListener;
    /**
     * Set by the check callback and null when the check failed; download and startUpgrade read it.
     */
    private FirmwareUtil.FirmwareInfo firmware;
    /**
     * Set only after a download whose MD5 matched, so a non-null value means a complete file on
     * disk.
     */
    private File firmwareFile;
    // the upgrade reached 100 % / the headphone came back after it
    private boolean installed;
    /**
     * Set only when continueOta finishes an installed upgrade; leave notifies the finish listener
     * only when it is true.
     */
    private boolean updated;
    /**
     * Main-looper handler, so download results and the timeout run on the thread that may touch
     * the binding.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks cancels exactly the posting made at 100 %.
     */
    private final Runnable reconnectTimeout = () -> onUpgradeFailed(OtaErrorCode.ERROR_CODE_24.ordinal());

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        finishListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOtaBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        initBaseView();
        binding.imageViewOtaBack.setOnClickListener(this);
        binding.shadowLayout.setOnClickListener(this);
        binding.shadowLayoutInstall.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);
        // The Update button stays hidden until the check returns info, so download never runs with
        // a null firmware.
        binding.startUpdating.setVisibility(View.GONE);
        binding.updateStatus.setText(R.string.ota_checking);
        // FirmwareUtil.check delivers on the main thread, possibly after onDestroyView, hence the
        // binding check first.
        FirmwareUtil.check(context, info -> {
            if (binding == null) {
                return;
            }
            firmware = info;
            // A null info means no firmware server or an unreachable one; the page shows the error
            // and the Done button.
            if (info == null) {
                showError(OtaErrorCode.ERROR_CODE_25.ordinal());
            } else {
                binding.updateStatus.setText(getString(R.string.ota_new_version, info.version));
                binding.startUpdating.setVisibility(View.VISIBLE);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shadowLayout:
                download();
                break;
            case R.id.shadowlayout_install:
                // Hiding the button before starting means a second tap cannot start another
                // upgrade.
                binding.shadowLayoutInstall.setVisibility(View.GONE);
                startUpgrade();
                break;
            case R.id.button_done:
            case R.id.image_view_ota_back:
                // nothing leaves the page while the headphone is being upgraded
                if (!ConnectionStatus.isOtaDoing.get()) {
                    leave();
                }
                break;
            default:
                break;
        }
    }

    private void download() {
        binding.startUpdating.setVisibility(View.GONE);
        binding.updateStatus.setText(R.string.ota_downloading);
        // The thread works only with the application context and a local copy of firmware, not
        // with the fragment's fields.
        final Context appContext = context.getApplicationContext();
        final FirmwareUtil.FirmwareInfo info = firmware;
        new Thread(() -> {
            File file = null;
            // This code is kept when download returns null without throwing, which is the MD5
            // mismatch case; a thrown exception replaces it with ERROR_CODE_26.
            int error = OtaErrorCode.ERROR_CODE_21.ordinal();
            try {
                file = FirmwareUtil.download(appContext, info);
            } catch (Exception e) {
                Logger.w(TAG, "firmware download failed: " + e);
                error = OtaErrorCode.ERROR_CODE_26.ordinal();
            }
            final File downloaded = file;
            final int code = error;
            // The result is posted back to the main thread, and the binding check drops it if the
            // view was destroyed during the download.
            handler.post(() -> {
                if (binding == null) {
                    return;
                }
                if (downloaded == null) {
                    showError(code);
                } else {
                    // This is the only place firmwareFile is set, so continueOta's restart branch
                    // requires a finished download.
                    firmwareFile = downloaded;
                    binding.updateStatus.setText(R.string.ota_ready_to_install);
                    binding.shadowLayoutInstall.setVisibility(View.VISIBLE);
                }
            });
        }).start();
    }

    private void startUpgrade() {
        // Picks the first known device whose connectStatus is 2 (connected in DeviceManager3);
        // with none, the page shows an error and sets no flags.
        DeviceDescriptor device = DeviceManager3.getInstance().getDevice(2);
        if (device == null) {
            showError(OtaErrorCode.ERROR_CODE_20.ordinal());
            return;
        }
        // Set before the engine call; it blocks Done and back in onClick until continueOta
        // completes or onUpgradeFailed clears it.
        ConnectionStatus.isOtaDoing.set(true);
        // onUpgradeFailed turns listening back on.
        DeviceManager.getInstance(getActivity()).setListening(false);
        binding.updateStatus.setText(R.string.ota_installing);
        FirebaseReporter.reportFirmwareUpdateStarted(context, device.deviceName, firmware.version);
        // Missing arguments count as not in bootloader; with lightXIsInBootloader true, the last
        // argument to updateImage becomes false.
        boolean inBootloader = getArguments() != null && getArguments().getBoolean("lightXIsInBootloader");
        BesEngine.getInstance().updateImage(context, true, device.bleMac, firmwareFile.getPath(), !inBootloader);
    }

    @Override
    public void onCommand(CommandCode code, Object... args) {
        super.onCommand(code, args);
        // Replies can still arrive after the view is gone; everything below writes to the binding.
        if (binding == null) {
            return;
        }
        switch (code) {
            case CMD_BES_OTA_PROGRESS:
                // a float while the image is sent, the int 100 when the upgrade reports success
                int progress = ((Number) args[0]).intValue();
                // intValue truncates a float such as 99.6 to 99, so only the final 100 reaches the
                // restart step.
                binding.textProgress.setText(progress + "%");
                // The installed guard makes repeated 100 reports start the timer only once.
                if (progress >= 100 && !installed) {
                    installed = true;
                    binding.updateStatus.setText(R.string.ota_restarting);
                    handler.postDelayed(reconnectTimeout, RECONNECT_TIMEOUT_MS);
                }
                break;
            case CMD_UPGRADE_OTA_ERROR:
                // The error code comes as the second argument, an Integer.
                onUpgradeFailed((Integer) args[1]);
                break;
            default:
                break;
        }
    }

    /**
     * The headphone is connected again during the update. After 100 % it has restarted on the
     * new firmware; before that the upgrade starts over.
     */
    public void continueOta() {
        if (binding == null) {
            return;
        }
        // After 100 %, a reconnect means success: the timer is cancelled, the flag cleared and the
        // done state shown.
        if (installed) {
            handler.removeCallbacks(reconnectTimeout);
            ConnectionStatus.isOtaDoing.set(false);
            updated = true;
            // Reports with the saved model, not the device name used when the upgrade started.
            FirebaseReporter.reportFirmwareUpdateComplete(context, AppUtils.getSavedModel(context), firmware.version);
            binding.ivOk.setVisibility(View.VISIBLE);
            binding.updateStatus.setText(R.string.ota_done);
            binding.doneButton.setVisibility(View.VISIBLE);
        } else if (firmwareFile != null) {
            startUpgrade();
        }
    }

    public void onDeviceReconnected() {
        continueOta();
    }

    private void onUpgradeFailed(int code) {
        // Also reached from the timer itself; cancelling here stops a late timeout from reporting
        // a second failure.
        handler.removeCallbacks(reconnectTimeout);
        // Resetting installed makes a later reconnect restart the upgrade instead of reporting
        // success.
        installed = false;
        ConnectionStatus.isOtaDoing.set(false);
        // the upgrade has to be run again
        DeviceManager.getInstance(getActivity()).setListening(true);
        // The failure is reported even when the view is gone; only the UI update needs the
        // binding.
        FirebaseReporter.reportFirmwareUpdateFailed(context, AppUtils.getSavedModel(context), AppUtils.getOtaErrorMessage(code));
        if (binding != null) {
            showError(code);
        }
    }

    /**
     * Shared end state for every failure. It touches the binding without a null check, so callers
     * must ensure a live view.
     */
    private void showError(int code) {
        binding.startUpdating.setVisibility(View.GONE);
        binding.ivFailed.setVisibility(View.VISIBLE);
        binding.updateStatus.setText(getString(R.string.ota_failed, AppUtils.getOtaErrorMessage(code)));
        binding.doneButton.setVisibility(View.VISIBLE);
    }

    /** Closes the page and tells the host. */
    private void leave() {
        // Cancels a pending timeout so it cannot fire after the page has closed.
        handler.removeCallbacks(reconnectTimeout);
        closePage();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        // The refresh listener is always told, the finish listener only after a completed update.
        if (finishListener != null && updated) {
            finishListener.onFinish();
        }
    }
}
