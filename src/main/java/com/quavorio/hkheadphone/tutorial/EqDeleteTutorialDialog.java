/*
 * Shows a tutorial overlay with a label for the stored EQ name, placed where that EQ sits in a
 * two-column, paged grid, and lets the user drag the label onto an arc view to delete that EQ. The
 * constructor resolves selectedIndex from the stored name and computes the label and tip
 * positions. The touch listener tracks the drag, shrinks the label while it hovers over the arc,
 * and on release calls handleRelease. Deleting removes the EQ through DeviceManager2, may store
 * and apply a replacement EQ after a 100 ms delay, reports the index to the listener and closes
 * the dialog.
 */
package com.quavorio.hkheadphone.tutorial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorio.bluetooth.constants.EnumEqPresetIdx;
import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.manager.DeviceManager2;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.hkheadphone.view.EqArcView;
import com.quavorio.log.Logger;

import java.util.List;

import app.device.EqModel;
import app.prefs.AppKeys;
import app.prefs.PrefsUtil;

public class EqDeleteTutorialDialog extends Dialog {
    private static final String TAG = "f";
    private Activity activity;
    private TextView eqText;
    private EqArcView arcView;
    private Vibrator vibrator;
    private float downX, downY;
    private boolean inDeleteArea = false;
    private OnEqDeleteListener listener;
    private int screenWidth, screenHeight;
    private int slotWidth, slotHeight;
    private String eqName;
    private TextView tipsText;
    /**
     * Label margins computed in the constructor; eqBottom also positions the tips text.
     */
    private int eqLeft, eqBottom;
    /**
     * Size of the dragged label box, 110dp each way, used to clamp it on screen.
     */
    private int halfWidth, halfHeight;
    /**
     * Position of the stored EQ in the list; it drives the label's placement, which entry is
     * deleted and the index passed to the listener.
     */
    private int selectedIndex = 0;
    private boolean vibrateEnabled = true;
    /**
     * Bound to the looper of the thread that builds the dialog; it runs the delayed device
     * updates.
     */
    private Handler handler = new Handler();
    Runnable applyNextEqRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the list again when it runs and sends the entry at position 4 as a custom EQ;
            // nothing is sent without a BLE connection.
            if (BesConnectionManager.getInstance().isBleConnected()) {
                List<EqModel> eqModelList = DeviceManager2.getInstance().getEqList(activity);
                BesEngine.getInstance().reqSetCustomEq(DeviceManager2.getInstance().buildCustomEq(eqModelList.get(4)));
            }
        }
    };
    Runnable applyOffRunnable = new Runnable() {
        @Override
        public void run() {
            // Falls back to the device's OFF preset, again only while BLE is connected.
            if (BesConnectionManager.getInstance().isBleConnected()) {
                Logger.debug(TAG, "applyEqOffRunnable");
                BesEngine.getInstance().reqSetEqPreset(EnumEqPresetIdx.OFF);
            }
        }
    };


    public EqDeleteTutorialDialog(Activity activity) {
        super(activity, R.style.AppDialog);
        this.activity = activity;
        setContentView(R.layout.dialog_eq_delete_tutorial);
        halfWidth = LanguageDisplayUtils.dpToPx(activity,110);
        halfHeight = LanguageDisplayUtils.dpToPx(activity,110);
        final Button skip = findViewById(R.id.skipButton);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.markTutorialsShown(activity);
                dismiss();
            }
        });
        // The skip button shows only if an earlier showing already set this flag; the flag is then
        // set, so the first showing has no skip button and later ones do.
        boolean isFLyDeviceFlag = PrefsUtil.getDefaultBoolean("is_tutorial_eq_delete_showed", this.activity.getApplicationContext());
        if (isFLyDeviceFlag) {
            skip.setVisibility(View.VISIBLE);
        } else {
            skip.setVisibility(View.GONE);
        }
        PrefsUtil.putDefaultBoolean("is_tutorial_eq_delete_showed", Boolean.valueOf(true), this.activity);
        eqText = findViewById(R.id.text_eq);
        tipsText = findViewById(R.id.tutorialTips);
        // Falls back to the off string; this has to come before findCurrentIndex is called below,
        // which reads eqName.
        eqName = PrefsUtil.getDefaultString(AppKeys.eqNameKey, activity, activity.getResources().getString(R.string.off));
        eqText.setText(eqName);
        // 获取屏幕尺寸
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        //根据index计算EQ标签的位置
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) eqText.getLayoutParams();
        List<EqModel> eqList = DeviceManager2.getInstance().getEqList(activity);
        selectedIndex = findCurrentIndex(eqList);
        // Half of the screen height left after the status bar and 70dp; each row takes 130dp, so
        // if useableHeight is 1059 px and 130dp is 390 px, columnInEveryPage is 2 and
        // countInEveryPage 4.
        int useableHeight = (screenHeight - LanguageDisplayUtils.getStatusBarHeight(activity) - LanguageDisplayUtils.dpToPx(activity,70)) / 2;
        int columnInEveryPage = useableHeight / LanguageDisplayUtils.dpToPx(activity,130);
        int countInEveryPage = columnInEveryPage * 2;
        Logger.debug(TAG, "columnInEveryPage" + columnInEveryPage + "countInEveryPage:" + countInEveryPage + "eqIndex:" + selectedIndex);
        // The list size rounded up to even fills whole rows; pageCountBefore is the count of
        // entries ahead of the last page, e.g. 7 EQs give offCount 8 and, with 4 per page,
        // pageCountBefore 4.
        int offCount = 0;
        if (eqList.size() % 2 == 0) {
            offCount = eqList.size();
        } else {
            offCount = eqList.size() + 1;
        }
        int pageCountBefore = offCount - countInEveryPage;
        //偶数位展示在左，奇数位展示在右
        if (selectedIndex % 2 == 0) {
            // Centres a 240dp-wide pair of columns; the left label starts at the side gap.
            eqLeft = (screenWidth - LanguageDisplayUtils.dpToPx(activity,240)) / 2;
            lp.leftMargin = eqLeft;
            // Entries on the last page stack up from the bottom: with 2 rows and pageCountBefore
            // 4, index 4 gets (2-0)/2 = 1 row of 110dp plus 2 gaps of 20dp, 150dp, while index 6
            // gets 0 rows plus one gap, 20dp. Earlier entries get a fixed bottom margin of
            // useableHeight minus 130dp.
            if (selectedIndex > pageCountBefore - 1) {
                eqBottom = ((columnInEveryPage - (selectedIndex - pageCountBefore)) / 2) * LanguageDisplayUtils.dpToPx(activity,110) + ((columnInEveryPage - (selectedIndex - pageCountBefore)) / 2 + 1) * LanguageDisplayUtils.dpToPx(activity,20);
                lp.bottomMargin = eqBottom;
            } else {
                eqBottom = useableHeight - LanguageDisplayUtils.dpToPx(activity,130);
                lp.bottomMargin = eqBottom;
            }
            eqText.setLayoutParams(lp);
        } else if (selectedIndex % 2 == 1) {
            // Mirrors the left gap: the label's left edge sits one 110dp label width in from the
            // right gap.
            eqLeft = screenWidth - ((screenWidth - LanguageDisplayUtils.dpToPx(activity,240)) / 2 + LanguageDisplayUtils.dpToPx(activity,110));
            lp.leftMargin = eqLeft;
            if (selectedIndex > pageCountBefore - 1) {
                // Subtracting one more puts an odd index on the same row as the even index before
                // it, e.g. index 5 is placed like index 4.
                eqBottom = ((columnInEveryPage - (selectedIndex - pageCountBefore - 1)) / 2) * LanguageDisplayUtils.dpToPx(activity,110) + ((columnInEveryPage - (selectedIndex - pageCountBefore - 1)) / 2 + 1) * LanguageDisplayUtils.dpToPx(activity,20);
                lp.bottomMargin = eqBottom;
            } else {
                eqBottom = useableHeight - LanguageDisplayUtils.dpToPx(activity,130);
                lp.bottomMargin = eqBottom;
            }
            eqText.setLayoutParams(lp);
        }
        RelativeLayout.LayoutParams tutorialTipLayoutParams = (RelativeLayout.LayoutParams) tipsText.getLayoutParams();
        // Converts eqBottom from a bottom margin into a distance from the top, so the tips start
        // 220dp above the label's bottom edge.
        tutorialTipLayoutParams.topMargin = screenHeight - eqBottom - LanguageDisplayUtils.dpToPx(this.activity,220);
        tipsText.setLayoutParams(tutorialTipLayoutParams);
        arcView = findViewById(R.id.eqArcView);
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        eqText.setOnTouchListener(new View.OnTouchListener() {
            int left, top, right, bottom;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Touch coordinates here are relative to the label, so later moves are
                        // measured against this starting point.
                        downX = motionEvent.getX();
                        downY = motionEvent.getY();
                        // The arc target only shows while a touch is in progress and is hidden
                        // again on release or cancel.
                        arcView.setVisibility(View.VISIBLE);
                        if (vibrateEnabled) {
                            vibrator.vibrate(50);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Logger.debug(TAG, "ACTION_MOVE");
                        float dx = motionEvent.getX() - downX;
                        float dy = motionEvent.getY() - downY;
                        // Moves under 10 px on both axes count as jitter and leave the label where
                        // it is.
                        if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                            Logger.debug(TAG, "Drag");
                            // The label is repositioned with layout() directly, keeping its 110dp
                            // box and clamped to the screen width and to the screen height minus
                            // the status bar.
                            left = (int) (eqText.getLeft() + dx);
                            right = left + halfWidth;
                            top = (int) (eqText.getTop() + dy);
                            bottom = top + halfHeight;
                            if (left < 0) {
                                left = 0;
                                right = left + halfWidth;
                            } else if (right > screenWidth) {
                                right = screenWidth;
                                left = right - halfWidth;
                            }
                            if (top < 0) {
                                top = 0;
                                bottom = top + halfHeight;
                            } else if (bottom > (screenHeight - LanguageDisplayUtils.getStatusBarHeight(activity))) {
                                bottom = screenHeight - LanguageDisplayUtils.getStatusBarHeight(activity);
                                top = bottom - halfHeight;
                            }
                            eqText.layout(left, top, right, bottom);
                        }


                        if (isInsideView(arcView, motionEvent.getRawX(), motionEvent.getRawY())) {
                            // inDeleteArea makes the shrink animation start once on entering the
                            // arc and be cleared once on leaving.
                            if (!inDeleteArea) {
                                inDeleteArea = true;
                                Logger.debug(TAG, "IsDeleteArea");
                                // Scales to half about the label's centre and shifts it by 5% of
                                // the parent; fillAfter holds that state while the finger stays
                                // over the arc.
                                ScaleAnimation scale = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
                                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                                TranslateAnimation translate = new TranslateAnimation(
                                        Animation.RELATIVE_TO_PARENT, 0f,
                                        Animation.RELATIVE_TO_PARENT, 0.05f,
                                        Animation.RELATIVE_TO_PARENT, 0f,
                                        Animation.RELATIVE_TO_PARENT, 0.05f);
                                AnimationSet animationSet = new AnimationSet(false);
                                animationSet.addAnimation(scale);
                                animationSet.addAnimation(translate);
                                animationSet.setDuration(200);
                                animationSet.setFillAfter(true);
                                eqText.clearAnimation();
                                eqText.startAnimation(animationSet);
                            }
                        } else {
                            if (inDeleteArea) {
                                inDeleteArea = false;
                                eqText.clearAnimation();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    // A cancelled gesture is handled like a release, so it also deletes if its
                    // last point is over the arc.
                    case MotionEvent.ACTION_CANCEL:
                        handleRelease(motionEvent.getRawX(), motionEvent.getRawY());
                        arcView.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Compares screen coordinates with the view's screen rectangle, edges included.
     */
    private boolean isInsideView(View view, float rawX, float rawY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];
        return rawX >= viewX && rawX <= viewX + view.getWidth()
                && rawY >= viewY && rawY <= viewY + view.getHeight();
    }

    /**
     * Only entries past index 3 are deleted, so the first four in the list stay. After a
     * successful delete, and only when the stored name is not off, jazz, vocal or bass: if more
     * than four entries remain and the deleted one was the stored EQ, the entry at position 4 is
     * selected, stored under both name keys and applied 100 ms later; if four or fewer remain, the
     * stored name becomes off, the exclusive key is emptied and the OFF preset is applied.
     */
    private void deleteCurrentEq() {
        EqModel eqModel;
        DeviceManager2.EqDeleteResult result;
        List<EqModel> eqList = DeviceManager2.getInstance().getEqList(activity);
        String currentEqName = eqList.get(selectedIndex).eqName;
        if (eqList.size() > 0) {
            if (selectedIndex < eqList.size()) {
                if (selectedIndex > 3) {
                    eqModel = eqList.get(selectedIndex);
                    result = DeviceManager2.getInstance().deleteEq(eqModel.eqName, activity);
                    eqList.remove(selectedIndex);
                    if (!TextUtils.isEmpty(eqName) && (!eqName.equals(activity.getResources().getString(R.string.off))) && (!eqName.equals(activity.getResources().getString(R.string.jazz))) && (!eqName.equals(activity.getResources().getString(R.string.vocal))) && (!eqName.equals(activity.getResources().getString(R.string.bass)))) {
                        if (result == DeviceManager2.EqDeleteResult.DELETED) {
                            if (eqList.size() > 4) {
                                if (eqName.equals(currentEqName)) {
                                    eqModel = eqList.get(4);
                                    Logger.debug(TAG, "eqAfterDelete:" + eqModel.eqName);
                                    DeviceManager2.getInstance().selectEq(eqModel);
                                    // Dropping a pending post first means repeated deletes send
                                    // the change once.
                                    handler.removeCallbacks(applyNextEqRunnable);
                                    handler.postDelayed(applyNextEqRunnable, 100);
                                    PrefsUtil.putDefaultString(AppKeys.eqNameKey, eqModel.eqName, activity);
                                    PrefsUtil.putDefaultString(AppKeys.eqNameExclusiveOffKey, eqModel.eqName, activity);
                                }
                            } else {
                                List<EqModel> eqListAfterDelete = DeviceManager2.getInstance().getEqList(activity);
                                Logger.debug(TAG, "eqAfterDelete: offeqSize:" + eqListAfterDelete.size());
                                handler.removeCallbacks(applyOffRunnable);
                                handler.postDelayed(applyOffRunnable, 100);
                                PrefsUtil.putDefaultString(AppKeys.eqNameKey, activity.getResources().getString(R.string.off), activity);
                                PrefsUtil.putDefaultString(AppKeys.eqNameExclusiveOffKey, "", activity);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Finds the position of the EQ that findEq returns for the stored name, by first name match; a
     * null or empty list, no match or a null name leaves 0.
     */
    private int findCurrentIndex(List<EqModel> allEqList) {
        int idx = 0;
        if (allEqList != null && allEqList.size() > 0) {
            EqModel selectedEq = DeviceManager2.getInstance().findEq(eqName, activity);
            if (selectedEq != null && selectedEq.eqName != null) {
                for (int j = 0; j < allEqList.size(); j++) {
                    if (selectedEq.eqName.equals(allEqList.get(j).eqName)) {
                        idx = j;
                        break;
                    }
                }
            }
        }
        return idx;
    }

    /**
     * Inside the arc the label is hidden, the EQ deleted and the listener given the index as it
     * was before removal; the dialog closes either way.
     */
    private void handleRelease(float x, float y) {
        if (isInsideView(arcView, x, y)) {
            eqText.setVisibility(View.GONE);
            if (vibrateEnabled) vibrator.vibrate(50);
            deleteCurrentEq();
            if (listener != null) {
                listener.onDeleted(selectedIndex);
            }
            dismiss();
        } else {
            dismiss();
        }
    }

    public void setListener(OnEqDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnEqDeleteListener {
        void onDeleted(int index);
    }

}
