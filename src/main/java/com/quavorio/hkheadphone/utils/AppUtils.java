/*
 * Static helpers shared across the app: writing and reading settings and tutorial flags through
 * PrefsUtil, choosing UI text and product images from mode and model strings, switching fragments
 * on a back stack named by class, MD5 and hex conversion, OTA error text, and parsing of firmware
 * and app version values. The saved model string is central: getSavedModel falls back to the saved
 * device name, and isDoubleAndTripleTapEnabled, is150Model and is750Model all read it.
 * isLevelsAboveFive, isFirstDigitAtLeastFour and parseVersion catch every exception and return
 * false or what they had parsed so far.
 */
package com.quavorio.hkheadphone.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.device.DeviceDescriptor;
import app.device.EqModel;
import app.prefs.PrefsUtil;

import com.quavorio.bluetooth.ota.OtaErrorCode;
import com.quavorio.bluetooth.utils.ByteUtils;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.FindMyProductsActivity;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.manager.DeviceManager2;
import com.quavorio.hkheadphone.parse.ProductConfig;
import com.quavorio.hkheadphone.parse.ProductInfo;
import com.quavorio.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

public class AppUtils {

    private static final String TAG = "b";

    public static final String REFRESH_COMMAND_KEY = "IsNeedToRefreshCommandRead";
    public static final String MODEL_N700NC = "N700NC";
    public static final String SEPARATOR = " ";
    public static final int LIMIT = 20;
    private static final String DEVICE_NAME_EVEREST = "JBL Everest";
    public static final boolean DEBUG_MODE = false;

    public static boolean enabled = true;
    public static boolean isFlagSet = false;

    /**
     * Records the flag in isFlagSet; the context argument is not read here.
     */
    public static void configure(Context context, boolean flag) {
        isFlagSet = flag;
    }

    /**
     * Exact, case-sensitive match on the mode key; any other value, including an empty string,
     * shows the next-track label, and a null mode throws NullPointerException.
     */
    public static void setModeText(TextView textView, String mode) {
        if (mode.equals("TalkThru")) {
            textView.setText(R.string.talkthru);
        } else if (mode.equals("ambient_aware")) {
            textView.setText(R.string.ambientAware);
        } else {
            textView.setText(R.string.next_track);
        }
    }

    /**
     * Writes true to all five tutorial-shown keys through PrefsUtil.putDefaultBoolean in one call.
     */
    public static void markTutorialsShown(Context context) {
        PrefsUtil.putDefaultBoolean("is_tutorial_dashboard_showed", true, context);
        PrefsUtil.putDefaultBoolean("is_tutorial_eq_showed", true, context);
        PrefsUtil.putDefaultBoolean("is_tutorial_eq_delete_showed", true, context);
        PrefsUtil.putDefaultBoolean("is_tutorial_setting_showed", true, context);
        PrefsUtil.putDefaultBoolean("is_tutorial_tws_showed", true, context);
    }

