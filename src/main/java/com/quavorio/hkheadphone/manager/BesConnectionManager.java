/*
 * Keeps one manager that scans for supported BLE headphones, connects to the first suitable one
 * through BesEngine, and turns the engine's callbacks into UI-thread command events, stored
 * preferences and analytics reports. requestBleScan stores the activity and posts MSG_START_SCAN
 * to a main-looper handler, which creates the scanner and registers this object as its listener.
 * onDeviceFound records every address in foundDevices and, when neither a classic device nor a BLE
 * link is active or pending, stops scanning and asks the engine to connect. leState then moves
 * CONNECTING to AVAILABLE on either the first link-up callback or the RET_DEV_INFO response, and
 * whichever of the two arrives second calls onDeviceConnected. Timeout messages on the handler
 * restart scanning or drop the engine link when this handshake stalls, and activity is set only in
 * requestBleScan, so the notify methods drop their events until it has been called.
 */
package com.quavorio.hkheadphone.manager;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.bluetooth.callback.BluetoothEventListener;
import app.bluetooth.model.DeviceInfo;
import app.bluetooth.model.DeviceStatus;
import app.bluetooth.model.PendingRequest;
import app.device.DeviceDescriptor;
import app.device.DeviceRecord;
import app.device.DeviceStateHolder;
import app.prefs.PrefsUtil;

import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.scan.BleScanner;
import com.quavorio.scan.ScanListener;
import com.quavorio.firebase.DeviceAnalytics;
import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.firebase.ResultCallback;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.listener.OnEventDispatchListener;
import com.quavorio.hkheadphone.listener.OnEventListener;
import com.quavorio.hkheadphone.parse.ProductConfig;
import com.quavorio.hkheadphone.pinpoint.PinpointDeviceTags;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.CommandCode;
import com.quavorio.hkheadphone.utils.ConnectionStatus;
import com.quavorio.hkheadphone.utils.DevicePrefs;
import com.quavorio.log.Logger;

import listeningmode.ResponseType;
import beeping.BeepingMode;
import listeningmode.ConnectedDevice;
import listeningmode.PersonifyDjPreset;
import listeningmode.EqSettings;
import listeningmode.OtaEvent;
import listeningmode.SwipeAction;
import listeningmode.SwipeGesture;
import listeningmode.SwitchState;

