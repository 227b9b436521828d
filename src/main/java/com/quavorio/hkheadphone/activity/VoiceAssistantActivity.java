/*
 * Screen for choosing the headphone's voice assistant: Google Assistant and Alexa, or only Xiaowei
 * when the stored device name contains "CN". Tapping an assistant sends a multi-AI mode request
 * through BesEngine, reports the switch, opens the assistant's app and, 1500 ms later, posts
 * message 1 so the handler shows the setup popup over a blurred copy of the content view.
 * Dismissing that popup decides where the user goes next, based on enterFromOta and whether
 * DeviceManager3 has a device at index 2. A separate prompt popup can start
 * FirmwareUpdateFragment, which sets inOtaFlow and changes how back presses and connection events
 * are handled.
 */
package com.quavorio.hkheadphone.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.device.DeviceDescriptor;
import app.permissions.PermissionUtils;
import app.prefs.PrefsUtil;
import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.firebase.AssistantSource;
import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.fragment.FirmwareUpdateFragment;
import com.quavorio.hkheadphone.listener.OnLoadListener;
import com.quavorio.hkheadphone.listener.OnRefreshListener;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.manager.DeviceManager;
import com.quavorio.hkheadphone.manager.DeviceManager3;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.ConnectionStatus;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.hkheadphone.view.BlurringView;
import com.quavorio.hkheadphone.view.CustomFontTextView;
import com.quavorio.hkheadphone.view.OtaHintPopup;
import com.quavorio.hkheadphone.view.VoiceAssistantPopup;
import com.quavorio.log.Logger;

import listeningmode.AssistantType;

/**
 * smart assistant activity
 * 
 */
public class VoiceAssistantActivity extends BaseActivity implements View.OnClickListener,OnRefreshListener {

	private final static String TAG = VoiceAssistantActivity.class
			.getSimpleName();
	
	/**
	 * Overlay drawn over contentView while a popup is open; the popup methods fade it in and
	 * hidePopups or hideBlurAndFinish hide it again.
	 */
	private BlurringView blurView;
	private View contentView;
	
	private OtaHintPopup promptPopup;
	private String deviceName;
	/**
	 * Called from both prompt popup load callbacks and from its dismiss listener, so the blur is
	 * removed whichever way the prompt ends.
	 */
	private void hidePopups() {
		if(blurView !=null){
			blurView.setVisibility(View.GONE);
		}
		if (null != promptPopup) {
			promptPopup.dismiss();
		}
	}