    /**
     * Shows a fragment in containerViewId, using its class name as the back-stack entry name.
     * animType values 0 to 3 each pick a different set of four animation resources; any other
     * value adds no custom animations. Any exception, for example from a null activity, is printed
     * and swallowed, so the caller gets no failure signal.
     */
    public static void switchFragment(FragmentActivity activity, Fragment targetFragment, int animType, int containerViewId) {

        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager;
        try {
            fragmentManager = activity.getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            if (animType == 0) {
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_down, R.anim.exit_to_up, R.anim.enter_from_up, R.anim.exit_to_down);
            } else if (animType == 1) {

                fragmentTransaction.setCustomAnimations(
                        R.anim.enter_from_left,
                        R.anim.exit_to_right,
                        R.anim.enter_from_right,
                        R.anim.exit_to_left);
            } else if (animType == 2) {

                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            } else if (animType == 3) {
                fragmentTransaction.setCustomAnimations(R.anim.fadin, R.anim.fadeout, R.anim.fadin, R.anim.fadeout);
            }

            String fName = targetFragment.getClass().getName();
            boolean flag = hasFragment(fragmentManager, fName);

            // If a back-stack entry with that name exists, the stack is unwound to it. Otherwise the
            // transaction replaces the container content under that name.
            if (flag) {
                // popBackStack with flags 0 pops the entries above the named one and keeps that
                // entry, so the earlier instance of this class returns; the targetFragment passed
                // in is not added in this branch.
                fragmentManager.popBackStack(fName, 0);
                Logger.log(TAG, "switchFragment addFragment: " + fName);
            } else {
                fragmentTransaction.replace(containerViewId, targetFragment);
                // Recording the entry under the class name is what lets hasFragment find it on a
                // later switch to the same class.
                fragmentTransaction.addToBackStack(fName);
                fragmentTransaction.commit();
                Logger.log(TAG, "switchFragment replaceFragment: " + fName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Linear scan of the back stack comparing entry names exactly; an entry added without a name
     * never matches.
     */
    private static boolean hasFragment(FragmentManager fragmentManager, String fName) {
        for (int entry = 0; entry < fragmentManager.getBackStackEntryCount(); entry++) {
            FragmentManager.BackStackEntry backStack = fragmentManager.getBackStackEntryAt(entry);
            if (fName.equals(backStack.getName())) return true;
        }
        return false;
    }

    public static void saveDeviceName(Context context, String deviceName) {
        PrefsUtil.putDefaultString("JBL_DEVICE_NAME", deviceName, context);
    }

    /**
     * Read back by getSavedModel, which prefers this value over the saved device name.
     */
    public static void saveModel(Context context, String deviceName) {
        PrefsUtil.putDefaultString("MODEL", deviceName, context);
    }

    /**
     * set is clicked help button status
     */
    public static void setProductHelpClicked(Context context, boolean status) {
        // The same status goes to all five help-click keys, so they cannot be set one by one here.
        PrefsUtil.putDefaultBoolean("click_product_help_setting_tutorial", status, context);
        PrefsUtil.putDefaultBoolean("click_product_help_dashboard_tutorial", status, context);
        PrefsUtil.putDefaultBoolean("click_product_help_eq_tutorial", status, context);
        PrefsUtil.putDefaultBoolean("click_product_help_delete_eq_tutorial", status, context);
        PrefsUtil.putDefaultBoolean("click_product_help_tws_tutorial", status, context);
    }

    /**
     * Like setModeText but adds volume_up_down and falls back to the none label for unknown or
     * empty values.
     */
    public static void setControlsText(TextView textView, String mode) {
        if (mode.equals("TalkThru")) {
            textView.setText(R.string.talkthru);
        } else if (mode.equals("ambient_aware")) {
            textView.setText(R.string.ambientAware);
        } else if (mode.equals("volume_up_down")) {
            textView.setText(R.string.controls_swipe_forward_backward_vol);
        } else {
            textView.setText(R.string.none);
        }
    }

    /**
     * Only the exact key previous_track shows a label; everything else shows none.
     */
    public static void setPreviousTrackText(TextView textView, String mode) {
        if (mode.equals("previous_track")) {
            textView.setText(R.string.previous_track);
        } else {
            textView.setText(R.string.none);
        }
    }


    /**
     * Lower-case hex, two characters per byte: masking with 0xFF turns negative bytes into 0 to
     * 255, and a single-digit result gets a leading 0, e.g. {0x0A, (byte) 0xFF} becomes 0aff. Null
     * or empty input returns null, not an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sbr = new StringBuilder("");
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int byteIndex = 0; byteIndex < bytes.length; byteIndex++) {
            int byteValue = bytes[byteIndex] & 0xFF;
            String hexCode = Integer.toHexString(byteValue);

            if (hexCode.length() < 2) {
                sbr.append(0);
            }
            sbr.append(hexCode);
        }
        return sbr.toString();
    }

    /**
     * Reads single decimal digits at indexes 0, 2 and 4, skipping whatever separates them, and
     * returns true only when all three are at least 5; e.g. 5,7,9 gives true and 5,4,9 gives
     * false. A null string, one shorter than five characters or a non-digit in those positions
     * ends in the catch and returns false.
     */
    public static boolean isLevelsAboveFive(String levelMsg) {

        try {
            int le = Integer.parseInt(levelMsg.substring(0, 1));
            int mid = Integer.parseInt(levelMsg.substring(2, 3));
            int rt = Integer.parseInt(levelMsg.substring(4, 5));

            Logger.log(TAG, "le = " + le + ",mid = " + mid + ",rt = " + rt);

            if (le >= 5 && mid >= 5 && rt >= 5) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A model containing PLUS in any case gets the big_add image. Otherwise the upper-cased model
     * keys a ProductConfig lookup and level indexes its icon array, falling back to the first icon
     * when level is past the end; e.g. with three icons, level 2 uses icons[2] and level 5 uses
     * icons[0]. A null icon array returns null.
     */
    public static Drawable getProductDrawable(Context context, String model, int level) {
        Drawable drawable = null;
        if (model.toUpperCase().contains("PLUS")) {
            drawable = ContextCompat.getDrawable(context, R.mipmap.big_add);
        } else {
            int[] drawableIds = ProductConfig.getByKey(model.toUpperCase()).icon;

            if (drawableIds != null) {
                if (level <= drawableIds.length - 1) {
                    drawable = ContextCompat.getDrawable(context, drawableIds[level]);
                } else {
                    drawable = ContextCompat.getDrawable(context, drawableIds[0]);
                }
            }

        }
        return drawable;
    }

    /**
     * get the md5 of file
     */
    public static String getFileMd5(File file) {
        // if it is not a regular file, return null
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in = null;
        // The file is streamed through the digest in 1024-byte chunks, so memory use does not grow
        // with file size; read returns -1 at end of file.
        byte[] buffer = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            // Any failure to create the digest, open or read the file returns null after closing
            // the stream, the same result as a path that is not a file.
            return null;
        }
        return ByteUtils.toHexString(digest.digest());
    }

    public static String getSavedDeviceName(Context context) {
        // only to get the device name which save locally
        return PrefsUtil.getDefaultString("JBL_DEVICE_NAME", context, "");
    }

    /**
     * Falls back to the saved device name when no model was stored, so callers get that name, or
     * an empty string if neither has been saved.
     */
    public static String getSavedModel(Context context) {
        String model = PrefsUtil.getDefaultString("MODEL", context, "");
        if (TextUtils.isEmpty(model)) {
            model = getSavedDeviceName(context);
        }

        return model;
    }

    /**
     * create the basic device info
     */
    public static DeviceDescriptor createDeviceInfo(String address, String deviceName, int connectState, String pid, int mid, String crc) {
        // The stored name comes from the ProductConfig entry for pid rather than from the
        // deviceName argument; with a null or unknown pid this method sets no name.
        DeviceDescriptor device = new DeviceDescriptor();
        device.btMac = address;
        device.connectStatus = connectState;
        device.pid = pid;
        device.mid = mid;
        device.crc = crc;

        if (pid != null) {
            ProductInfo productInfo = ProductConfig.getByPid(pid);
            if (productInfo != null) {
                device.deviceName = productInfo.name;
            }
        }

        return device;
    }

    /**
     * Compares the code with each OtaErrorCode constant's ordinal, so the numbering follows that
     * enum's declaration order; a code matching none of them gives an empty string.
     */
    public static String getOtaErrorMessage(int errorCode) {
        String errorMsg = "";
        if (errorCode == OtaErrorCode.ERROR_CODE_1.ordinal()) {
            errorMsg = "BES cmd start ota fail at 80";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_2.ordinal()) {
            errorMsg = "BES cmd load file fail at 85";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_3.ordinal()) {
            errorMsg = "BES cmd send one of mtu data fail";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_4.ordinal()) {
            errorMsg = "BES cmd response CRC check fail at 83";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_5.ordinal()) {
            errorMsg = "BES cmd configure ota follow fail at 86";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_6.ordinal()) {
            errorMsg = "BES cmd response fail at 87";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_7.ordinal()) {
            errorMsg = "BES cmd response fail at 84";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_8.ordinal()) {
            errorMsg = "BES cmd response fail at 93";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_9.ordinal()) {
            errorMsg = "BES cmd response mtu data transfer time out";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_10.ordinal()) {
            errorMsg = "BES GA is taking upgrade";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_11.ordinal()) {
            errorMsg = "BES JBL is taking upgrade";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_12.ordinal()) {
            errorMsg = "BES cmd select side time out";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_13.ordinal()) {
            errorMsg = "BES cmd get fw version time out at 8E";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_14.ordinal()) {
            errorMsg = "BES get device status time out";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_15.ordinal()) {
            errorMsg = "error_code_15";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_16.ordinal()) {
            errorMsg = "error_code_16";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_17.ordinal()) {
            errorMsg = "error_code_17";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_18.ordinal()) {
            errorMsg = "error_code_18";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_19.ordinal()) {
            errorMsg = "error_code_19";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_20.ordinal()) {
            errorMsg = "HP Connection lost";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_21.ordinal()) {
            errorMsg = "HP md5 check error";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_22.ordinal()) {
            errorMsg = "HP response time out";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_23.ordinal()) {
            errorMsg = "HP device update failed";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_24.ordinal()) {
            errorMsg = "HP connection back time out";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_25.ordinal()) {
            errorMsg = "HP No network";
        } else if (errorCode == OtaErrorCode.ERROR_CODE_26.ordinal()) {
            errorMsg = "HP Internal error, some of errors in app";
        }
        return errorMsg;
    }

    /**
     * to get md5 value of a byte buffer
     *
     * @param buff byte buffer
     * @return MD5 hash in string
     */
    public static String getBytesMd5(byte[] buff) {
        // Null or empty input returns an empty string rather than a digest.
        if (buff == null || buff.length == 0) {
            return "";
        }
        // The full input is logged, as a decimal array and then as hex, before hashing.
        Logger.log(TAG, "getStringMD5, str: " + Arrays.toString(buff));
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(buff);
            Logger.log(TAG, "getStringMD5, " + ByteUtils.toHexString(buff));
        } catch (Exception e) {
            Logger.log(TAG, "Exception:" + e);
            return "";
        }
        return ByteUtils.toHexString(messageDigest.digest());
    }

    public static void goToHome(Context context) {
        // ACTION_MAIN with CATEGORY_HOME opens the launcher home screen; FLAG_ACTIVITY_NEW_TASK
        // lets a context that is not an activity start it.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);
    }

    /**
     * Despite the parameter name, only the first character is parsed, as a decimal digit: 4F gives
     * 4 and true, 3A gives false, and a leading letter A to F fails to parse and returns false, as
     * does empty or null input.
     */
    public static boolean isFirstDigitAtLeastFour(String hexadecimalString) {
        try {
            int val = Integer.parseInt(hexadecimalString.substring(0, 1));
            Logger.log(TAG, "val = " + val);

            if (val >= 4) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @describe judge whether is CN tws
     * @return is TWS CN or not
     */
    public static boolean isFlyTwsCn(String model) {
        // Null or empty models give false; otherwise this is a case-insensitive substring test.
        if (!TextUtils.isEmpty(model)) {
            return model.toUpperCase().contains("FLY TWS CN");
        }
        return false;
    }

    /**
     * Returns at the first digit found; an empty string gives false and a null one throws.
     */
    public static boolean containsDigit(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (Character.isDigit(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDoubleAndTripleTapEnabled() {
        boolean enable = false;
        // The version string comes from PrefsUtil under APP_VERSION, looked up together with the
        // saved model; a missing value gives an empty string, which splits into one part and so
        // yields false.
        String appVersion = PrefsUtil.getPrefString(getSavedModel(HKApplication.getContext()), "APP_VERSION", HKApplication.getContext(), "");
        String[] versionStrs = appVersion.split("\\.");
        //versionStrs[0]:major version;versionStrs[1]:minor version;versionStrs[2]:dev version
//		check this version is higher than 4.0.0
        if (versionStrs!=null && versionStrs.length == 3) {
            Logger.log(TAG,"versionStrs[0]:"+versionStrs[0]+";versionStrs[1]:"+versionStrs[1]+";versionStrs[2]:"+versionStrs[2]);
            // True only for versions strictly above 4.0.0, compared part by part as integers:
            // 5.0.0, 4.1.0 and 4.0.1 pass, 4.0.0 and 3.9.9 do not, and 4.10.0 passes because 10 is
            // compared as a number.
            if (Integer.valueOf(versionStrs[0]) > 4 || (Integer.valueOf(versionStrs[0]) == 4 && (Integer.valueOf(versionStrs[1]) > 0 || Integer.valueOf(versionStrs[1]) == 0&&Integer.valueOf(versionStrs[2])>0))) {
                enable = true;
            }
        }
        Logger.log(TAG,"isDoubleAndTripleTapEnable:"+enable);
        return enable;
    }

    /**
     * @describe judge is Language CN
     * @return is certain CN
     */
    public static boolean isLanguageCN() {
        // A language saved in settings wins over the device locale; the locale is read only when
        // nothing is saved.
        String language = PrefsUtil.getDefaultString("languageSelectedString", HKApplication.getContext(), "");
        if (TextUtils.isEmpty(language)) {
            language = Locale.getDefault().getLanguage();
        }
        Logger.log(TAG, "isLanguageCN, language: " + language);

        // Exact matches only, against the ISO code zh or the saved display label.
        return (language.equals("zh") || language.equals("简体中文"));
    }

    /**
     * @describe judge whether is Everest
     * @return is Everest or not
     */
    public static boolean isJblEverest(String model) {

        if (TextUtils.isEmpty(model)) {
            return false;
        }

        // Case-insensitive substring test against DEVICE_NAME_EVEREST, so longer model names
        // containing it also match.
        return model.toUpperCase().contains(DEVICE_NAME_EVEREST.toUpperCase());
    }

    /**
     * Scans the DeviceManager2 device list for an entry whose eqName equals deviceModel exactly,
     * stopping at the first match.
     */
    public static boolean isDeviceAdded(Context context, String deviceModel) {
        boolean isDeviceAdded = false;
        DeviceManager2 deviceManager = DeviceManager2.getInstance();
        for (EqModel model : deviceManager.getDeviceList(context)) {
            if (model.eqName.equals(deviceModel)) {
                isDeviceAdded = true;
                break;
            }
        }
        return isDeviceAdded;
    }


    /**
     * Parses a firmware version held as ASCII bytes into {major, minor, patch}. dot tracks the
     * current part: digits are appended to that part's string, each '.' converts it and moves on,
     * other bytes are skipped, and a zero byte in the third part ends parsing. E.g. the bytes of
     * 1.2.3 followed by 0 give {1, 2, 3}; without the trailing 0 the patch stays 0, giving {1, 2,
     * 0}.
     */
    public static int[] parseVersion(byte[] version) {

        int[] intVersion = new int[3];
        try {
            int dot = 0;
            // Each part starts as 0, so a part with no digits, such as the middle of 1..3, still
            // converts, to 0.
            String bigVersion ="0";
            String middleVersion ="0";
            String smallVersion ="0";

            for (byte bit : version) {
                switch (dot) {
                    case 0:
                        if (bit == '.') {
                            intVersion[dot] = Integer.valueOf(bigVersion);
                            dot++;
                        } else {
                            if (bit >= (byte) '0' && bit <= (byte) '9') {
                                bigVersion += Character.getNumericValue(bit);
                            }
                        }
                        continue;
                    case 1:
                        if (bit == '.') {
                            intVersion[dot] = Integer.valueOf(middleVersion);
                            dot++;
                        } else {
                            if (bit >= (byte) '0' && bit <= (byte) '9') {
                                middleVersion += Character.getNumericValue(bit);
                            }
                        }
                        continue;
                    case 2:
                        if (bit == 0) {
                            intVersion[dot] = Integer.valueOf(smallVersion);
                            return intVersion;
                        } else {
                            if (bit >= (byte) '0' && bit <= (byte) '9') {
                                smallVersion += Character.getNumericValue(bit);
                            }
                        }
                        continue;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // A null array or a part too long for an int lands here, and the parts already set are
            // returned with the rest left at 0.
            e.printStackTrace();
        }
        return intVersion;
    }

    public static String getDefaultDeviceName(){
        // Falls back to the literal default when nothing has been stored under key_device_name.
        return PrefsUtil.getDefaultString("key_device_name", HKApplication.getContext(), "FLY ANC");
    }

    public static void openFindMyProducts(Context context){
        // Any failure to start the activity is ignored.
        try {
            context.startActivity(new Intent(context, FindMyProductsActivity.class));
        }catch (Exception e){

        }
    }

    /**
     * Case-sensitive substring match on the saved model, so any model containing 150 anywhere, for
     * example inside a longer number, also matches.
     */
    public static boolean is150Model(Context mContext){
         String model = AppUtils.getSavedModel(mContext);

        return model.contains("150");
    }

    public static boolean is750Model(Context mContext){
        String model = AppUtils.getSavedModel(mContext);

        return model.contains("750");
    }


    /**
     * Case-insensitive substring tests; a null model throws NullPointerException, unlike
     * isFlyTwsCn.
     */
    public static boolean isFlyTws(String model) {
        return model.toUpperCase().contains("FLY TWS".toUpperCase());
    }

    public static boolean isFlyAnc(String model) {
        return model.toUpperCase().contains("FLY ANC".toUpperCase());
    }



    /**
     * Maps raw codes 0x02, 0x04 and 0x06 to 1, 2 and 3, which is rawCode / 2 for those three;
     * every other value, including 0x00 and odd codes, maps to 0.
     */
    public static int mapCode(int rawCode) {
        switch (rawCode) {
            case 0x02: return 1;
            case 0x04: return 2;
            case 0x06: return 3;
            default:   return 0;
        }
    }
}