import state.LeState;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class BesConnectionManager implements ScanListener, BluetoothEventListener{
	private static final String TAG = "e";
	/**
	 * Message codes handled by MessageHandler; MSG_CONNECT_TIMEOUT and MSG_AVAILABLE_TIMEOUT
	 * together form the retry loop there.
	 */
	private static final int MSG_START_SCAN = 0;
	private static final int MSG_STOP_SCAN = 1;
	private static final int MSG_CONNECT_TIMEOUT = 4;
	private static final int MSG_AVAILABLE_TIMEOUT = 5;
	// Variables --------------------
	private BleScanner scanner;
	/**
	 * Bound to the main looper, so every handleMessage call, and the leState changes it makes, run
	 * on the main thread.
	 */
	private MessageHandler handler = new MessageHandler(Looper.getMainLooper());
	/**
	 * Entries are only added, one per address, so engine callbacks that carry a BluetoothDevice
	 * can be mapped back to their scan record through findDevice.
	 */
	private Set<DeviceRecord> foundDevices = new HashSet<DeviceRecord>();

	/**
	 * Used to post to the UI thread, to write preferences and as the context for the connect call.
	 */
	private Activity activity;
	/**
	 * Written from engine callbacks (under lock in onConnectionChanged) and from the main-thread
	 * handler.
	 */
	private LeState leState = LeState.DISCONNECTED;
	/**
	 * Set by the RET_DEV_INFO branch of onRequest: true when the reported address was not yet
	 * known to DeviceManager3.
	 */
	private boolean isNewDevice;

	/**
	 * Guards the commandListener assignment and the whole body of onConnectionChanged.
	 */
	private final Object lock = new Object();


	private BesConnectionManager() {}

	/**
	 * The JVM initializes this holder once, on the first getInstance call, so exactly one manager
	 * exists and it is created lazily.
	 */
	private static class InstanceHolder {
		public static final BesConnectionManager instance = new BesConnectionManager();
	}

	public static BesConnectionManager getInstance() {
		return InstanceHolder.instance;
	}


	private OnEventListener connectionListener;
	private OnEventDispatchListener commandListener;
	/**
	 * Holds the ANC and ambient-mode values that onRequest writes from device status responses.
	 */
	private DeviceStateHolder statusStore = new DeviceStateHolder();

	public DeviceStateHolder getDeviceStatus() {
		return statusStore;
	}

	public boolean isBleConnected() {
		return BesEngine.getInstance().isConnected();
	}

	// Listeners ---------------------- //

	public void setCommandListener(OnEventDispatchListener listener) {
		synchronized (lock) {
			commandListener = listener;
		}
	}

	/**
	 * Posts to the UI thread and reads commandListener when the runnable runs, not when it is
	 * posted, so a listener set in between still receives the event; with no activity the event is
	 * dropped, and exceptions thrown while posting are caught and ignored.
	 */
	private void notifyCommand(final CommandCode command, final Object... args) {
		try {
			if (null != activity) {
				activity.runOnUiThread(new Runnable() {
					@Override public void run() {
						Logger.info(TAG, "notify Command Received, command: " + command + ", on ret listener:" + commandListener);
						if (commandListener != null) {
							commandListener.onEventFired(command, args);
						}
					}

				});
			}
		} catch (Exception e) {
        }
	}



	/**
	 * Copies the address and status before posting, so the UI-thread update uses the values as of
	 * this call; the DeviceManager3 status update is skipped along with the listener call when no
	 * activity is set.
	 */
	private void notifyConnectionStatus(final DeviceDescriptor descriptor, final boolean isConnecting) {
		final String mac = descriptor.btMac;

		final int status = descriptor.connectStatus;
		Logger.info(TAG, "notify connection status, my device is " + descriptor.btMac);
		if (null != activity) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					DeviceManager3.getInstance().updateStatus(mac, status);
					if (connectionListener != null) {
						Logger.info(TAG, "notify connection status, listener: " + connectionListener);
						connectionListener.onEvent(isConnecting);
					}
				}

			});
		}
	}

	public void setConnectionListener(OnEventListener listener) {
		this.connectionListener = listener;
	}

	// Scan Callbacks ---------------------- //

	@Override
	public void onScanStarted() {
		Logger.info(TAG, "on scan start");
	}

	@Override
	public void onScanStopped() {
		Logger.info(TAG, "on scan finished");
	}

	/**
	 * True only while a connection is in progress and the key differs, ignoring case, from the crc
	 * of the device returned by getDevice(2). Example: connecting with crc "AB12": key "ab12"
	 * gives false, key "CD34" gives true; with no such device the result is always false.
	 */
	public boolean isScanBlocked(String key) {
		DeviceDescriptor descriptor = DeviceManager3.getInstance().getDevice(2);
		if (descriptor == null) return false;
		if (ConnectionStatus.connecting.get()) {
			if (! descriptor.crc.equalsIgnoreCase(key)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onDeviceFound(BluetoothDevice device, String pid, int rssi, String record) {
		Logger.info(TAG, "on found key = " + device.getAddress() + ", name = " + device.getName());
		DeviceRecord deviceRecord;
		// A record is built once per address, so later sightings of the same device keep the first
		// rssi and record values.
		if ((deviceRecord = findDevice(device.getAddress())) == null) {
			deviceRecord = new DeviceRecord(device.getAddress(), AppUtils.createDeviceInfo("", ProductConfig.getNameByPid(pid),
					1, pid, rssi, record));
			foundDevices.add(deviceRecord);
		}
		// These guards return after the record is stored, so the device can still be found by
		// later callbacks.
		if (DeviceManager.getInstance(activity).isInitialized()) {
			Logger.debug(TAG, "on found, a2dp device is connected");
			return;
		}
		if (isBleConnected()) {
			Logger.debug(TAG, "on found, ble device is connected");
			return;
		}
		if (leState == LeState.CONNECTING) {
			Logger.debug(TAG, "on found, ble device is connecting");
			return;
		}

		// Scanning stops before the connect attempt, and the engine is checked again because the
		// earlier check may be stale.
		stopBleScan();
		BesEngine engine = BesEngine.getInstance();
		if (engine.isConnected()) {
			Logger.debug(TAG, "on found, le device is connected");
			return;
		}
		// Registering here routes connection changes, responses and update events from the engine
		// to this object.
		BesEngine.getInstance().setBleListener(this);
		boolean result = BesEngine.getInstance().connect(activity, device);
		// leState becomes CONNECTING whatever connect returned, and the 20-second timeout resets
		// it and restarts scanning if the link has not moved past CONNECTING by then.
		leState = LeState.CONNECTING;
		handler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, 20 * 1000);
		Logger.info(TAG, "on found, connect result = " + result + ",leStatus= " + leState);
	}

	/**
	 * Linear search that ignores case; returns null for an address never seen by onDeviceFound.
	 */
	private DeviceRecord findDevice(String key) {
		for (DeviceRecord item: foundDevices) {
			if (item.key.equalsIgnoreCase(key)) return item;
		}
		return null;
	}

	/**
	 * Answered from ProductConfig's list of supported product ids.
	 */
	@Override
	public boolean isPidSupported(String pid) {
		return ProductConfig.hasPid(pid);
	}

	@Override
	public boolean isNameSupported(String name) {
		return ProductConfig.hasName(name);
	}

	@Override
	public boolean isConnected() {
		return isBleConnected();
	}

	public boolean isNewDevice() {
		return isNewDevice;
	}

	@Override
	public String getDeviceName() {
		// Returns the BLE address stored on the descriptor from getDevice(2), or null when there
		// is none.
		DeviceDescriptor descriptor = DeviceManager3.getInstance().getDevice(2);
		if (descriptor == null ) {
			Logger.error(TAG, "my device is null, can't setPersonifyEnableAndDjPreset");
			return null;
		}
		return descriptor.bleMac;
	}

	@Override
	public void onConnectionChanged(BluetoothDevice device, boolean isConnecting) {
		Logger.info(TAG, "on bes connect status, isConnecting = " + isConnecting + ",mac: " + device.getAddress()+",leStatus= " + leState);
		synchronized (lock) {
			// When a classic device is already initialized, MSG_STOP_SCAN is posted after 200 ms,
			// which drops every engine link and resets leState.
			if (DeviceManager.getInstance(activity).isInitialized()) {
				Logger.debug(TAG, "bes connected, but other device is already connected");
				handler.sendEmptyMessageDelayed(MSG_STOP_SCAN, 200);
				return;
			}
			DeviceRecord deviceRecord = findDevice(device.getAddress());
			if (deviceRecord == null) {
				Logger.info(TAG, "on bes connect status, my device is null");
				return;
			}
			// The first link-up after connect moves CONNECTING to AVAILABLE and waits for
			// RET_DEV_INFO; if that response already arrived (state AVAILABLE) the device is
			// completed here. In DISCONNECTED or CONNECTED nothing happens.
			if (isConnecting) {
				if (leState == LeState.CONNECTING) {
					leState = LeState.AVAILABLE;
				} else if (leState == LeState.AVAILABLE) {
					DeviceDescriptor descriptor = DeviceManager3.getInstance().getDevice(deviceRecord.device.btMac);
					if (descriptor != null) {
						onDeviceConnected(descriptor);
					}
				}
			} else {
				// A drop of the current device runs the disconnect reporting; any other drop
				// re-arms the timeout at 3 seconds, and because leState is now DISCONNECTED that
				// timeout restarts scanning.
				leState = LeState.DISCONNECTED;
				DeviceDescriptor descriptor = DeviceManager3.getInstance().getDevice(deviceRecord.device.btMac);
				if (descriptor != null && isConnectedDevice(descriptor)) {
					onDeviceDisconnected(descriptor);
				} else {
					handler.removeMessages(MSG_CONNECT_TIMEOUT);
					handler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, 3000);
				}
			}
		}
	}

	@Override
	public boolean onRequest(BluetoothDevice device, PendingRequest request) {
		if (null == device || null == request) {
			Logger.info(TAG, "on ret received, bt device is null or retResponse is null");
			return true;
		}

		if (DeviceManager.getInstance(activity).isInitialized()) {
			Logger.info(TAG, "on ret received, drop message from device, because a2dp isconnected!");
			return true;
		}

		DeviceRecord record = findDevice(device.getAddress());
		if (record == null) {
			Logger.info(TAG, "on ret received, myDevice is null");
			return true;
		}

		if (! isConnectedDevice(record.device)) {
			Logger.info(TAG, "on ret received, not by connected device, throw receive msg callback away");
			return true;
		}
		Logger.info(TAG, "on ret received, mac = " + device.getAddress() + ", name: " + device.getName() + " , cmd id = " + request.primary + ", leStatus= " + leState);

		switch (request.primary) {
			case RET_PERSONIFY_ENABLE_AND_DJ_PRESET_IDX_HEADER:
				Logger.info(TAG, "on bes received, status type = RET_PERSONIFY_ENABLE_AND_DJ_PRESET_IDX_HEADER");

				notifyCommand(CommandCode.CMD_RET_PERSONIFY_ENABLE_AND_DJ_PRESET_IDX_HEADER, (PersonifyDjPreset)request.payload);
				Logger.info("on bes received ", ", djPresetID=" + ((PersonifyDjPreset)request.payload).getPresetId());
				return true;
			// Enum values are forwarded to listeners as their ordinals, followed by request.active
			// where it is passed.
			case RET_DEV_STATUS: {
				DeviceStatus status = (DeviceStatus)request.payload;
				if (status == null) return true;
				if (status.statusType == null) return true;
				Logger.info(TAG, "on bes received, status type = " + status.statusType);
				switch(status.statusType) {
					case AMBIENT_AWARE_MODE:
						if (status.ambientMode != null) {
							getInstance().getDeviceStatus().setAmbientMode(status.ambientMode.ordinal());
							Logger.info(TAG, "aa value = " +  getInstance().getDeviceStatus().getAmbientMode());
							notifyCommand(CommandCode.CMD_AMBIENT_LEVELING, status.ambientMode.ordinal(), request.active);
						}
						break;
					case ANC:
						if (status.anc != null) {
							// This is true for any anc state other than its first constant.
							getInstance().getDeviceStatus().setAncEnabled(status.anc.ordinal() != 0);
							Logger.info(TAG, "on bes received, anc  = " + getInstance().getDeviceStatus().isAncOn());
							notifyCommand(CommandCode.CMD_ANC, status.anc.ordinal(), request.active);
						}
						break;
					// Combined status: applies ANC and ambient mode like their single cases, then
					// auto-off, EQ preset and multi-AI, and stores auto play as true only when it
					// is exactly ON.
					case ALL_STATUS:
						if (status.anc != null) {
							getInstance().getDeviceStatus().setAncEnabled(status.anc.ordinal() != 0);
							Logger.info(TAG, "on bes received, anc  = " + getInstance().getDeviceStatus().isAncOn());
							notifyCommand(CommandCode.CMD_ANC, status.anc.ordinal(), request.active);
						}
						if (status.ambientMode != null) {
							getInstance().getDeviceStatus().setAmbientMode(status.ambientMode.ordinal());
							notifyCommand(CommandCode.CMD_AMBIENT_LEVELING, status.ambientMode.ordinal(), request.active);
						}
						// The auto-off flag is stored before listeners are told, so a listener
						// reading the preference sees the new value.
						PrefsUtil.putDefaultBoolean("AutoOffTimerENABLE", status.autoOff.enabled, activity);
						notifyCommand(CommandCode.CMD_AutoOffEnable, status.autoOff.enabled, status.autoOff.value);
						if (status.eqPreset != null) {
							notifyCommand(CommandCode.CMD_GEQ_CURRENT_PRESET, status.eqPreset.ordinal());
						}
						if (status.multiAi != null) {
							notifyCommand(CommandCode.CMD_MULTI_AI, status.multiAi.ordinal());
						}
						Logger.info(TAG,"on bes received, auto_play  = " + (status.autoPlayPause == SwitchState.ON));
						PrefsUtil.putDefaultBoolean("auto_play_pause_en", status.autoPlayPause == SwitchState.ON, activity);
						break;
					case AUTO_OFF:
						PrefsUtil.putDefaultBoolean("AutoOffTimerENABLE", status.autoOff.enabled, activity);
						notifyCommand(CommandCode.CMD_AutoOffEnable, status.autoOff.enabled, status.autoOff.value);
						break;
					case MULTI_AI:
						if (status.multiAi != null) {
							notifyCommand(CommandCode.CMD_MULTI_AI, status.multiAi.ordinal());
						}
						break;
					case EQ_PRESET:
						if (status.eqPreset != null) {
							notifyCommand(CommandCode.CMD_GEQ_CURRENT_PRESET, status.eqPreset.ordinal());
						}
						break;
					default:
						break;
				}
			}
			break;
			// deviceInfo.vendor, uppercased, is used as the device's btMac and deviceInfo.label as
			// its firmware version string.
			case RET_DEV_INFO:{
				try {
					DeviceInfo deviceInfo = (DeviceInfo)request.payload;
					// The version is first stored under the model saved earlier; the same value is
					// stored again below under this record's name once the model is saved.
					PrefsUtil.putPrefString(AppUtils.getSavedModel(HKApplication.getContext()), "APP_VERSION", deviceInfo.label, HKApplication.getContext());


					// Device identity is resolved only before the link is complete, so repeated
					// responses after connection only refresh name, version and battery.
					if (leState != LeState.CONNECTED) {
							Logger.info(TAG, "onRetReceived device BT mac" + deviceInfo.vendor.toUpperCase());
							isNewDevice = false;
							DeviceDescriptor myDevice = DeviceManager3.getInstance().getDevice(deviceInfo.vendor.toUpperCase());
							if (myDevice == null) {
								Logger.info(TAG, "onRetReceived no such device , do not support");
								myDevice = new DeviceDescriptor();
								isNewDevice = true;
							}

							// Identity fields come from the scan record; bleMac is the scanned
							// address, btMac the one reported by the device.
							myDevice.deviceName = record.device.deviceName;
							myDevice.btMac = deviceInfo.vendor.toUpperCase();
							myDevice.crc = record.device.crc;
							myDevice.pid = record.device.pid;
							myDevice.mid = record.device.mid;
							myDevice.bleMac = record.key;


							// A device unseen before is added to DeviceManager3, passed to
							// DevicePrefs as a one-element set under "my_device", and reported to
							// Firebase and PinpointDeviceTags.
							if (isNewDevice) {
								DeviceManager3.getInstance().addDevice(myDevice);
								// add device
								Set<DeviceDescriptor> devices = new HashSet<>();
								FirebaseReporter.reportDeviceModule(HKApplication.getContext(), myDevice.deviceName);
								FirebaseReporter.reportDeviceColor(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), 0);
								devices.add(myDevice);
								DevicePrefs.saveDevices("my_device", devices);
								PinpointDeviceTags.addDevice(myDevice);
							}
							// Writing the address onto the scan record lets later
							// onConnectionChanged lookups by btMac find this descriptor.
							record.device.btMac = deviceInfo.vendor.toUpperCase();
							Logger.info(TAG, "onRetReceived myDevice " + myDevice);
							// Second half of the handshake: if the link-up callback already moved
							// the state to AVAILABLE, the device is completed now; otherwise this
							// response marks AVAILABLE and the link-up completes it.
							if (leState == LeState.AVAILABLE) {
								onDeviceConnected(myDevice);
							} else {
								leState = LeState.AVAILABLE;
							}

					}

					Logger.info(TAG, "onRetReceived btMac: " + deviceInfo.vendor.toUpperCase());
					notifyCommand(CommandCode.CMD_ConfigProductName, deviceInfo.model);

					Logger.info(TAG, "onRetReceived ble deviceName: " + deviceInfo.model);


						notifyCommand(CommandCode.CMD_FIRMWARE_VERSION, deviceInfo.label, true);
						AppUtils.saveModel(HKApplication.getContext(), record.device.deviceName);
						PrefsUtil.putPrefString(record.device.deviceName, "APP_VERSION", deviceInfo.label, HKApplication.getContext());
						Logger.info(TAG, "onRetReceived deviceName: " + record.device.deviceName);

					Logger.info(TAG, "onRetReceived moduleName: " + AppUtils.getSavedModel(HKApplication.getContext()) + ",firmwareVersion: " + deviceInfo.label);

					PrefsUtil.putDefaultInt("BATTERY_VALUE", deviceInfo.state.getLevel(), HKApplication.getContext());
					notifyCommand(CommandCode.CMD_BATTERY_LEVEL, deviceInfo.state.getLevel(), deviceInfo.state.getGain());

				} catch (Exception e) {
					e.printStackTrace();
				}

				return true;
			}
			// With the panel switch ON, gesture and action pick the preference value; pairs not
			// listed leave the preference unchanged, except the right swipe, which stores "None"
			// for any action but VOLUME_UP. Example: RIGHT_DOUBLE_TAP with TALK_THRU stores
			// "TalkThru" under "controls_double_tap". With the switch OFF the gesture's preference
			// becomes "None".
			case RET_TOUCH_PANEL_STATUS: {
				ConnectedDevice panelStatus = (ConnectedDevice)request.payload;
				notifyCommand(CommandCode.RET_TOUCH_PANEL_STATUS, panelStatus);
				if (panelStatus.getPanelSwitch() == SwitchState.ON) {
					Logger.info(TAG, "on bes received, status type = RET_TOUCH_PANEL_STATUS");
					if (panelStatus.getGesture() == SwipeGesture.LEFT_SWIPE_FORWARD) {
						if (panelStatus.getAction() == SwipeAction.DEFAULT) {
							Logger.info(TAG, "status type = RET_TOUCH_PANEL_STATUS Left None");
							PrefsUtil.putDefaultString("controls_swipe_left_forward_value", "None", activity);
						} else if (panelStatus.getAction() == SwipeAction.TALK_THRU) {
							Logger.info(TAG, "status type = RET_TOUCH_PANEL_STATUS Left TALK_THRU");
							PrefsUtil.putDefaultString("controls_swipe_left_forward_value", "TalkThru", activity);
						} else if (panelStatus.getAction() == SwipeAction.AMBIENT_AWARE) {
							Logger.info(TAG, "status type = RET_TOUCH_PANEL_STATUS Left AMBIENT_AWARE");
							PrefsUtil.putDefaultString("controls_swipe_left_forward_value", "ambient_aware", activity);
						}
					} else if (panelStatus.getGesture() == SwipeGesture.RIGHT_SWIPE_FORWARD) {
						if (panelStatus.getAction() == SwipeAction.VOLUME_UP) {
							Logger.info(TAG, "status type = RET_TOUCH_PANEL_STATUS Right Vol+");
							PrefsUtil.putDefaultString("controls_swipe_forward_backward_value", "volume_up_down", activity);
						} else {
							Logger.info(TAG, "status type = RET_TOUCH_PANEL_STATUS Right None");
							PrefsUtil.putDefaultString("controls_swipe_forward_backward_value", "None", activity);
						}
					} else if (panelStatus.getGesture() == SwipeGesture.RIGHT_DOUBLE_TAP) {
						if (panelStatus.getAction() == SwipeAction.NEXT_TRACK) {
							Logger.info(TAG, "onRetReceived statusType = RIGHT_DOUBLE_TAP NextTrack");
							PrefsUtil.putDefaultString("controls_double_tap", "next_track", activity);
						} else if (panelStatus.getAction() == SwipeAction.TALK_THRU) {
							Logger.info(TAG, "onRetReceived statusType = RIGHT_DOUBLE_TAP TALK_THRU");
							PrefsUtil.putDefaultString("controls_double_tap", "TalkThru", activity);
						} else if (panelStatus.getAction() == SwipeAction.AMBIENT_AWARE) {
							Logger.info(TAG, "onRetReceived statusType = RIGHT_DOUBLE_TAP AMBIENT_AWARE");
							PrefsUtil.putDefaultString("controls_double_tap", "ambient_aware", activity);
						}
					} else if (panelStatus.getGesture() == SwipeGesture.RIGHT_TRIPLE_TAP) {
						if (panelStatus.getAction() == SwipeAction.DEFAULT) {
							Logger.info(TAG, "onRetReceived statusType = RIGHT_DOUBLE_TAP None");
							PrefsUtil.putDefaultString("controls_tripple_tap", "None", activity);
						} else if (panelStatus.getAction() == SwipeAction.PREVIOUS_TRACK) {
							Logger.info(TAG, "onRetReceived statusType = RIGHT_DOUBLE_TAP PREVIOUS_TRACK");
							PrefsUtil.putDefaultString("controls_tripple_tap", "previous_track", activity);
						}
					}
				} else {
					if (panelStatus.getGesture() == SwipeGesture.LEFT_SWIPE_FORWARD) {
						Logger.info(TAG, "status type = RET_TOUCH_PANEL_STATUS Left None");
						PrefsUtil.putDefaultString("controls_swipe_left_forward_value", "None", activity);
					} else if (panelStatus.getGesture() == SwipeGesture.RIGHT_SWIPE_FORWARD) {
						Logger.info(TAG, "status type = RET_TOUCH_PANEL_STATUS Right None");
						PrefsUtil.putDefaultString("controls_swipe_forward_backward_value", "None", activity);
					} else if (panelStatus.getGesture() == SwipeGesture.RIGHT_DOUBLE_TAP) {
						Logger.info(TAG, "onReceive status type = RIGHT_DOUBLE_TAP None");
						PrefsUtil.putDefaultString("controls_double_tap", "None", activity);
					} else if (panelStatus.getGesture() == SwipeGesture.RIGHT_TRIPLE_TAP) {
						Logger.info(TAG, "onReceive status type = RIGHT_TRIPLE_TAP None");
						PrefsUtil.putDefaultString("controls_tripple_tap", "None", activity);
					}
				}
			}
			break;
			// The EQ payload is passed as the second argument, with null in the first slot.
			case RET_CURRENT_EQ: {
				Logger.info(TAG, "on bes received, status type = RET_CURRENT_EQ");
				EqSettings data = (EqSettings)request.payload;
				notifyCommand(CommandCode.CMD_GRAPHIC_EQ_PRESET_BAND_SETTINGS, null, data);
			}
			break;
			// The secondary type selects which acknowledgement event is sent; other secondary
			// types are ignored.
			case RET_DEV_ACK:{
				if (request.secondary == ResponseType.RET_DEV_ACK_ANC) {
					notifyCommand(CommandCode.CMD_ACK_ANC, request.payload);
				} else if (request.secondary == ResponseType.RET_DEV_ACK_AA) {
					notifyCommand(CommandCode.CMD_ACK_AA, request.payload);
				} else if (request.secondary == ResponseType.RET_DEV_PRESET_EQ_ACK) {
					notifyCommand(CommandCode.CMD_ACK_PRESET_EQ, request.payload);
				}
			}
			break;
			case RET_EAR_BUDS_BEEPING:
				BeepingMode beep = (BeepingMode) request.payload;
				notifyCommand(CommandCode.CMD_EAR_BUDS_BEEPING, beep);
				break;
			// Marks the analytics data as uploaded, uses the payload string as the Firebase user
			// id, and asks the engine for analytics status only when the upload reports success.
			case RET_ANALYTICS_INFO_DATA:
				PrefsUtil.putDefaultBoolean("is_uploaded_to_server", true, HKApplication.getContext());
				Logger.info(TAG, "RET_ANALYTICS_INFO_DATA isUploaded true");
				FirebaseReporter.setUserId((String) request.payload);
				FirebaseReporter.uploadAnalytics(activity, true, new ResultCallback() {
					@Override
					public void onResult(boolean isSuccess) {
						if (isSuccess) {
							BesEngine.getInstance().reqAnalyticsStatus();
						}
					}
				});
				break;
			default:
				break;
		}
		return true;
	}

	/**
	 * Completes a connection: sets CONNECTED, stops scanning and cancels the pending timeout, so
	 * the handler does not later restart the scan or drop this link.
	 */
	private void onDeviceConnected(DeviceDescriptor myDevice) {
		if (myDevice == null) {
			Logger.error(TAG, "on device connected, myDevice is null");
			return;
		}
		Logger.info(TAG, "on device connected, stop scan, leStatus= " + leState);
		leState = LeState.CONNECTED;
		stopBleScan();
		handler.removeMessages(MSG_CONNECT_TIMEOUT);
		// onDeviceDisconnected acts only on this status value, so it pairs each disconnect report
		// with this connect.
		myDevice.connectStatus = 2;
		AppUtils.saveModel(HKApplication.getContext(), myDevice.deviceName);
		PrefsUtil.putDefaultBoolean("key_request_design_eq", true, HKApplication.getContext());
		FirebaseReporter.reportDeviceConnect(HKApplication.getContext(), myDevice.deviceName);
		// The connected headphone's analytics counters start here, keyed by its address.
		com.quavorio.firebase.DeviceInfo analyticsDevice = new com.quavorio.firebase.DeviceInfo();
		analyticsDevice.supported = true;
		analyticsDevice.deviceId = myDevice.btMac;
		analyticsDevice.pid = myDevice.pid;
		analyticsDevice.name = myDevice.deviceName;
		analyticsDevice.model = myDevice.mid;
		// The serial is the firmware version saved under the device name in the RET_DEV_INFO
		// branch, or an empty string if none was saved.
		analyticsDevice.serial = PrefsUtil.getPrefString(myDevice.deviceName, "APP_VERSION", HKApplication.getContext(), "");
		// Collections.nCopies returns an immutable list, here eleven entries all set to -1.
		analyticsDevice.defaults = Collections.nCopies(11, -1);
		// Analytics is initialized before the current device is set and before DeviceAnalytics is
		// bound to this device.
		FirebaseReporter.initAnalytics(HKApplication.getContext());
		FirebaseReporter.initCurrentDevice(analyticsDevice);
		DeviceAnalytics.INSTANCE.init(myDevice.deviceName, myDevice.btMac, myDevice.pid);
		DeviceAnalytics.INSTANCE.reportDeviceConnectSuccess(myDevice.mid, analyticsDevice.serial);
		BesEngine.getInstance().reqAnalyticsData();
		Logger.info(TAG, "on device connected, send cmd sync app status  -----------");
		BesEngine.getInstance().reportSyncAppStatus(myDevice.crc);
		// Listeners are told last, after state, preferences and analytics are in place.
		notifyConnectionStatus(myDevice, true);
	}

	/**
	 * A repeated disconnect callback for the same descriptor does nothing, since the status is
	 * reset to 0 on the first one.
	 */
	private void onDeviceDisconnected(DeviceDescriptor descriptor) {
		if (descriptor.connectStatus == 2) {
			Logger.info(TAG, "on device disconnected, leStatus =" + leState);
			descriptor.connectStatus = 0;
			PrefsUtil.putDefaultBoolean("get_live_battery", false, activity);
			notifyConnectionStatus(descriptor, false);
			FirebaseReporter.reportDeviceDisconnect(HKApplication.getContext(), descriptor.deviceName);
			DeviceAnalytics.INSTANCE.uninit();
		}
	}

	/**
	 * Only stores the activity and posts the start message, so the scanner is created on the main
	 * thread whatever thread calls this.
	 */
	public void requestBleScan(Activity activity) {
		try {
			this.activity = activity;
			Logger.debug(TAG, "startBleScan send scan message");
			handler.sendEmptyMessage(MSG_START_SCAN);
		} catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Removing queued start messages keeps a pending request from restarting the scan after this
	 * stop; nothing is done to the scanner if none has been created yet.
	 */
	public void stopBleScan() {
		try {
			handler.removeMessages(MSG_START_SCAN);
			if (scanner != null) {
				scanner.stopScan();
			}
		} catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * The scanner is created once with the activity current at that time; later calls reuse it and
	 * only re-register this listener.
	 */
	private void startBleScan() {
		if (scanner == null) {
			scanner = new BleScanner(activity);
		}
		Logger.debug(TAG, "start ble scan " + scanner);
		scanner.setListener(this);
	}

	/**
	 * True when there is no current device or its btMac equals the record's exactly; unlike
	 * findDevice, case matters. Example: current "AA:BB" against record "aa:bb" gives false.
	 */
	private boolean isConnectedDevice(DeviceDescriptor record) {
		DeviceDescriptor descriptor = DeviceManager3.getInstance().getDevice(2);
		if (!(descriptor == null || descriptor.btMac.equals(record.btMac))) {
			Logger.info(TAG, "is by connected device, not connected device callback");
			return false;
		}
		return true;
	}

	/**
	 * Forwards the type string to the engine's disconnect; exceptions are only printed.
	 */
	public void forwardToEngine(String type) {
		try {
			BesEngine.getInstance().disconnect(type);
		} catch (Exception e) {
            e.printStackTrace();
        }
	}

	//======================== State Control ==========================//

	private void disconnectEngine() {
		BesEngine.getInstance().disconnectAll();
	}

	//======================== Message Handler ============================//

	private class MessageHandler extends Handler {

		MessageHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_START_SCAN:
					startBleScan();
					Logger.info(TAG, "handle message, in msg start scan, start scan cycle.");
					break;
				// Posted by onConnectionChanged when a classic device is initialized: drops all
				// engine links and returns leState to DISCONNECTED.
				case MSG_STOP_SCAN:
					Logger.info(TAG, "handle message, stop scan.");
					disconnectEngine();
					leState = LeState.DISCONNECTED;
					break;
				case MSG_CONNECT_TIMEOUT:
					Logger.info(TAG, "handle message, =========================>connecting time out, leStatus = " + leState);
					// CONNECTING or DISCONNECTED restarts scanning; AVAILABLE gets a 3-second
					// grace period; CONNECTED needs nothing. Example: connect at 0 s, link up at 5
					// s, no RET_DEV_INFO by 20 s, so at 23 s the link is dropped and scanning
					// restarts.
					if (leState == LeState.CONNECTING || leState == LeState.DISCONNECTED) {
						leState = LeState.DISCONNECTED;
						startBleScan();
					} else if (leState == LeState.AVAILABLE) {
						handler.sendEmptyMessageDelayed(MSG_AVAILABLE_TIMEOUT, 3000);
					}
					break;
				case MSG_AVAILABLE_TIMEOUT:
					Logger.info(TAG, "handle message, MSG_CONNECTING_AVAILABLE_TIME_OUT, leStatus = " + leState);
					// Still not connected after the grace period: the link is dropped and
					// MSG_CONNECT_TIMEOUT is posted at once, which sees DISCONNECTED and restarts
					// scanning.
					if (leState != LeState.CONNECTED) {
						disconnectEngine();
						leState = LeState.DISCONNECTED;
						handler.sendEmptyMessage(MSG_CONNECT_TIMEOUT);
					}
					break;
			}
		}
	}

	//================ ota =======================//

	@Override
	public void onLevelChanged(final OtaEvent state, final float progerss, final int code) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Logger.info(TAG, "on le ota, on ret listener:" + commandListener + "state:" + state);
				if (commandListener != null) {
					if (state == OtaEvent.Progress) {
						commandListener.onEventFired(CommandCode.CMD_BES_OTA_PROGRESS, progerss);
					} else if (state == OtaEvent.Fail) {
						commandListener.onEventFired(CommandCode.CMD_UPGRADE_OTA_ERROR, progerss, code);
					} else if (state == OtaEvent.Success) {
						commandListener.onEventFired(CommandCode.CMD_BES_OTA_PROGRESS, 100);
					}
				}
			}

		});

	}

	@Override
	public void onMtuChanged(int mtu) {
	}

	@Override
	public void onError(int code) {
	}
}
