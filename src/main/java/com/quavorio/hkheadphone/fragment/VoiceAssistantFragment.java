/*
 * Lets the user choose which voice assistant the connected headphone uses: Google Assistant or
 * Alexa, or Xiaowei when the stored device name contains CN. On resume it asks the device for its
 * full status. Assistant state reported through onCommand as CMD_MULTI_AI is passed to a
 * main-looper Handler, which sets the two switches. Switch taps keep the two choices exclusive,
 * and after an 800 ms pause sendFeatureToDevice maps the switch pair to an assistant mode, reports
 * it to analytics and sends it through BesEngine. deviceName, read once in onCreateView, decides
 * both the layout and which mode mapping is used.
 */
package com.quavorio.hkheadphone.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.prefs.PrefsUtil;

import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.firebase.AssistantSource;
import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.listener.ViewCallback;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.manager.DeviceManager3;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.CommandCode;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.hkheadphone.view.CustomFontTextView;
import com.quavorio.hkheadphone.view.VoiceAssistantPopup;
import com.quavorio.log.Logger;

import app.device.DeviceDescriptor;
import listeningmode.AssistantType;
import listeningmode.CommandType;
import listeningmode.Priority;

public class VoiceAssistantFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "a0";
    private VoiceAssistantPopup voiceView;
    private Switch googleAssistantSwitch;
    private Switch alexaSwitch;
    private String deviceName;
    private ViewCallback listener;
    /**
     * Bound to the main looper so that switch updates coming from device commands run on the UI
     * thread; message 0 applies a reported state from arg1, and message 1 requests status from the
     * device.
     */
    private MessageHandler handler = new MessageHandler(Looper.getMainLooper());
    private ImageView googleAssistantIcon, alexaIcon;
    private LinearLayout alexaLayout;
    private TextView hintText;
    private View lineView;

    /**
     * Switch clicks post this with a delay and remove it before each repost, so several taps
     * within 800 ms produce one send that reflects the final switch state.
     */
    Runnable delayedUpdate = new Runnable() {

        @Override
        public void run() {
            sendFeatureToDevice();
        }
    };

    /**
     * Asks the device for all of its status at middle priority, not only the assistant setting.
     */
    private void requestMultiAi() {
        Logger.d(TAG, "reqMultiAi");
        BesEngine.getInstance().reqDevStatus(Priority.MIDDLE, CommandType.ALL_STATUS);
    }

    /**
     * Installs change listeners that keep the switches exclusive and send on every change,
     * including changes made in code; the Alexa listener instead opens Find My Products and stops
     * when no device is registered under key 2.
     */
    private void setSwitchListeners() {
        googleAssistantSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.d(TAG, "switchGA checked:" + isChecked);
                if (isChecked) {
                    alexaSwitch.setChecked(false);
                }
                sendFeatureToDevice();
            }
        });
        alexaSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.d(TAG, "switchAlexa checked:" + isChecked);
                String sModelName = AppUtils.getSavedModel(HKApplication.getContext());
                PrefsUtil.getPrefString(sModelName, "APP_VERSION", HKApplication.getContext(), "0.0.0");
                if (DeviceManager3.getInstance().getDevice(2) == null) {
                    AppUtils.openFindMyProducts(HKApplication.getContext());
                    return;
                }
                if (isChecked) {
                    googleAssistantSwitch.setChecked(false);
                }
                sendFeatureToDevice();
            }
        });
    }

    /**
     * Maps a device value to the switches: 0 turns both off, 1 selects Google Assistant only, 2
     * selects Alexa only, and 3 turns Google Assistant on while leaving Alexa as it was; any other
     * value changes nothing.
     */
    private void setMultiAiState(int value) {
        Logger.d(TAG, "setVA multiAI: " + value);
        if (value == 0) {
            googleAssistantSwitch.setChecked(false);
            alexaSwitch.setChecked(false);
        } else if (value == 1) {
            googleAssistantSwitch.setChecked(true);
            alexaSwitch.setChecked(false);
        } else if (value == 2) {
            googleAssistantSwitch.setChecked(false);
            alexaSwitch.setChecked(true);
        } else if (value == 3) {
            googleAssistantSwitch.setChecked(true);
        }
    }

    /**
     * Tells the listener which assistant is the only one selected, passing the root layout with 0
     * for Alexa alone or 1 for Google Assistant alone; when both or neither are on, or no listener
     * is set, nothing is reported.
     */
    private void notifyFeatureChanged() {
        if (!googleAssistantSwitch.isChecked() && alexaSwitch.isChecked()) {
            if (listener != null) {
                View rootView = this.rootView.findViewById(R.id.relativeLayoutVaRoot);
                listener.onViewScrolled(rootView, 0);
            }
            Logger.d(TAG, "switchGAFeature " + googleAssistantSwitch.isChecked() + " sent");
        } else if (googleAssistantSwitch.isChecked() && !alexaSwitch.isChecked()) {

            if (listener != null) {
                View rootView = this.rootView.findViewById(R.id.relativeLayoutVaRoot);
                listener.onViewScrolled(rootView, 1);
            }
            Logger.d(TAG, "switchAlexaFeature " + alexaSwitch.isChecked() + " sent");
        }
    }

    /**
     * The fragment must be attached, and a device must be found under the connection status saved
     * in preferences; otherwise nothing is sent.
     */
    private void sendFeatureToDevice() {
        if (getActivity() == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // The saved connection status serves as the DeviceManager3 key here, whereas the Alexa
        // checks in this class use the fixed key 2.
        int status = PrefsUtil.getDefaultInt("key_connection_status", getActivity());
        DeviceDescriptor deviceDescriptor = DeviceManager3.getInstance().getDevice(status);
        if (deviceDescriptor == null) {
            Logger.d(TAG, "my device is null");
            return;
        }
        // On CN devices only the first switch counts: on sends XIAOWEI and off sends OFF, whatever
        // the Alexa switch shows.
        if (deviceName.contains("CN")) {
            if (googleAssistantSwitch.isChecked()) {
                FirebaseReporter.reportAssistantSwitch(HKApplication.getContext(), deviceName, AssistantSource.XIAOWEI, getActivity(), "Voice assistant");
                BesEngine.getInstance().reqSetMultiAiMode(AssistantType.XIAOWEI);
            } else {
                FirebaseReporter.reportAssistantSwitch(HKApplication.getContext(), deviceName, AssistantSource.OFF, getActivity(), "Voice assistant");
                BesEngine.getInstance().reqSetMultiAiMode(AssistantType.OFF);
            }
            Logger.d(TAG, "switchXiaoWeiFeature " + googleAssistantSwitch.isChecked() + " sent");
        } else {
            // Otherwise the pair selects the mode: Google alone sends GA, Alexa alone sends ALEX
            // and neither sends OFF, while both on matches no branch, so nothing is sent or
            // reported.
            if (googleAssistantSwitch.isChecked() && !alexaSwitch.isChecked()) {
                FirebaseReporter.reportAssistantSwitch(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), AssistantSource.GA, getActivity(), "Voice assistant");
                BesEngine.getInstance().reqSetMultiAiMode(AssistantType.GA);
                Logger.d(TAG, "switchFeature GA sent");
            } else if (!googleAssistantSwitch.isChecked() && alexaSwitch.isChecked()) {
                FirebaseReporter.reportAssistantSwitch(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), AssistantSource.ALEX, getActivity(), "Voice assistant");
                BesEngine.getInstance().reqSetMultiAiMode(AssistantType.ALEX);
                Logger.d(TAG, "switchFeature Alexa sent");
            } else if (!googleAssistantSwitch.isChecked() && !alexaSwitch.isChecked()) {
                FirebaseReporter.reportAssistantSwitch(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), AssistantSource.OFF, getActivity(), "Voice assistant");
                BesEngine.getInstance().reqSetMultiAiMode(AssistantType.OFF);
                Logger.d(TAG, "switchFeature OFF sent");
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BesConnectionManager.getInstance().setCommandListener(this);
        rootView = inflater.inflate(R.layout.fragment_voice_assistant, container, false);
        // Read on each view creation with FLY ANC as the fallback; every later CN check uses this
        // value, so a name change takes effect only when the view is recreated.
        deviceName = PrefsUtil.getDefaultString("key_device_name", HKApplication.getContext(), "FLY ANC");
        CustomFontTextView linkGaTextView = (CustomFontTextView) rootView.findViewById(R.id.text_view_go_to_google_assistant);
        linkGaTextView.setOnClickListener(this);

        CustomFontTextView linkAlexaTextView = (CustomFontTextView) rootView.findViewById(R.id.text_view_go_to_amazon_alexa);
        linkAlexaTextView.setOnClickListener(this);

        rootView.findViewById(R.id.image_view_back).setOnClickListener(this);
        alexaLayout = (LinearLayout) rootView.findViewById(R.id.linear_layout_alex);
        alexaLayout.setVisibility(View.VISIBLE);
        googleAssistantSwitch = (Switch) rootView.findViewById(R.id.switch_google_assistant);
        alexaSwitch = (Switch) rootView.findViewById(R.id.switch_amazon_alexa);
        googleAssistantIcon = (ImageView) rootView.findViewById(R.id.iv_google_assistant);
        alexaIcon = (ImageView) rootView.findViewById(R.id.iv_amazon_alexa);
        LinearLayout rlHint = (LinearLayout) rootView.findViewById(R.id.rl_hint);
        TextView textView = (TextView) rootView.findViewById(R.id.text_view_title);
        View divider = (View) rootView.findViewById(R.id.view_divider);
        rlHint.setVisibility(View.VISIBLE);
        alexaLayout.setVisibility(View.VISIBLE);
        linkGaTextView.setText(R.string.google_assistant_link_multi);
        hintText = (TextView) rootView.findViewById(R.id.tv_hint);
        lineView = (View) rootView.findViewById(R.id.lineView);
        // For CN names the Alexa row is hidden, and the Google Assistant row is reused for Xiaowei
        // with its own icon, title, hint and settings link.
        if (deviceName.contains("CN")) {
            alexaLayout.setVisibility(View.GONE);
            ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_google_assistant);
            imageView.setImageResource(com.quavorio.hkheadphone.R.mipmap.xiaowei);
            TextView tv = (TextView) rootView.findViewById(R.id.tvTitleOne);
            tv.setText("Xiaowei");
            TextView tvHint = (TextView) rootView.findViewById(R.id.tvHintOne);
            tvHint.setText(R.string.xiaowei_voice_assitant_hint);
            linkGaTextView.setText(R.string.go_to_settings_for_xiaowei);

            hintText.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        } else {
            alexaLayout.setVisibility(View.VISIBLE);
            linkGaTextView.setText(R.string.google_assistant_link_multi);

            hintText.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        }
        textView.setText(R.string.voice_assistant);
        // Click listeners fire only on user taps, unlike change listeners, so switch changes made
        // in code do not schedule a send through them.
        rootView.findViewById(R.id.switch_google_assistant).setOnClickListener(this);
        rootView.findViewById(R.id.switch_amazon_alexa).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onCommand(CommandCode command, Object... arg) {
        super.onCommand(command, arg);
        // Commands without arguments are ignored; for CMD_MULTI_AI, arg[0] must be an Integer for
        // the cast to int to succeed.
        if (arg != null && arg.length > 0) {
            Logger.d(TAG, "switch onReceive command:" + command + ",value:" + arg[0]);
            switch (command) {
                case CMD_MULTI_AI:
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = (int) arg[0];
                    // Dropping any queued state message first means only the latest reported value
                    // is applied when several arrive quickly.
                    handler.removeMessages(0);
                    handler.sendMessage(message);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Any type other than 0 selects Alexa, and the result is sent at once, without the 800 ms
     * delay used by switch taps.
     */
    public void setMultiAi(int type) {
        if (type == 0) {
            googleAssistantSwitch.setChecked(true);
            alexaSwitch.setChecked(false);
        } else {
            googleAssistantSwitch.setChecked(false);
            alexaSwitch.setChecked(true);
        }
        sendFeatureToDevice();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");
        FirebaseReporter.reportScreen(getActivity(), "Voice assistant");
        // Removing a pending read first keeps quick repeated resumes from queuing duplicate status
        // requests.
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_view_go_to_google_assistant:
                try {
                    if (deviceName.contains("CN")) {
                        LanguageDisplayUtils.openXiaoweiSettings(getActivity());
                    } else {//launch google assisant page
                        LanguageDisplayUtils.launchPackageMainActivity("com.google.android.apps.googleassistant", getActivity());
                    }
                } catch (Exception e) {
                    Logger.d(TAG, "google assistant error:" + e.toString());
                    e.printStackTrace();
                }
                break;
            case R.id.text_view_go_to_amazon_alexa:
                LanguageDisplayUtils.openAlexaPackage("com.amazon.dee.app", getActivity());
                break;
            case R.id.image_view_back:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.switch_google_assistant:
                Logger.d(TAG, "switchGA checked:" + googleAssistantSwitch.isChecked());
                // A Switch has already toggled when onClick runs, so isChecked gives the new
                // state.
                if (googleAssistantSwitch.isChecked()) {
                    alexaSwitch.setChecked(false);
                }
                handler.removeCallbacks(delayedUpdate);
                handler.postDelayed(delayedUpdate, 800);
                break;
            case R.id.switch_amazon_alexa:
                Logger.d(TAG, "switchAlexa checked:" + alexaSwitch.isChecked());
                DeviceDescriptor dd = DeviceManager3.getInstance().getDevice(2);
                // With no device under key 2, the tap is undone by flipping the switch back, and
                // the user is sent to Find My Products instead of a send being scheduled.
                if (dd == null) {
                    alexaSwitch.setChecked(!alexaSwitch.isChecked());
                    AppUtils.openFindMyProducts(HKApplication.getContext());
                    return;
                }
                if (alexaSwitch.isChecked()) {
                    googleAssistantSwitch.setChecked(false);
                }
                handler.removeCallbacks(delayedUpdate);
                handler.postDelayed(delayedUpdate, 800);
                break;

            default:
                break;
        }

    }

    public void setListener(ViewCallback listener) {
        this.listener = listener;
    }

    class MessageHandler extends Handler {
        MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // update menu status.
                    setMultiAiState(msg.arg1);
                    break;
                case 1:
                    // read menu status.
                    requestMultiAi();
                    break;
                default:
                    break;
            }
        }
    }
}
