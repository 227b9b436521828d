/*
 * Checks, requests and explains the runtime permissions the app needs, choosing the set by flow
 * and by whether the device runs API 31 (VERSION_CODES.S) or later. From API 31 both flows need
 * BLUETOOTH_SCAN and BLUETOOTH_CONNECT. Below it, both need coarse and fine location, and the
 * authentication flow also needs WRITE_EXTERNAL_STORAGE. hasPermissions, requestPermissions and
 * shouldShowRationale each spell out this same four-way table, so a change to one set must be
 * repeated in the other two. hasAllRequirements adds checks that Bluetooth and location services
 * are on, and the open*Settings methods send the user to system screens to change them.
 */
package app.permissions;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quavorio.log.Logger;

/** Permission utility methods. */
public class PermissionUtils {
    /** App settings intent. */
    private static final String APP_SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    /** Logger tag. */
    private static final String TAG = "a";

    /** Permission request code. */
    public static final int REQUEST_CODE = 1;

    /**
     *
     * @param isAuthenticationFlow - is authentication or application flow.
     * @param context - application context.
     * @return permission presence flag.
     */
    public static boolean hasPermissions(boolean isAuthenticationFlow, Context context) {
        // The initial true is never returned as such, because each of the four branches below
        // overwrites it.
        boolean result = true;

        if (isAuthenticationFlow) {
            // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from API 31, so
            // older devices are checked for the location permissions instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                result = ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
            } else {
                // All three must be granted, and && stops at the first denial, so a missing coarse
                // location permission returns false without checking the other two.
                result = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            }
        } else {
            // From API 31 the application flow checks the same pair as the authentication flow;
            // the two flows differ only below API 31, by the storage permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                result = ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
            } else {
                result = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            }
        }
        return result;
    }

    /**
     *
     * @param isAuthenticationFlow - is authentication or application flow.
     * @param context - application context.
     * @return permission, Bluetooth & Location presence flag.
     */
    public static boolean hasAllRequirements(boolean isAuthenticationFlow, Context context) {
        // Evaluated left to right with short-circuiting, so Bluetooth and location state are
        // queried only once permissions are granted. On API 31 and later isLocationEnabled always
        // returns true, so there the result depends on the permissions and the Bluetooth adapter
        // alone.
        return hasPermissions(isAuthenticationFlow, context) && isBluetoothEnabled() && isLocationEnabled(context);
    }

    /**
     *
     * @return Bluetooth enabled flag.
     */
    public static boolean isBluetoothEnabled() {
        boolean result = true;
        try {
            // getDefaultAdapter returns null on a device without Bluetooth, which yields false
            // here; any exception thrown while querying the adapter is logged and also yields
            // false.
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            result = btAdapter != null && btAdapter.isEnabled();
        } catch (Exception e) {
            Logger.error(TAG, "Exception:"+e.getLocalizedMessage());
            result = false;
        }
        return result;
    }

    /**
     *
     * @param context - application context.
     * @return Location presence flag.
     */
    public static boolean isLocationEnabled(Context context) {
        // From API 31 location services are not queried at all and are reported as on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return true;
        }
        boolean result = false;
        // Stays 0 if getInt throws, and the catch block below compares this value.
        int locationMode = 0;
        try {
            // Throws SettingNotFoundException when the setting is absent, which skips the provider
            // check below.
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // A missing LocationManager leaves result false; otherwise location counts as on when
            // either the GPS or the network provider is enabled.
            if (lm != null) {
                result = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // Only getInt throws this exception, so locationMode still holds its initial 0, the
            // value of LOCATION_MODE_OFF, and result becomes false.
            result = locationMode != Settings.Secure.LOCATION_MODE_OFF;
        }
      return result;
    }

    /**
     * Open application settings screen.
     *
     * @param context - application context.
     */
    public static void openAppSettings(Context context) {
        // Builds the request for this app's details page, where the package-scheme URI carries the
        // package name that selects the app.
        Intent intent = new Intent();
        // NEW_TASK lets the activity start from a non-Activity context such as the application
        // context, which would otherwise throw.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(APP_SETTINGS_ACTION);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * Open Bluetooth settings screen.
     *
     * @param context - application context.
     */
    public static void openBluetoothSettings(Context context) {
        // NEW_TASK is set for the same reason as in openAppSettings, because the context may not
        // be an Activity.
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Open Location settings screen.
     *
     * @param context - application context.
     */
    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * @param isAuthenticationFlow - is authentication or application flow.
     * @param activity - context.
     */
    public static void requestPermissions(boolean isAuthenticationFlow, Activity activity) {
        // Asks for the same permission sets that hasPermissions checks, in the same four branches.
        // The system reports the outcome to the activity's onRequestPermissionsResult with
        // REQUEST_CODE, which is 1 in every branch, so the callback cannot tell the flows apart by
        // code.
        if (isAuthenticationFlow) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{
                                android.Manifest.permission.BLUETOOTH_SCAN,
                                android.Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_CODE);
            } else {
                // Three permissions here against two in the application flow below; the grant
                // results come back in this order.
                ActivityCompat.requestPermissions(activity,
                        new String[]{
                                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{
                                android.Manifest.permission.BLUETOOTH_SCAN,
                                android.Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{
                                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
            }
        }
    }

    /**
     *
     * @param isAuthenticationFlow - is authentication or application flow.
     * @param activity - context.
     * @return rationale
     */
    public static boolean shouldShowRationale(boolean isAuthenticationFlow, Activity activity) {
        // Joins the per-permission answers with ||, so a single permission that needs explaining
        // is enough for true, unlike the && in hasPermissions.
        boolean result = false;
        if (isAuthenticationFlow) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                result = activity.shouldShowRequestPermissionRationale(
                        android.Manifest.permission.BLUETOOTH_SCAN)
                        ||
                        activity.shouldShowRequestPermissionRationale(
                                android.Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                // Lists the same three permissions as the pre-API-31 authentication branch of
                // requestPermissions.
                result = activity.shouldShowRequestPermissionRationale(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        ||
                        activity.shouldShowRequestPermissionRationale(
                                android.Manifest.permission.ACCESS_FINE_LOCATION)
                        ||
                        activity.shouldShowRequestPermissionRationale(
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                result = activity.shouldShowRequestPermissionRationale(
                        android.Manifest.permission.BLUETOOTH_SCAN)
                        ||
                        activity.shouldShowRequestPermissionRationale(
                                android.Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                result = activity.shouldShowRequestPermissionRationale(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        ||
                        activity.shouldShowRequestPermissionRationale(
                                android.Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        return result;
    }
}
