/*
 * Static helpers that build and show alert dialogs and a custom toast. The title and message are
 * each set only when non-empty. Every dialog variant except showSimpleDialog adds the logo icon
 * alongside the title. The buttons decide what follows: plain dismissal, finishing or backing out
 * of the activity, or restarting the app on the Find My Products screen. showToast keeps the last
 * toast in a shared static field so that each new one replaces the previous one.
 */
package com.quavorio.hkheadphone.dialog;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.PrefsUtil;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.FindMyProductsActivity;
import com.quavorio.hkheadphone.view.CustomFontTextView;

public class DialogHelper {
    /**
     * The single button, labelled with the text_settings string, has no listener, so pressing it
     * only dismisses the dialog.
     */
    public static void createAlert(String title, String message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
            builder.setIcon(R.mipmap.hk_logo);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(context.getString(R.string.text_settings), null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Exit finishes the given activity; there is no cancel button, but the dialog stays cancelable
     * and can still be dismissed with the back key.
     */
    public static void showExitDialog(String title, String message, Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
            builder.setIcon(R.mipmap.hk_logo);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(activity.getString(R.string.exit), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void showSimpleDialog(String title, String message, Context context) {
        // The null check and the catch let this variant tolerate a null context or a failure while
        // showing, such as a window token that is no longer valid; the failure is dropped silently
        // and no dialog appears.
        try {
            if (null != context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                if (!TextUtils.isEmpty(title)) {
                    builder.setTitle(title);
                }
                if (!TextUtils.isEmpty(message)) {
                    builder.setMessage(message);
                }
                builder.setPositiveButton(context.getString(R.string.OK), null);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * OK runs the activity's back handling instead of finishing it, so the outcome depends on that
     * activity's own onBackPressed.
     */
    public static void showOkDialog(String title, String message, final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
            builder.setIcon(R.mipmap.hk_logo);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(activity.getString(R.string.OK), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.onBackPressed();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Exit dismisses the dialog before finishing the activity; Cancel has no listener and only
     * closes the dialog.
     */
    public static void showExitCancelDialog(String title, String message, final AppCompatActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
            builder.setIcon(R.mipmap.hk_logo);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(activity.getString(R.string.exit), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                activity.finish();
            }
        });
        builder.setNegativeButton(activity.getString(R.string.cancel), null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void showFindMyProductsDialog(String title, String message, final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
            builder.setIcon(R.mipmap.hk_logo);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(activity.getString(R.string.OK), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent restartIntent = new Intent(activity, FindMyProductsActivity.class);
                // FLAG_CANCEL_CURRENT replaces any existing pending intent with the same request
                // code and target, so a fresh intent is scheduled each time.
                PendingIntent intent = PendingIntent.getActivity(activity, 123456, restartIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager manager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                // The alarm fires 100 ms from now in wall-clock time without waking the device; it
                // must be set before System.exit, since afterwards only the system-held alarm can
                // bring the app back.
                manager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, intent);
                PrefsUtil.putDefaultBoolean("IsNeedToRefreshCommandRead", false, activity);
                System.exit(0);
            }
        });
        // Not cancelable, so back cannot dismiss it and OK is the only way out.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static Toast toast;
    public static void showToast(Context context, String message) {
        // Cancelling the previous toast first means rapid calls replace the message instead of
        // queuing several toasts.
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The toast layout must contain a CustomFontTextView with id title, or the cast fails.
        View view = inflater.inflate(R.layout.toast, null);
        CustomFontTextView titleTextView = (CustomFontTextView) view.findViewById(R.id.title);
        titleTextView.setText(message);
        toast.setView(view);
        toast.show();
    }
}