	/**
	 * Read from the "enter_from_ota" intent extra; when true, leaving sets "key_should_go_back",
	 * calls plain finish without the exit transition, and clears this flag.
	 */
	private boolean enterFromOta = false;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				showSetupPopup();
				break;
			}
		}
	};

	private void hideBlurAndFinish() {
		if (blurView != null)
			blurView.setVisibility(View.GONE);
		finish();
		applyExitTransition(this);
	}
	/**
	 * Needs deviceName to be non-null because of the contains check below, so onCreate must assign
	 * it before calling this.
	 */
	private void initViews() {
		setupWindow(this);
		BesConnectionManager.getInstance().stopBleScan();
		CustomFontTextView textViewSwitchGoogle = (CustomFontTextView) findViewById(R.id.tv_goto_voice_assistant);
		textViewSwitchGoogle.setOnClickListener(this);
		findViewById(R.id.iv_google_assistant).setOnClickListener(this);
		ImageView btn_alexa = (ImageView) findViewById(R.id.iv_amazon_alexa);
		btn_alexa.setOnClickListener(this);
		CustomFontTextView textViewSwitchAlexa = (CustomFontTextView) findViewById(R.id.tv_goto_amazon_alexa);
		textViewSwitchAlexa.setOnClickListener(this);
		findViewById(R.id.tv_set_up_later).setOnClickListener(this);
		findViewById(R.id.image_view_back).setOnClickListener(this);
		contentView = findViewById(R.id.relative_layout_vocie_assistant);
		blurView = (BlurringView) findViewById(R.id.view_blur);
		PrefsUtil.putDefaultInt("key_connection_status", 2, this);
		// Created once here; showSetupPopup and onBackPressed rely on it already existing.
		setupPopup = new VoiceAssistantPopup(this, 0);
		setupPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Normal entry: with no device from DeviceManager3 at index 2 the user is sent to
				// find-my-products, otherwise the screen closes with the exit transition. OTA
				// entry: flag the go-back preference and finish.
				if (!enterFromOta) {
					if (DeviceManager3.getInstance().getDevice(2) == null){
						AppUtils.openFindMyProducts(VoiceAssistantActivity.this);
					}else{
						hideBlurAndFinish();
					}
				} else {
					PrefsUtil.putDefaultBoolean("key_should_go_back", true, VoiceAssistantActivity.this);
					finish();
					enterFromOta = false;
				}
			}
		});
		// Both callbacks clear the blur and popup; onLoadEnd also sets inOtaFlow and puts
		// FirmwareUpdateFragment into the root container.
		promptPopup = new OtaHintPopup(VoiceAssistantActivity.this, new OnLoadListener() {

			@Override
			public void onLoadEnd() {
				hidePopups();
				inOtaFlow = true;
				switchFragment(new FirmwareUpdateFragment(), 2, R.id.relative_layout_voice_assistant_root);
			}

			@Override
			public void onLoadStart() {
				hidePopups();
			}
		});
		promptPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				hidePopups();
			}
		});

		LinearLayout linearLayoutAlexa = (LinearLayout) findViewById(R.id.ll_alexa);
		TextView textTitleVoiceAssistant = (TextView) findViewById(R.id.title_voice_assistant);
		textViewSwitchGoogle.setText(R.string.google_assistant);
		linearLayoutAlexa.setVisibility(View.VISIBLE);
		textTitleVoiceAssistant.setText(R.string.voice_assistant);
		// Plain substring test: the default name "FLY ANC" contains "NC" but not "CN", so it takes
		// the else branch and keeps the Alexa row visible.
		if(deviceName.contains("CN")){
			textViewSwitchAlexa.setVisibility(View.GONE);
			btn_alexa.setVisibility(View.GONE);
			((ImageView)findViewById(R.id.iv_google_assistant)).setImageResource(R.mipmap.xiaowei);
			textViewSwitchGoogle.setText("Xiaowei");
			linearLayoutAlexa.setVisibility(View.GONE);
		}else{
			textViewSwitchGoogle.setText(R.string.google_assistant);
			linearLayoutAlexa.setVisibility(View.VISIBLE);
		}
	}

	private VoiceAssistantPopup setupPopup;

	/**
	 * Fades the blur from 0 to 0.5 over 500 ms; the end listener pins the final visibility and
	 * alpha. Any exception is caught and ignored, in which case the popup is not shown.
	 */
	private void showSetupPopup() {
		try {
			blurView.setBlurredView(contentView);
			blurView.invalidate();
			blurView.setVisibility(View.VISIBLE);
			blurView.setAlpha(0);
			blurView.animate().alpha(0.5f).setDuration(500).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					blurView.setVisibility(View.VISIBLE);
					blurView.setAlpha(0.5f);
				}
			});
			setupPopup.showAtLocation(
					(View) findViewById(R.id.relative_layout_voice_assistant_root),
					Gravity.NO_GRAVITY, 0, 0);
		} catch (Exception e) {
		}
	}

	/**
	 * Becomes true once the firmware update fragment is shown; back presses then go to the
	 * superclass and reset it.
	 */
	private boolean inOtaFlow = false;
	@Override
	public void onConnectStatus(Object... params) {
		super.onConnectStatus(params);
		// The first parameter must be a Boolean connection flag.
		boolean connected = (Boolean) params[0];
		Logger.d(TAG, "on connect status, isConnected = " + connected);
		if(connected){
			// On reconnection during an OTA, and only when DeviceManager is not listening, the
			// event goes to the firmware fragment if it is the one in the root container.
			if (ConnectionStatus.otaInProgress.get()) {
				if(!DeviceManager.getInstance(this).isListening()){
					Fragment frm = getSupportFragmentManager().findFragmentById(R.id.relative_layout_voice_assistant_root);
					if (frm instanceof FirmwareUpdateFragment)
						((FirmwareUpdateFragment) frm).onDeviceReconnected();
				}
			}
		} else {
			// A disconnect outside an OTA, when DeviceManager is not listening, tears the screen
			// down and returns to scanning.
			if (!ConnectionStatus.otaInProgress.get()) {
				if (!DeviceManager.getInstance(this).isListening()) {
					//connection lost
					cleanUp();
					goBackToScan();
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		Logger.d(TAG, "onButtonDone");
		BesConnectionManager.getInstance().setConnectionListener(VoiceAssistantActivity.this);
	}

	@Override
    public void onBackPressed() {
        Logger.a(TAG, "onBackPressed, isEnterOta = " + inOtaFlow);
    	if (!inOtaFlow) {
    		if (setupPopup != null && setupPopup.isShowing()) {
    			setupPopup.dismiss();
			} else {
    			if (enterFromOta) {
    				PrefsUtil.putDefaultBoolean("key_should_go_back", true, this);
					finish();
					enterFromOta = false;
				} else {
					hideBlurAndFinish();
				}
    		}
		}else {
			super.onBackPressed();
			PrefsUtil.putDefaultBoolean("key_should_go_back", true, VoiceAssistantActivity.this);
			inOtaFlow = false;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_view_back:
			if (enterFromOta) {
				PrefsUtil.putDefaultBoolean("key_should_go_back", true, this);
				enterFromOta = false;
				finish();
			}else {
				hideBlurAndFinish();
			}
			break;
		case R.id.tv_set_up_later:
			// Shows the setup popup at once, without the 1500 ms delay used after launching an
			// assistant.
			showSetupPopup();
			break;
		case R.id.tv_goto_voice_assistant:
		case R.id.iv_google_assistant:
			try {
				DeviceDescriptor registeredDevice = DeviceManager3.getInstance().getDevice(2);
				// The Xiaowei branch sends the mode request only when a device is registered and
				// reports deviceName; the Google branch always sends the request and reports
				// AppUtils.getDefaultDeviceName().
				if (deviceName.contains("CN")) {
					if (registeredDevice != null)
						BesEngine.getInstance().reqSetMultiAiMode(AssistantType.XIAOWEI);
					Logger.a(TAG, "switchGAFeature  sent");
					FirebaseReporter.reportAssistantSwitch(HKApplication.getContext(), deviceName, AssistantSource.XIAOWEI, this, "Voice assistant");
					LanguageDisplayUtils.openXiaoweiSettings(this);
				} else {
					BesEngine.getInstance().reqSetMultiAiMode(AssistantType.GA);
					Logger.a(TAG, "switchGAFeature  sent");
					FirebaseReporter.reportAssistantSwitch(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), AssistantSource.GA, this, "Voice assistant");
					LanguageDisplayUtils.launchPackageMainActivity("com.google.android.apps.googleassistant", this);
				}
				// If an earlier step throws, control jumps to the catch and this delayed popup is
				// never scheduled.
				handler.sendEmptyMessageDelayed(1, 1500);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.tv_goto_amazon_alexa:
		case R.id.iv_amazon_alexa:{
			DeviceDescriptor registeredDevice = DeviceManager3.getInstance().getDevice(2);
			// Alexa requires a registered device; without one the user goes to find-my-products
			// and no popup is scheduled.
			if (registeredDevice == null) {
				AppUtils.openFindMyProducts(this);
				return;
			}
			BesEngine.getInstance().reqSetMultiAiMode(AssistantType.ALEX);
			Logger.a(TAG, "switchAlexaFeature  sent");
			FirebaseReporter.reportAssistantSwitch(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), AssistantSource.ALEX, VoiceAssistantActivity.this,"Voice assistant" );
			LanguageDisplayUtils.openAlexaPackage("com.amazon.dee.app", this);
			handler.sendEmptyMessageDelayed(1,1500);
			break;
		}
		
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smart_assistant);
		// Scanning and polling are stopped before the views are built; deviceName falls back to
		// "FLY ANC" when no name is stored.
		BesConnectionManager.getInstance().stopBleScan();
		DeviceManager.getInstance(this).stopPolling();
		enterFromOta = getIntent().getBooleanExtra("enter_from_ota", false);
		deviceName = PrefsUtil.getDefaultString("key_device_name", this, "FLY ANC");
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		FirebaseReporter.reportScreen(this, "Voice assistant tutorial");
		// Refreshes the Bluetooth state on every resume, so a change made while another app was
		// open is picked up on return.
		updateBluetoothState(PermissionUtils.isBluetoothEnabled());
	}

	@Override
	protected void onDestroy() {
		// Drops the pending delayed message 1 so the setup popup cannot be shown after the
		// activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Same fade as showSetupPopup but to full opacity, skipped entirely when the activity is
	 * destroyed or finishing.
	 */
	public void showPromptPopup() {
		if (!isActivityDestroyed() && !isFinishing()) {
			blurView.setBlurredView(contentView);
			blurView.invalidate();
			blurView.setVisibility(View.VISIBLE);
			blurView.setAlpha(0);
			blurView.animate().alpha(1).setDuration(500).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					blurView.setVisibility(View.VISIBLE);
					blurView.setAlpha(1);
				}
			});
			promptPopup.showAtLocation((View) findViewById(R.id.relative_layout_voice_assistant_root), Gravity.NO_GRAVITY, 0, 0);
		}
	}
}
