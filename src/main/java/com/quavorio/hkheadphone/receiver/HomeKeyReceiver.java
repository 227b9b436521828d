/*
 * Reports the music volume as a percentage when a close-system-dialogs broadcast gives the home
 * key as its reason, the stored connection status is 2 and music is playing. onReceive keeps the
 * context and posts homeKeyAction 500 ms later. homeKeyAction runs handleHomeKey only when
 * homePending is false. handleHomeKey posts clearPendingRunnable 1000 ms later to reset
 * homePending.
 */
package com.quavorio.hkheadphone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;

import app.prefs.PrefsUtil;
import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.log.Logger;

public class HomeKeyReceiver extends BroadcastReceiver {
  private final static String TAG = "HomeReceiver";
  private static final String EXTRA_REASON = "reason";
  private static final String REASON_HOME_KEY = "homekey";

  private Context context;
  private Handler handler = new Handler();
  private boolean homePending = false;

  @Override
  public void onReceive(Context context, Intent intent) {
    this.context = context;
    String action = intent.getAction();
    Logger.log(TAG, "onReceive: action: " + action + ",this: " + this);
    if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
      // android.intent.action.CLOSE_SYSTEM_DIALOGS
      String reason = intent.getStringExtra(EXTRA_REASON);
      Logger.log(TAG, "reason: " + reason);
      if (!TextUtils.isEmpty(reason)) {
        if (REASON_HOME_KEY.equals(reason)) {
          // 按了 Home 键
          handler.removeCallbacks(homeKeyAction);
          // Removing the earlier post first restarts the delay, so home broadcasts spaced under
          // 500 ms apart run homeKeyAction once.
          handler.postDelayed(homeKeyAction, 500);
        }
      }
    }
  }

  // 1 秒后允许再次处理 Home 键
  Runnable clearPendingRunnable = new Runnable() {
    @Override
    public void run() {
      homePending = false;
    }
  };

  Runnable homeKeyAction =new Runnable() {
    @Override
    public void run() {

      // homePending stays true until clearPendingRunnable runs, so home keys handled within about
      // one second are ignored.
      if (!homePending) {
        homePending = true;

        handleHomeKey(context);
      }

    }
  };

  private void handleHomeKey(Context context) {
    Logger.log(TAG, REASON_HOME_KEY);

    if (PrefsUtil.getDefaultInt ("key_connection_status", context)== 2) {
      AudioManager maudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      if (maudioManager.isMusicActive()){
        // 当前音乐音量
        int currentVolume = maudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // 获取最大音乐音量
        int maxVolume = maudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Integer math truncates: a volume of 7 with a maximum of 15 gives 700 / 15 = 46.
        int volume = currentVolume * 100 / maxVolume;

        Logger.log(TAG, "on back pressed volume:" + String.valueOf(volume) + "%");

        FirebaseReporter.reportVolume(HKApplication.getContext(), AppUtils.getDefaultDeviceName(), String.valueOf(volume)+"%");
      }
    }
    handler.postDelayed(clearPendingRunnable, 1000);
  }
}
