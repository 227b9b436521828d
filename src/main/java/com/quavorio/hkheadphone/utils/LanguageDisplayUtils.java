/*
 * Switches the app's display language and measures screen parts to lay out dialogs, along with
 * small string checks and helpers that open other apps or store pages. Languages are identified by
 * the native-script names in the LANG_ constants. setLanguage maps a name to a Locale and applies
 * it to the given context's resources. applyDefaultLanguage does this from the system locale and
 * saves the two-letter code, which getSavedLanguageName turns back into a name. getCenteredMargin
 * and getItemStartMargin build on getDialogHeight, which needs getStatusBarHeight and so an
 * Activity context.
 */
package com.quavorio.hkheadphone.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.manager.DeviceManager;
import com.quavorio.hkheadphone.parse.ProductConfig;
import com.quavorio.hkheadphone.parse.ProductInfo;
import com.quavorio.log.Logger;

import app.prefs.PrefsUtil;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class LanguageDisplayUtils {

    /**
     * Native-script names that callers pass in and get back. setLanguage, getSavedLanguageName,
     * isKnownLanguage and reportLanguageSelected compare against them with exact, case-sensitive
     * equals, so a name spelled any other way counts as unknown.
     */
    public static final String LANG_ENGLISH = "English";
    public static final String LANG_DUTCH = "Nederlands";
    public static final String LANG_FRENCH = "Français";
    public static final String LANG_GERMAN = "Deutsch";
    public static final String LANG_ITALIAN = "Italiano";
    public static final String LANG_JAPANESE = "日本語";
    public static final String LANG_KOREAN = "한국어";
    public static final String LANG_PORTUGUESE = "Português";
    public static final String LANG_RUSSIAN = "Русский";
    public static final String LANG_CHINESE = "简体中文";
    public static final String LANG_SPANISH = "Español";

    /**
     * Applies the matching Locale to the given context's resources and does not save it. A null or
     * empty name selects Locale.getDefault(), and any other unmatched name selects Locale.ENGLISH.
     * Exceptions are caught and only logged, so a failure leaves the current configuration
     * unchanged.
     */
    public static void setLanguage(String language, Context context, boolean isByUser) {

        try {
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();

            Locale myLocale = null;
            // The code string picked below is only written to the log; the Locale is what gets
            // applied.
            String defaultLanguage = "es";

            Logger.log("sta language", language);

            if (!TextUtils.isEmpty(language)) {
                if (language.equals(LANG_DUTCH)) {
                    defaultLanguage = "nl";
                    myLocale = new Locale("nl", "NL");

                } else if (language.equals(LANG_FRENCH)) {
                    defaultLanguage = "fr";
                    myLocale = new Locale("fr", "FR");
                } else if (language.equals(LANG_GERMAN)) {
                    defaultLanguage = "de";
                    myLocale = new Locale("de", "DE");
                } else if (language.equals(LANG_ITALIAN)) {
                    defaultLanguage = "it";
                    myLocale = new Locale("it", "IT");
                } else if (language.equals(LANG_JAPANESE)) {
                    defaultLanguage = "ja";
                    myLocale = new Locale("ja", "JP");
                } else if (language.equals(LANG_KOREAN)) {
                    defaultLanguage = "ko";
                    myLocale = new Locale("ko", "KR");
                } else if (language.equals(LANG_PORTUGUESE)) {
                    defaultLanguage = "pt";
                    myLocale = new Locale("pt", "PT");
                } else if (language.equals(LANG_RUSSIAN)) {
                    defaultLanguage = "ru";
                    myLocale = new Locale("ru", "RU");
                } else if (language.equals(LANG_CHINESE)) {
                    defaultLanguage = "zh";
                    myLocale = Locale.SIMPLIFIED_CHINESE;
                } else if (language.equals(LANG_SPANISH)) {
                    defaultLanguage = "es";
                    myLocale = new Locale("es", "ES");
                } else {
                    defaultLanguage = "";
                    myLocale = Locale.ENGLISH;
                }

                Logger.log("sta language", defaultLanguage + "");
                configuration.locale = myLocale;

            } else configuration.locale = Locale.getDefault();

            // Without this call, changing configuration.locale alone does not reach resources that
            // are already loaded.
            resources.updateConfiguration(configuration, displayMetrics);
            Logger.log("sta language", "changed");

        } catch (Exception e) {
            Logger.log("sta wrong:", e.toString());
        }
    }

    /**
     * Counts the activities able to handle a view of the custom scheme, so a non-empty result
     * means some installed app has registered it.
     */
    private static boolean isXiaoweiAppInstalled(Activity activity) {
        // Step 1: create an intent
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Step 2: provide the custom scheme
        intent.setData(Uri.parse("xiaoweiapp://"));

        // Step 3: ensure there is an activity that can handle the action
        PackageManager packageManager = activity.getPackageManager();
        List activities = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);

        // Step 4: if there are no activities available, the app isn't installed
        return activities.size() > 0;
    }

    /**
     * Half of what is left once the screen height loses 200dp and the status bar, capped at 240dp.
     * For example, at density 3 with 2340px height and a 72px status bar: (2340 − 600 − 72) / 2 =
     * 834, which is capped to 720. Because getStatusBarHeight is called, context must be an
     * Activity.
     */
    public static int getDialogHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.heightPixels;

        int statusBarHeight = getStatusBarHeight(context);

        int topUnitHeight = dpToPx(context, 200);
        int dialogHeight = (height - topUnitHeight - statusBarHeight) / 2;
        if (dialogHeight > dpToPx(context, 240)) return dpToPx(context, 240);
        else return dialogHeight;
    }

    /**
     * Turns the code saved by applyDefaultLanguage back into a display name. It returns an empty
     * string when nothing is saved, and English for any code not listed, such as "sv".
     */
    public static String getSavedLanguageName(Context context) {
        String language = "";
        String defaultLanguage = PrefsUtil.getDefaultString("defaultLanguage", context, "");
        Logger.log("defaultLanguage", "defaultLanguage:" + defaultLanguage);

        if (!TextUtils.isEmpty(defaultLanguage)) {
            if (defaultLanguage.equals("nl")) {
                language = LANG_DUTCH;

            } else if (defaultLanguage.equals("fr")) {
                language = LANG_FRENCH;
            } else if (defaultLanguage.equals("de")) {
                language = LANG_GERMAN;
            } else if (defaultLanguage.equals("it")) {
                language = LANG_ITALIAN;
            } else if (defaultLanguage.equals("ja")) {
                language = LANG_JAPANESE;
            } else if (defaultLanguage.equals("ko")) {
                language = LANG_KOREAN;
            } else if (defaultLanguage.equals("pt")) {
                language = LANG_PORTUGUESE;
            } else if (defaultLanguage.equals("ru")) {
                language = LANG_RUSSIAN;
            } else if (defaultLanguage.equals("zh")) {
                language = LANG_CHINESE;
            } else if (defaultLanguage.equals("es")) {
                language = LANG_SPANISH;
            } else {
                language = LANG_ENGLISH;
            }
        }

        Logger.log("languageFinal", language);
        return language;
    }

    /**
     * Adds 25dp + 10dp to the centered margin. For the example in getCenteredMargin, that is 255 +
     * 75 + 30 = 360px.
     */
    public static int getItemStartMargin(Context context, int availableHeight) {
        return getCenteredMargin(context, availableHeight) + dpToPx(context, 25) + dpToPx(context, 10);
    }

    /**
     * Splits the height left over after the fixed top block and the 62dp + 68dp content into equal
     * halves, then adds 20dp. For example, at density 3 with a 720px dialog height, the top block
     * is 699 + 720 = 1419px and the content is 390px. With availableHeight 2200 that gives (2200 −
     * 390 − 1419) / 2 = 195, plus 60 = 255. The result goes negative once availableHeight is too
     * small.
     */
    public static int getCenteredMargin(Context context, int availableHeight) {


        // Each term goes through dpToPx on its own, so the rounding happens per term and the sum
        // can differ by a pixel from converting the total dp once.
        int topHeight = dpToPx(context, 20) +
                dpToPx(context, 25) +
                getDialogHeight(context) +
                dpToPx(context, 10) +
                dpToPx(context, 20) +
                dpToPx(context, 10) +
                dpToPx(context, 128) +
                dpToPx(context, 20);

        int contentHeightWithoutMargin = dpToPx(context, 62) + dpToPx(context, 68);

        int remainingHeight = (availableHeight - contentHeightWithoutMargin - topHeight) / 2;

        return remainingHeight + dpToPx(context, 20);
    }

    /**
     * Always upper-cases the input. The input must not be null, and a bare "CN" with nothing
     * before it comes back unchanged.
     */
    public static String trimRegionSuffix(String original) {
        String ret = original.toUpperCase();
        if (!ret.endsWith("CN") || ret.length() <= "CN".length()) return ret;
        // A trailing "CN" and the character before it are dropped: "ABC-CN" becomes "ABC".
        ret = ret.substring(0, ret.length() - 3);
        return ret;
    }

    /**
     * Metrics of the default display from getMetrics, which can be smaller than the physical panel
     * that getRealMetrics reports.
     */
    public static DisplayMetrics getScreenMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * The larger of the real width and height, so the result is the same in either orientation: a
     * 1080×2400 panel gives 2400 both ways. If reading the display fails, height stays 0 and the
     * resource metrics' heightPixels is used instead.
     */
    public static int getLongerScreenSide(Context context) {

        int height = 0;
        try {
            DisplayMetrics realMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            display.getRealMetrics(realMetrics);

            int realWidth = 0, realHeight = 0;
            realWidth = realMetrics.widthPixels;
            realHeight = realMetrics.heightPixels;

            int width = Math.min(realWidth, realHeight);
            height = Math.max(realWidth, realHeight);

            Logger.log("UiUtils", "   WIDTH:" + width +
                    "   HEIGHT:" + height +
                    "   DENSITY:" + realMetrics.density +
                    "   DENSITY_DPI:" + realMetrics.densityDpi +
                    "   SCALED_DENSITY:" + realMetrics.scaledDensity
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (height == 0)
            height = context.getResources().getDisplayMetrics().heightPixels;

        return height;
    }

    /**
     * Unlike getLongerScreenSide, this keeps the current orientation: index 0 is the width and
     * index 1 is the height.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = getScreenMetrics(context);
        int[] screenSize = new int[2];
        screenSize[0] = dm.widthPixels;
        screenSize[1] = dm.heightPixels;
        return screenSize;
    }

    /**
     * The context must be an Activity, or the cast throws. The top of the visible frame is 0
     * before the window is laid out or when no status bar shows. In that case the
     * status_bar_height dimen id is read from the internal R class by reflection and resolved to
     * pixels. The result stays 0 if that lookup fails.
     */
    public static int getStatusBarHeight(Context context) {
        Rect rect = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusHeight = rect.top;
        if (statusHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field statusFiled = c.getField("status_bar_height");
                statusHeight = Integer.parseInt(statusFiled.get(o).toString());
                statusHeight = context.getResources().getDimensionPixelSize(statusHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusHeight;
    }

    /**
     * True only for mode 2 while a device link exists. The connection checks run before the mode
     * test, and BesConnectionManager is consulted only when DeviceManager is not initialized.
     */
    public static boolean shouldShowMode(int mode, Activity context) {
        return (DeviceManager.getInstance(context).isInitialized() || BesConnectionManager.getInstance().isBleConnected()) &&
                mode == 2;
    }

    /**
     * The assignment inside the if keeps the result of the last character tested, and the loop
     * stops at the first digit. An empty string yields false, and a null string throws.
     */
    public static boolean containsDigit(String s) {
        boolean containsDigit = false;

        for (char c : s.toCharArray()) {
            if (containsDigit = Character.isDigit(c)) {
                break;
            }
        }

        return containsDigit;
    }

    /**
     * Walks from the end and stops at the first non-digit. An empty string has nothing to reject,
     * so it returns true. Character.isDigit also accepts non-ASCII digits.
     */
    public static boolean isAllDigits(String s) {
        int len = s.length();
        for (int i = len - 1; i >= 0;i--) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The name must not be null, because equals is called on it directly.
     */
    public static boolean isKnownLanguage(String language) {

        boolean isSelected = language.equals(LANG_DUTCH) ||
                language.equals(LANG_FRENCH) ||
                language.equals(LANG_GERMAN) ||
                language.equals(LANG_ITALIAN) ||
                language.equals(LANG_JAPANESE) ||
                language.equals(LANG_KOREAN) ||
                language.equals(LANG_PORTUGUESE) ||
                language.equals(LANG_RUSSIAN) ||
                language.equals(LANG_CHINESE) ||
                language.equals(LANG_SPANISH) ||
                language.equals(LANG_ENGLISH);

        Logger.log("isSelected", isSelected ? "true" : "false");

        return isSelected;
    }

    /**
     * If the package is installed, opens a fixed settings web address through ACTION_VIEW instead
     * of launching the package itself. If it is not installed, opens the package's store page.
     */
    public static void openAlexaPackage(String packageName, Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {

            PackageInfo info = null;
            if ((info = packageManager.getPackageInfo(packageName, 0)) != null) {
                Uri uri = Uri.parse("https://alexa.amazon.com/?fragment=v2/device-settings");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                context.startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            openPlayStore(context, packageName);
        }
    }

    /**
     * Starts the first launcher activity that the package manager resolves for the package, by
     * explicit component. An installed package with no launcher activity leads to no action. A
     * missing package leads to its store page.
     */
    public static void launchPackageMainActivity(String packageName, Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo info = null;
            if ((info = packageManager.getPackageInfo(packageName, 0)) != null) {
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setPackage(info.packageName);

                List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
                Iterator<ResolveInfo> iterator = resolveInfos.iterator();
                if (iterator.hasNext()) {
                    ResolveInfo resolveInfo = iterator.next();
                    if (resolveInfo != null) {
                        String className = resolveInfo.activityInfo.name;
                        String pkgName = resolveInfo.activityInfo.packageName;
                        Intent intentStart = new Intent(Intent.ACTION_MAIN);
                        intentStart.addCategory(Intent.CATEGORY_LAUNCHER);
                        ComponentName cn = new ComponentName(pkgName, className);
                        intentStart.setComponent(cn);
                        context.startActivity(intentStart);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            openPlayStore(context, packageName);
        }
    }

    /**
     * Opens the settings deep link when the custom scheme has a handler, otherwise a web download
     * page. Both routes go through ACTION_VIEW.
     */
    public static void openXiaoweiSettings(Activity context) {
        if (isXiaoweiAppInstalled(context)) {
            Uri uri = Uri.parse("xiaoweiapp://headphone/settings");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            context.startActivity(intent);
        } else {
            Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.tencent.xw");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    /**
     * Sends a lower-case English language name to Firebase, together with the default device name.
     * An empty name sends nothing, and any unmatched non-empty name is reported as "english".
     * Exceptions are only logged.
     */
    public static void reportLanguageSelected(String language, Activity context) {

        try {

            Logger.log("language selected", language);

            if (!TextUtils.isEmpty(language)) {

                if (language.equals(LANG_DUTCH)) {

                    FirebaseReporter.reportLanguageSelected(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "dutch");

                } else if (language.equals(LANG_FRENCH)) {
                    FirebaseReporter.reportLanguageSelected(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "french");
                } else if (language.equals(LANG_GERMAN)) {
                    FirebaseReporter.reportLanguageSelected(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "german");
                } else if (language.equals(LANG_ITALIAN)) {
                    FirebaseReporter.reportLanguageSelected(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "italian");
                } else if (language.equals(LANG_JAPANESE)) {
                    FirebaseReporter.reportLanguageSelected(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "japanese");
                } else if (language.equals(LANG_KOREAN)) {
                    FirebaseReporter.reportLanguageSelected(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "korean");
                } else if (language.equals(LANG_PORTUGUESE)) {
                    FirebaseReporter.reportLanguageSelected(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "portuguese");
                } else if (language.equals(LANG_RUSSIAN)) {
                    FirebaseReporter.reportLanguageSelected(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "russian");
                } else if (language.equals(LANG_CHINESE)) {
                    FirebaseReporter.reportLanguageSelected(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "chinese");
                } else if (language.equals(LANG_SPANISH)) {
                    FirebaseReporter.reportLanguageSelected(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "spanish");
                } else {
                    FirebaseReporter.reportLanguageSelected(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), "english");
                }
            }

        } catch (Exception e) {
            Logger.log("language selected", e.toString());
        }
    }

    /**
     * Applies the system locale's language through setLanguage without any user choice. The raw
     * code is saved even when it is not listed, for example "sv", which is applied as English and
     * read back as English by getSavedLanguageName.
     */
    public static void applyDefaultLanguage(Context context) {
        String defaultLanguage = Locale.getDefault().getLanguage();

        if (!TextUtils.isEmpty(defaultLanguage)) {
            Logger.log("defaultLanguage", defaultLanguage);
            if (defaultLanguage.equals("nl")) {
                setLanguage(LANG_DUTCH, context,
                        false);
            } else if (defaultLanguage.equals("fr")) {
                setLanguage(LANG_FRENCH, context,
                        false);
            } else if (defaultLanguage.equals("de")) {
                setLanguage(LANG_GERMAN, context,
                        false);
            } else if (defaultLanguage.equals("it")) {
                setLanguage(LANG_ITALIAN, context,
                        false);
            } else if (defaultLanguage.equals("ja")) {
                setLanguage(LANG_JAPANESE, context,
                        false);
            } else if (defaultLanguage.equals("ko")) {
                setLanguage(LANG_KOREAN, context,
                        false);
            } else if (defaultLanguage.equals("pt")) {
                setLanguage(LANG_PORTUGUESE, context,
                        false);
            } else if (defaultLanguage.equals("ru")) {
                setLanguage(LANG_RUSSIAN, context,
                        false);
            } else if (defaultLanguage.equals("zh")) {
                setLanguage(LANG_CHINESE, context,
                        false);
            } else if (defaultLanguage.equals("es")) {
                setLanguage(LANG_SPANISH, context,
                        false);
            } else {
                setLanguage(LANG_ENGLISH, context,
                        false);
            }
            PrefsUtil.putDefaultString("defaultLanguage", defaultLanguage, context);
        }
    }

    /**
     * Looks up the product's icon array by the upper-cased model. An index past the end falls back
     * to the first icon, and a null array leaves the view untouched. An empty model does nothing.
     */
    public static void setImageForModel(String model, int index, ImageView imageView, Context context) {

        if (TextUtils.isEmpty(model)) return;

        model = model.toUpperCase();
        ProductInfo config = ProductConfig.getByKey(model);
        int[] images = config.icon;
        if (images != null) {

            if (index <= images.length - 1) imageView.setImageResource(images[index]);
            else imageView.setImageResource(images[0]);
        }
    }

    /**
     * An empty or null text leaves the view's current text in place. Otherwise the text is shown
     * upper-cased, with any "CN" suffix trimmed.
     */
    public static void setTrimmedText(String text, TextView textView) {
        if (TextUtils.isEmpty(text)) return;

        textView.setText(trimRegionSuffix(text));

    }

    /**
     * Uses ACTION_VIEW on the store's web details URL, so a store app or a browser can handle it.
     */
    public static void openPlayStore(Context context, String packageName) {
        // Create the appropriate Uri with {app_package_name} as the package name
        Uri market_uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(market_uri);
        context.startActivity(intent);
    }

    /**
     * Adds 0.5 before the int cast to round to nearest for positive values. For example, 10dp at
     * density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Rounds the same way as dpToPx. For example, 100px at density 2.625 gives 38.1 + 0.5 = 38.6,
     * which becomes 38.
     */
    public static int pxToDp(Context context, float pixel) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (pixel / density + 0.5f);
    }
}
