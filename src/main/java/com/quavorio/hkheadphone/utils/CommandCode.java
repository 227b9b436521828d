/*
 * Command and response identifiers as plain enum constants with no fields or behavior. Only names
 * and order are defined here, so inserting or reordering constants changes the ordinal() value of
 * every constant after that point.
 */
package com.quavorio.hkheadphone.utils;

public enum CommandCode {

	CMD_ANC,
	CMD_AMBIENT_LEVELING,
	CMD_EAR_BUDS_BEEPING,
	CMD_AppPushANCEnable,
	CMD_ANC_NOTIFICATION,
	CMD_VoicePrompt,
	CMD_AutoOffEnable,
	CMD_AppPushANCAwarenessPreset,
	CMD_AA_Notification,
	CMD_RAW_STEPS,
	CMD_SMART_BUTTON,
	CMD_BATTERY_LEVEL,
	CMD_GEQ_CURRENT_PRESET,
	CMD_MULTI_AI,
	CMD_GRAPHIC_EQ_BAND_GAINS,
	CMD_FIRMWARE_VERSION,
	CMD_FW_INFO,
	CMD_RAW_LEFT,
	CMD_RAW_RIGHT,
	CMD_GRAPHIC_EQ_PRESET_BAND_SETTINGS,
	CMD_BootReadVersionFile,
	CMD_ConfigProductName,

	CMD_ConfigModelNumber,
	CMD_IsInBootloader,
	CMD_IsLightXInitialize,
	CMD_OTA_UpdateProgress,

	CMD_OTA_ImageUpdateComplete,
	CMD_OTA_ImageUpdateFinalize,
	CMD_UPGRADE_OTA_ERROR,
	CMD_FirmwareWriteStatus,

	CMD_DeviceList,
	CMD_AccessoryReady,
	CMD_AccessoryDisconnected,
	CMD_headPhoneStatus,
	CMD_App_0xB3,
	CMD_BES_OTA_PROGRESS,
	CMD_ACK_ANC,
	CMD_ACK_AA,
	CMD_ACK_PRESET_EQ,

	CMD_RET_PERSONIFY_ENABLE_AND_DJ_PRESET_IDX_HEADER,
	RET_TOUCH_PANEL_STATUS

}
