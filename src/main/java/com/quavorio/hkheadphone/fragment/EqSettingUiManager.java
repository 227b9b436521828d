/*
 * Drives the equalizer settings panel. It loads the stored EQ list from DeviceManager2 into the
 * shared eqModels list, marks the entry whose name is saved under AppKeys.eqNameKey, and keeps the
 * name label, curve views, grid, page dots and the home screen's EQ bar in step with that choice.
 * Every selection goes through selectEq, whether it comes from a grid tap, a horizontal swipe on
 * the curve or a returning edit screen. selectEq persists the name and, after an 800 ms pause,
 * sends the device either a preset index with up to two timed sends or the full custom band
 * settings. Long-pressing the grid enters a rearrange mode that expands the grid and shows the
 * entries from index 4 on; the confirm and complete callbacks collapse it again. initialize must
 * run first because every other method uses the activity and views it looks up, and the activity
 * must be a HomeActivity because several paths cast to it.
 */
package com.quavorio.hkheadphone.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.bluetooth.constants.Band;
import com.quavorio.bluetooth.constants.EnumEqCategory;
import com.quavorio.bluetooth.constants.EnumEqPresetIdx;
import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.adapter.EqDotAdapter;
import com.quavorio.hkheadphone.adapter.EqGridAdapter;
import com.quavorio.hkheadphone.listener.OnCompleteListener;
import com.quavorio.hkheadphone.listener.OnConfirmListener;
import com.quavorio.hkheadphone.listener.OnDeviceStateListener;
import com.quavorio.hkheadphone.listener.OnProgressListener;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.manager.DeviceManager2;
import com.quavorio.hkheadphone.slidingup.SlidingUpPanelLayout;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.CommandCode;
import com.quavorio.hkheadphone.utils.DevicePrefs;
import com.quavorio.hkheadphone.utils.FastClickHelper;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.hkheadphone.view.AppButton;
import com.quavorio.hkheadphone.view.CustomScrollView;
import com.quavorio.hkheadphone.view.EqArcView;
import com.quavorio.hkheadphone.view.EqGridView;
import com.quavorio.hkheadphone.view.EqualizerShowView;
import com.quavorio.hkheadphone.view.ShadowLayout;
import com.quavorio.log.Logger;
import app.device.BandLevels;
import app.device.EqModel;
import app.prefs.AppKeys;
import app.prefs.PrefsUtil;
import listeningmode.EqSettings;

import java.util.ArrayList;
import java.util.List;

public class EqSettingUiManager implements View.OnClickListener {
    public static TextView selectedNameView;
    public static final String LOG_TAG = "EqSettingUiManager";
    private static final int MODE_LIST = 0;
    private static final int MODE_GRID = 1;
    /**
     * Static and shared: loaders clear and refill this same list object rather than replacing it,
     * so any other holder of the reference sees the new contents. A position in this list is the
     * index used by selectedIndex, the grid and the dots.
     */
    public static List<EqModel> eqModels = new ArrayList<>();
    /**
     * Static adapter created in initViews; initListeners registers the grid's complete callback on
     * it.
     */
    public static EqGridAdapter gridAdapter;
    //选中得效果曲线
    private EqualizerShowView curveView;
    //当前调节的曲线
    private EqualizerShowView lineView;
    /**
     * Shows the current curve at its dragged offset while lineView slides the neighbouring curve
     * in, and is faded to 0 when the slide ends.
     */
    private EqualizerShowView finalView;
    private EqModel currentEq;
    private ImageView editImage;
    private TextView eqNameText;

    //index in eqModels of the eq selected by the user
    private int selectedIndex;

    private AppButton followButton;
    private AppButton moreButton;
    private AppButton plusButton;
    private EqGridView eqGrid;

    /**
     * Last horizontal touch position of the current drag on lineView; finishSwipe and the
     * slide-end callback compare it with downX to tell the direction.
     */
    private float touchX;
    private int screenHeightPx;
    private int screenWidthPx;
    private RecyclerView dotRecycler;
    private EqDotAdapter dotAdapter;

    private RelativeLayout eqRecycleLayout;
    private CustomScrollView scrollView;
    private ShadowLayout deleteShadow;
    private RelativeLayout eqViewLayout;
    private int screenHeight;

    /**
     * Dot index the dot strip was last scrolled to; 3 is the baseline used while the selection is
     * at index 3 or below, and it is restored on every reload.
     */
    private int lastScrollIndex = 3;
    /**
     * Set on touch down on the curve and cleared by finishSwipe; while it is true, clicks on the
     * edit, follow, more and plus buttons are ignored.
     */
    private boolean interactionLocked = false;
    private TextView jazzLabel;
    private TextView vocalLabel;
    private TextView bassLabel;
    private TextView presetLabel;
    private TextView customLabel;
    private LinearLayout presetContainer;
    public Activity activity;

    /**
     * Bound to the looper of the thread that constructs this object; it carries the delayed preset
     * send and the scroll to the selected grid row.
     */
    private Handler uiHandler = new Handler();
    private EqArcView arcView;
    private float downX = 0;
    /**
     * Horizontal drag distance clamped to plus or minus swipeThreshold; finishSwipe places
     * finalView at this offset so the current curve starts where the finger left it.
     */
    private float dragOffset;
    /**
     * Mirrors the current selection onto the home screen. It sets the name text and picks an
     * indicator slot by comparing the name with the localized off, jazz, vocal and bass strings: 0
     * to 3 for those, 4 for anything else, so custom EQs share slot 4. It then picks the off or on
     * gradient for the info bar. It returns early when there is no current EQ, and the two views
     * are looked up on every call and skipped when absent.
     */
    private void updateHomeEqInfo() {

        TextView selectText = null;
        Logger.d(LOG_TAG, "onEqSelectedListener:" + selectedNameView);
        if (currentEq == null) return;
        selectText = activity.findViewById(R.id.text_view_home_eq_name_cp);
        if (selectText != null) {
            String currentName = currentEq.eqName;
            selectText.setText(currentName);
        }

        if (currentEq.eqName.equals(activity.getString(R.string.off))) {
            ((HomeActivity)activity).updateEqIndicator(0);

        } else if (currentEq.eqName.equals(activity.getString(R.string.jazz))) {
            ((HomeActivity)activity).updateEqIndicator(1);

        } else if (currentEq.eqName.equals(activity.getString(R.string.vocal))) {
            ((HomeActivity)activity).updateEqIndicator(2);

        } else if (currentEq.eqName.equals(activity.getString(R.string.bass))) {
            ((HomeActivity)activity).updateEqIndicator(3);

        } else {
            ((HomeActivity)activity).updateEqIndicator(4);
        }

        View eqInfoBarRl = (RelativeLayout) activity.findViewById(R.id.relativeLayout);

        if (currentEq.eqName.equals(activity.getString(R.string.off))) {
            Logger.d(LOG_TAG, "eqInfoBarRl off");
            if (eqInfoBarRl != null) {
                eqInfoBarRl.setBackgroundResource(R.drawable.shape_gradient_eq_off);
            }
        } else {
            Logger.d(LOG_TAG, "eqInfoBarRl on");
            if (eqInfoBarRl != null) {
                eqInfoBarRl.setBackgroundResource(R.drawable.shape_gradient_eq);
            }
        }

    }

    /**
     * Posted 100 ms after each selection or reload, replacing any pending run, so a burst of
     * changes redraws the dots once. With seven or fewer models the strip is only rebound, never
     * scrolled.
     */
    Runnable refreshDotsRunnable = new Runnable() {
        @Override
        public void run() {
            int dp12 = LanguageDisplayUtils.dpToPx(activity, 12);
            if (eqModels.size() > 7) {
                //handle dot view
                dotAdapter.setItems(eqModels, selectedIndex);
                //dots are 12dp apart, scrolling starts once index > 3
                if (selectedIndex > 3) {
                    if (selectedIndex > lastScrollIndex) {
                        dotRecycler.smoothScrollBy(dp12 * (selectedIndex - lastScrollIndex), 0);
                    } else {
                        // Moving backwards only scrolls while the selection is at most size - 4,
                        // which keeps the strip still near its end. With ten models: 3 to 6
                        // scrolls 36 dp forward and 6 to 5 scrolls 12 dp back, but 8 to 7 does not
                        // scroll because 7 is above 6.
                        if (selectedIndex <= eqModels.size() - 4) {
                            dotRecycler.smoothScrollBy(dp12 * (selectedIndex - lastScrollIndex), 0);
                        }
                    }
                    // Recorded even when no scroll happened, so the next delta is measured from
                    // this index.
                    lastScrollIndex = selectedIndex;
                } else {
                    // At index 3 or below the strip jumps back to its start and the baseline is
                    // restored.
                    dotRecycler.scrollToPosition(0);
                    lastScrollIndex = 3;
                }
            } else {

                dotAdapter.setItems(eqModels, selectedIndex);
            }
        }
    };
    private boolean moving = false;
    /**
     * Wraps scrollToSelected so it can be posted and cancelled on uiHandler. A reload posts it at
     * once, while the rearrange exit paths post it after 500 ms, later than their 300 ms collapse
     * animation.
     */
    Runnable scrollToSelectedRunnable = new Runnable() {
        @Override
        public void run() {
            scrollToSelected();
        }
    };
    /**
     * When true, curves are drawn in steps by EqMessageHandler instead of all at once, and
     * selectEq leaves the curve views unchanged.
     */
    private boolean animateCurves = false;
    /**
     * Set when finishSwipe starts a slide to a neighbour; it is checked and cleared at the end of
     * the same call to decide whether lineView must snap back.
     */
    private boolean slideInProgress = false;
    private EqMessageHandler messageHandler = new EqMessageHandler();
    /**
     * Index of the next point to draw in stepped curve drawing; it is static, so it is shared
     * across instances, and it is reset to 0 before each new drawing.
     */
    private static int curveDrawOffset = 0;


    /**
     * Makes finishSwipe act once per gesture; it is cleared again at the end of the same call.
     */
    private boolean swipeHandled = false;

    /**
     * One eleventh of the screen width in pixels, set in initialize. It is the drag clamp and the
     * slide distance, and a swipe changes EQ once it exceeds half of it.
     */
    private int swipeThreshold;
    private int columnCount;
    /**
     * Preset number 0 to 3, which sendPresetIndex maps to off, jazz, vocal or bass.
     */
    private int presetIndex = 0;
    /**
     * Public so other code can set it; once it is true, retryPresetRunnable stops sending.
     * selectPresetRunnable clears it before each new preset send.
     */
    public boolean presetSendPending = false;
    /**
     * Sends left for the current preset; it is reset to 2 per selection, so a preset is sent at
     * most twice.
     */
    private int retryCount = 2;



    /**
     * Ends a horizontal drag on lineView on ACTION_UP or ACTION_CANCEL. A drag of more than half
     * of swipeThreshold toward an existing neighbour starts a slide. lineView shows the
     * neighbour's curve at half opacity, one threshold off to the side it comes from. finalView
     * keeps the current curve at the dragged offset and old opacity. animateCurveSlide then moves
     * lineView in and selects the neighbour at the end. Either way the interaction lock is lifted
     * and panel sliding is re-enabled.
     */
    private void finishSwipe() {
        try {
            if (!swipeHandled) {
                swipeHandled = true;
                // Captured before the reset so finalView can continue at the opacity the drag left
                // lineView with.
                float currentAlpha = lineView.getAlpha();
                // Both the view's own offset, set during the drag, and its translation property go
                // back to 0 before a slide is set up.
                lineView.setTranslateX(0);
                lineView.setTranslationX(0);

                // touchX starts at downX in ACTION_DOWN and is updated in ACTION_MOVE, so the
                // distance is measured to the last position of this gesture. index >= 1 keeps
                // get(selectedIndex - 1) in range.
                if (touchX - downX > swipeThreshold / 2 && selectedIndex >= 1) {
                    // Example on a 1080 px wide screen: swipeThreshold is 98, so a drag right of
                    // more than 49 px at index 2 shows index 1 sliding in from -98 px.
                    slideInProgress = true;
                    EqModel eqModel = DeviceManager2.getInstance().getEqList(activity).get(selectedIndex - 1);
                    if (eqModel != null && currentEq != null) {
                        lineView.showCurve(eqModel.getPointX(), eqModel.getPointY(), R.color.text_white_80, animateCurves);
                        lineView.setAlpha(0.5f);
                        lineView.setTranslationX(-swipeThreshold);
                        finalView.showCurve(currentEq.getPointX(), currentEq.getPointY(), R.color.text_white_80, animateCurves);
                        finalView.setAlpha(currentAlpha);
                        finalView.setTranslationX(dragOffset);
                        animateCurveSlide(lineView, -swipeThreshold, (int) 0);
                    }
                }

                // Mirror case for a drag left: it needs a next entry in eqModels, and the
                // neighbour enters from +swipeThreshold.
                if (downX - touchX > swipeThreshold / 2 && selectedIndex < eqModels.size() - 1) {
                    slideInProgress = true;
                    EqModel eqModel = DeviceManager2.getInstance().getEqList(activity).get(selectedIndex + 1);
                    if (eqModel != null && currentEq != null) {
                        lineView.showCurve(eqModel.getPointX(), eqModel.getPointY(), R.color.text_white_80, animateCurves);
                        lineView.setAlpha(0.5f);
                        lineView.setTranslationX(swipeThreshold);
                        finalView.showCurve(currentEq.getPointX(), currentEq.getPointY(), R.color.text_white_80, animateCurves);
                        finalView.setAlpha(currentAlpha);
                        finalView.setTranslationX(dragOffset);
                        animateCurveSlide(lineView, (int) swipeThreshold, (int) 0);
                    }
                }
                // When no slide started, the partial drag is undone here. After a slide, the flag
                // is only cleared for the next gesture and the animation keeps control of
                // lineView.
                if (slideInProgress) {
                    slideInProgress = false;
                } else {
                    lineView.setTranslationX(0);
                    lineView.setAlpha(1.0f);
                }
            }

            interactionLocked = false;
            swipeHandled = false;
            setSlidingEnabled(true);
        } catch (Exception ignored) {

        }

    }

    /**
     * Animates the view from the start translation to the end translation while fading it in from
     * 0 to 1 over 400 ms. On end, the direction is taken from touchX and downX at that moment, not
     * at the start of the slide, and selectEq moves one step with scrolling. lineView is then
     * shown at full opacity and finalView is hidden.
     */
    private void animateCurveSlide(EqualizerShowView curveView, int start, int end) {
        curveView.clearAnimation();
        curveView.setTranslationX(start);
        curveView.setAlpha(0.0f);
        curveView.animate()
                .translationX(end)
                .alpha(1.0f)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        if (touchX - downX > 0) {
                            selectEq(selectedIndex - 1, true);
                        } else if (downX - touchX > 0) {
                            selectEq(selectedIndex + 1, true);
                        }
                        lineView.setAlpha(1.0f);
                        finalView.setAlpha(0.0f);
                    }
                })
                .start();
    }

    /**
     * Animates the layout's height over 300 ms by writing each interpolated value into its layout
     * params and requesting a new layout on every frame.
     */
    private void animateLayoutHeight(final RelativeLayout layout, int fromHeight, int toHeight) {
        // 创建一个ValueAnimator来动态改变高度
        ValueAnimator heightAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedHeight = (Integer) heightAnimator.getAnimatedValue();
                layout.getLayoutParams().height = animatedHeight; // 更新高度
                layout.requestLayout(); // 请求重新布局
            }
        });

        heightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // 设置动画持续时间并开始动画
        heightAnimator.setDuration(300); // 持续时间300毫秒
        heightAnimator.start();
    }

    /**
     * Same pattern for translationY: the value is applied directly on each frame over 300 ms, so
     * no layout pass is requested.
     */
    private void animateLayoutTranslationY(final RelativeLayout layout, int fromTranslation, int toTranslation) {
        // 创建一个ValueAnimator来动态改变translationY的值
        ValueAnimator translationAnimator = ValueAnimator.ofInt(fromTranslation, toTranslation);
        translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) translationAnimator.getAnimatedValue();
                layout.setTranslationY(animatedValue); // 更新translationY属性
            }
        });

        translationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // 设置动画持续时间并开始动画
        translationAnimator.setDuration(300); // 动画持续时间为300毫秒
        translationAnimator.start();
    }
    /**
     * Called by the grid adapter when rearranging finishes. Unlike confirmListener, it first
     * reloads the list from DeviceManager2 and recomputes selectedIndex by finding the saved name
     * again, so the selection follows its entry to any new position. An empty fresh list leaves
     * eqModels as it was.
     */
    OnCompleteListener completeListener = new OnCompleteListener() {
        @Override
        public void onComplete() {
            presetContainer.setVisibility(View.GONE);
            customLabel.setVisibility(View.GONE);

            List<EqModel> freshModels = DeviceManager2.getInstance().getEqList(activity);
            if (freshModels != null && freshModels.size() > 0) {
                eqModels.clear();
                eqModels.addAll(freshModels);
                currentEq = DeviceManager2.getInstance().getEqByName(PrefsUtil.getDefaultString(AppKeys.eqNameKey, activity, activity.getString(R.string.off)), activity);
                Logger.d(LOG_TAG, "initValue() currEqName=" + PrefsUtil.getDefaultString(AppKeys.eqNameKey, activity, activity.getString(R.string.off)));
                if (currentEq != null && currentEq.eqName != null) {
                    for (int i = 0; i < eqModels.size(); i++) {
                        if (currentEq.eqName.equals(eqModels.get(i).eqName)) {
                            eqModels.get(i).selected = true;
                            selectedIndex = i;
                        } else {
                            eqModels.get(i).selected = false;
                        }
                    }
                }
            }


            // Reverses the long-press layout over 300 ms: the grid area collapses to height 0 and
            // the EQ view moves back down by half the settings height.
            RelativeLayout rl_eqRecycleView = (RelativeLayout) activity.findViewById(R.id.rl_eqRecycleView);
            LinearLayout ll_eqsetting = (LinearLayout)activity.findViewById(R.id.ll_eqsetting);
            animateLayoutHeight(rl_eqRecycleView,ll_eqsetting.getHeight(),0);
            animateLayoutTranslationY(eqViewLayout,-ll_eqsetting.getHeight()/2,0);
            // The drag start goes back to 4, the value set in initViews, and the full list is
            // rebound.
            eqGrid.setDragStartPosition(4);
            gridAdapter.setDataWithGone(eqModels, false, false, eqGrid,false,0);
            selectEq(selectedIndex, true);
            uiHandler.removeCallbacks(scrollToSelectedRunnable);
                uiHandler.postDelayed(scrollToSelectedRunnable, 500);
            HomeActivity.slidingLayout.setClickable(true);
            HomeActivity.slidingLayout.setEnabled(true);
        }
    };


    /**
     * A long press on a grid item starts rearrange mode, but only while the sliding panel is fully
     * expanded. The grid area grows from half to the full settings height, the EQ view moves up by
     * half that height, and the preset labels appear. Panel clicks and swipes stay off until
     * confirmListener or completeListener turn them back on.
     */
    private OnProgressListener onProgressListener = new OnProgressListener() {
        @Override
        public void onProgress(int position) {
            if (HomeActivity.slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED){
                return;
            }
            Logger.d(LOG_TAG, "LongClickItem:" + position);

            presetContainer.setVisibility(View.VISIBLE);
            customLabel.setVisibility(View.VISIBLE);

            //long click start manage
            RelativeLayout rl_eqRecycleView = (RelativeLayout) activity.findViewById(R.id.rl_eqRecycleView);
            LinearLayout ll_eqsetting = (LinearLayout)activity.findViewById(R.id.ll_eqsetting);
            Logger.d(LOG_TAG, "ll_eqsetting height:" + ll_eqsetting.getHeight());
            animateLayoutHeight(rl_eqRecycleView,ll_eqsetting.getHeight()/2,ll_eqsetting.getHeight());
            animateLayoutTranslationY(eqViewLayout,0,-ll_eqsetting.getHeight()/2);
            // get hide item from eqModel list
            if (eqModels.size() > 4) {
                List<EqModel> newList = new ArrayList<>();
                for (int i = 4; i < eqModels.size(); i++) {
                    newList.add(eqModels.get(i));
                }
                // change eqGrid start drag position.
                eqGrid.setDragStartPosition(0);
                Logger.d(LOG_TAG, "eqmodel list size :" + newList.size());

                gridAdapter.setDataWithGone(newList, false, false, eqGrid,true,position - (4));

            }
            refreshPresetLabels();
            HomeActivity.slidingLayout.setClickable(false);
            HomeActivity.slidingLayout.setEnabled(false);
        }
    };
    /**
     * Runs 800 ms after the last selectEq call. Indexes 0 to 3 are sent as the device preset of
     * the same number through retryPresetRunnable, first after 400 ms; any other index sends the
     * current model's bands as a custom EQ at once. Nothing is sent without a BLE connection, but
     * the name is still stored.
     */
    Runnable selectPresetRunnable = new Runnable() {
        @Override
        public void run() {
            switch (selectedIndex) {
                case 0:
                    if (BesConnectionManager.getInstance().isBleConnected()) {
                        presetIndex = 0;
                        presetSendPending = false;
                        retryCount = 2;
                        messageHandler.removeCallbacks(retryPresetRunnable);
                        messageHandler.postDelayed(retryPresetRunnable, 400);
                    }
                    break;
                case 1:
                    if (BesConnectionManager.getInstance().isBleConnected()) {
                        presetIndex = 1;
                        presetSendPending = false;
                        retryCount = 2;
                        messageHandler.removeCallbacks(retryPresetRunnable);
                        messageHandler.postDelayed(retryPresetRunnable, 400);
                    }
                    break;
                case 2:
                    if (BesConnectionManager.getInstance().isBleConnected()) {
                        presetIndex = 2;
                        presetSendPending = false;
                        retryCount = 2;
                        messageHandler.removeCallbacks(retryPresetRunnable);
                        messageHandler.postDelayed(retryPresetRunnable, 400);
                    }
                    break;
                case 3:
                    if (BesConnectionManager.getInstance().isBleConnected()) {
                        presetIndex = 3;
                        presetSendPending = false;
                        retryCount = 2;
                        messageHandler.removeCallbacks(retryPresetRunnable);
                        messageHandler.postDelayed(retryPresetRunnable, 400);
                    }
                    break;
                default:
                    if (BesConnectionManager.getInstance().isBleConnected()) {
                        sendCurrentEq();
                    }
                    break;
            }
            if (currentEq != null) {
                PrefsUtil.putDefaultString(AppKeys.eqNameKey, currentEq.eqName, activity);
                Logger.d(LOG_TAG, "select eq position is " + selectedIndex);
            }
        }
    };

    /**
     * Sends the preset and reschedules itself every 400 ms until presetSendPending turns true or
     * retryCount reaches 0. With retryCount 2, sends happen 400 and 800 ms after scheduling, and
     * the run at 1200 ms ends the loop.
     */
    private Runnable retryPresetRunnable = new Runnable() {
        @Override
        public void run() {
            if (presetSendPending || retryCount == 0) {
                messageHandler.removeCallbacks(retryPresetRunnable);
                return;
            }
            retryCount--;
            sendPresetIndex();
            messageHandler.postDelayed(retryPresetRunnable, 400);
        }
    };

    /**
     * Result of the edit screen. false writes the returned name and ten band values into the model
     * at selectedIndex in place and reselects it without scrolling. true reloads the whole list.
     * On a reload, lastScrollIndex goes back to its baseline of 3.
     */
    private OnDeviceStateListener modelListener = new OnDeviceStateListener() {
        @Override
        public void onEqSaved(EqModel eqModel, boolean added) {
            if (eqModel != null) {
                if (!added) {
                    currentEq = eqModels.get(selectedIndex);
                    currentEq.eqName = eqModel.eqName;
                    currentEq.value32 = eqModel.value32;
                    currentEq.value64 = eqModel.value64;
                    currentEq.value125 = eqModel.value125;
                    currentEq.value250 = eqModel.value250;
                    currentEq.value500 = eqModel.value500;
                    currentEq.value1000 = eqModel.value1000;
                    currentEq.value2000 = eqModel.value2000;
                    currentEq.value4000 = eqModel.value4000;
                    currentEq.value8000 = eqModel.value8000;
                    currentEq.value16000 = eqModel.value16000;
                    selectEq(selectedIndex, false);
                } else {
                    lastScrollIndex = 3;
                    loadEqList(true, false);
                }
            }
        }
    };
    /**
     * Called when dragging in the grid stops. It collapses the rearrange layout the same way
     * completeListener does but keeps eqModels and selectedIndex as they are. It then redraws the
     * dots after 100 ms and scrolls to the selected row after 500 ms.
     */
    OnConfirmListener confirmListener = new OnConfirmListener() {
        @Override
        public void onConfirm() {
            //long click end manage
            Logger.d(LOG_TAG, "OnStopDrag:"+dotRecycler.getVisibility());
            presetContainer.setVisibility(View.GONE);
            customLabel.setVisibility(View.GONE);
            RelativeLayout rl_eqRecycleView = (RelativeLayout) activity.findViewById(R.id.rl_eqRecycleView);
            LinearLayout ll_eqsetting = (LinearLayout)activity.findViewById(R.id.ll_eqsetting);
            animateLayoutHeight(rl_eqRecycleView,ll_eqsetting.getHeight(),0);
            animateLayoutTranslationY(eqViewLayout,-ll_eqsetting.getHeight()/2,0);
            eqGrid.setDragStartPosition(4);
            gridAdapter.setDataWithGone(eqModels, false, false, eqGrid,false,0);
            Logger.d(LOG_TAG, "eqDotView visible:" + (dotRecycler.getVisibility() == View.VISIBLE ? "true" : "false"));
            messageHandler.removeCallbacks(refreshDotsRunnable);
            messageHandler.postDelayed(refreshDotsRunnable, 100);
            uiHandler.removeCallbacks(scrollToSelectedRunnable);
            uiHandler.postDelayed(scrollToSelectedRunnable, 500);
            HomeActivity.slidingLayout.setClickable(true);
            HomeActivity.slidingLayout.setEnabled(true);
        }
    };


    /**
     * Entry point; it must run before any other method. It stores the activity, reads the display
     * size and derives swipeThreshold from the width (1080 px gives 98). It then binds the views,
     * attaches the listeners that need those views, and loads the list without animation. It also
     * stores false under get_live_battery in default prefs.
     */
    public void initialize(Activity mContext) {

        Logger.d(LOG_TAG, "onCreateView");
        this.activity = mContext;
        DisplayMetrics displayMetrics =activity.getResources().getDisplayMetrics();
        screenHeightPx = displayMetrics.heightPixels;
        swipeThreshold = (screenWidthPx = displayMetrics.widthPixels) / 11;
        columnCount = 2;
        initViews();
        initListeners();
        loadEqList(false, false);
        Logger.d(LOG_TAG, "on create");
        PrefsUtil.putDefaultBoolean("get_live_battery", false, activity);
    }
    /**
     * Looks up every view from the activity's layout. The preset labels are assigned before
     * refreshPresetLabels reads them. The grid is given the arc view, scroll view and delete
     * shadow it works with and a downward scroll border at half the screen height, and it starts
     * hidden until showEqGrid.
     */
    private void initViews() {
        curveView = activity.findViewById(R.id.equalizerView);
        curveView.setIsCurveTransparent(true);
        lineView = activity.findViewById(R.id.equalizerLineView);
        lineView.setIsCurveTransparent(false);
        finalView = activity.findViewById(R.id.equalizerFinalView);
        finalView.setIsCurveTransparent(false);
        editImage = (ImageView) activity.findViewById(R.id.eqEditImage);
        followButton = (AppButton) activity.findViewById(R.id.follow);
        moreButton = (AppButton) activity.findViewById(R.id.more);
        plusButton = (AppButton) activity.findViewById(R.id.plus);

        eqNameText = (TextView) activity.findViewById(R.id.text_view_eq_settings_eq_name);
        frameLayout = (LinearLayout) activity.findViewById(R.id.frameLayout);

        eqRecycleLayout = (RelativeLayout) activity.findViewById(R.id.rl_eqRecycleView);

        dotRecycler = (RecyclerView) activity.findViewById(R.id.eqDotView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dotRecycler.setLayoutManager(linearLayoutManager);
        dotAdapter = new EqDotAdapter();
        dotRecycler.setAdapter(dotAdapter);

        // Initialize preset label views
        jazzLabel = (TextView) activity.findViewById(R.id.tv_jazz);
        vocalLabel = (TextView) activity.findViewById(R.id.tv_vocal);
        bassLabel = (TextView) activity.findViewById(R.id.tv_bass);
        presetLabel = (TextView) activity.findViewById(R.id.tv_preset);
        customLabel = (TextView) activity.findViewById(R.id.tv_custom);
        presetContainer = (LinearLayout) activity.findViewById(R.id.ll_preset);
        customLabel.setVisibility(View.GONE);
        presetContainer.setVisibility(View.GONE);
        refreshPresetLabels();
        eqGrid = (EqGridView) activity.findViewById(R.id.eqGridView);
        scrollView = (CustomScrollView)activity.findViewById(R.id.scrollview);

        arcView = (EqArcView)activity.findViewById(R.id.eqArcView);
        // Same value the rearrange exit paths restore; rearrange mode lowers it to 0 while the
        // grid shows only entries from index 4.
        eqGrid.setDragStartPosition(4);
        eqGrid.setmEqArcView(arcView);

        eqGrid.setScrollView(scrollView);
        deleteShadow = (ShadowLayout) activity.findViewById(R.id.eq_delete_shadow_layout);
        deleteShadow.setShape("circle");
        deleteShadow.setShadowColor(Color.parseColor("#66ee3a3a"));
        eqGrid.setShadowView(deleteShadow);

        eqGrid.setDownScrollBorder(screenHeightPx/2);
        gridAdapter = new EqGridAdapter();
        eqGrid.setAdapter(gridAdapter);
        eqGrid.setLayoutAnimation(createLayoutAnimation());
        eqGrid.setVisibility(View.GONE);
        eqViewLayout = (RelativeLayout) activity.findViewById(R.id.rl_eq_view);
    }

    /**
     * Wires the four buttons to onClick, grid taps to selectEq, the adapter and grid to the
     * rearrange callbacks, and a touch listener on lineView to horizontal swipes.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        editImage.setOnClickListener(this);
        followButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        eqGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap selects with scrolling; with stepped drawing on, the back curve is
                // cleared and redrawn from its first point.
                selectEq(position, true);
                if (animateCurves) {
                    curveDrawOffset = 0;
                    messageHandler.removeMessages(0);
                    curveView.clearCurve();
                    messageHandler.sendEmptyMessage(0);
                }
            }
        });
        gridAdapter.setCompleteListener(completeListener);
        eqGrid.setLongClickEqListener(onProgressListener);
        eqGrid.setStopDragListener(confirmListener);

        lineView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Logger.d(LOG_TAG, "equalizerLineView ACTION_DOWN");
                        downX = event.getX();
                        touchX = downX;
                        moving = false;
                        // Locks out button clicks and panel sliding until finishSwipe runs.
                        interactionLocked = true;
                        setSlidingEnabled(false);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        Logger.d(LOG_TAG, "equalizerLineView ACTION_MOVE");
                        if (!moving) {
                            Logger.d(LOG_TAG, "fresh eq");
                            moving = true;
                            touchX = event.getX();
                            dragOffset = touchX - downX; // 计算偏移量
                            // 设置限制
                            if (Math.abs(dragOffset) > swipeThreshold && dragOffset > 0) {
                                dragOffset = swipeThreshold;
                            }

                            if (Math.abs(dragOffset) > swipeThreshold && dragOffset < 0) {
                                dragOffset = -swipeThreshold;
                            }
                            // Only the view's own offset follows the finger; finishSwipe later
                            // measures the distance from touchX. Opacity falls with distance: with
                            // swipeThreshold 98, a 49 px drag gives 1 - 0.5 + 0.2 = 0.7 and a full
                            // drag gives 0.2.
                            lineView.setTranslateX(dragOffset);
                            lineView.setAlpha(1.0f - Math.abs(dragOffset) / swipeThreshold + 0.2f);
                            moving = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        Logger.d(LOG_TAG, "equalizerLineView ACTION_UP");
                        // Up and cancel are handled the same way, so an interrupted gesture can
                        // still change the EQ if it had moved far enough.
                        finishSwipe();


                        break;

                    case MotionEvent.ACTION_CANCEL:
                        Logger.d(LOG_TAG, "equalizerLineView ACTION_CANCEL");
                        finishSwipe();
                        break;
                }

                return true;
            }
        });

    }
    /**
     * Highlights the label matching the saved name: the matching one of jazz, vocal and bass gets
     * the selected background and white text, and the other two get the normal look. Any other
     * name, including off, a custom name or nothing saved, shows all three as normal. The preset
     * and custom labels are not touched here.
     */
    private void refreshPresetLabels() {
        String eqName = PrefsUtil.getDefaultString(AppKeys.eqNameKey, activity, "");
        if (!TextUtils.isEmpty(eqName) && eqName.equals(activity.getString(R.string.jazz))) {
            jazzLabel.setBackgroundResource(R.drawable.shape_circle_eq_name_bg_selected);
            jazzLabel.setTextColor(Color.WHITE);
            vocalLabel.setBackgroundResource(R.drawable.shape_circle_eq_name_bg_normal);
            vocalLabel.setTextColor(activity.getResources().getColor(R.color.eq_panel_name_text));
            bassLabel.setBackgroundResource(R.drawable.shape_circle_eq_name_bg_normal);
            bassLabel.setTextColor(activity.getResources().getColor(R.color.eq_panel_name_text));
        } else if (!TextUtils.isEmpty(eqName) && eqName.equals(activity.getString(R.string.vocal))) {
            vocalLabel.setBackgroundResource(R.drawable.shape_circle_eq_name_bg_selected);
            vocalLabel.setTextColor(Color.WHITE);
            jazzLabel.setBackgroundResource(R.drawable.shape_circle_eq_name_bg_normal);
            jazzLabel.setTextColor(activity.getResources().getColor(R.color.eq_panel_name_text));
            bassLabel.setBackgroundResource(R.drawable.shape_circle_eq_name_bg_normal);
            bassLabel.setTextColor(activity.getResources().getColor(R.color.eq_panel_name_text));
        }else if (!TextUtils.isEmpty(eqName) && eqName.equals(activity.getString(R.string.bass))) {
            bassLabel.setBackgroundResource(R.drawable.shape_circle_eq_name_bg_selected);
            bassLabel.setTextColor(Color.WHITE);
            jazzLabel.setBackgroundResource(R.drawable.shape_circle_eq_name_bg_normal);
            jazzLabel.setTextColor(activity.getResources().getColor(R.color.eq_panel_name_text));
            vocalLabel.setBackgroundResource(R.drawable.shape_circle_eq_name_bg_normal);
            vocalLabel.setTextColor(activity.getResources().getColor(R.color.eq_panel_name_text));
        } else {
            jazzLabel.setBackgroundResource(R.drawable.shape_circle_eq_name_bg_normal);
            jazzLabel.setTextColor(activity.getResources().getColor(R.color.eq_panel_name_text));
            vocalLabel.setBackgroundResource(R.drawable.shape_circle_eq_name_bg_normal);
            vocalLabel.setTextColor(activity.getResources().getColor(R.color.eq_panel_name_text));
            bassLabel.setBackgroundResource(R.drawable.shape_circle_eq_name_bg_normal);
            bassLabel.setTextColor(activity.getResources().getColor(R.color.eq_panel_name_text));
        }
    }

    /**
     * Central selection path. It ignores an index outside eqModels and makes that entry the only
     * selected one. It rebinds the grid and redraws the curves when not animating. It stores the
     * name under eqNameKey, and also under eqNameExclusiveOffKey unless it is off. The device send
     * is debounced: each call cancels the pending selectPresetRunnable and reposts it 800 ms
     * later, so only the last of several quick selections is sent.
     */
    private void selectEq(int eqIndex, boolean needScroll) {
        Logger.d(LOG_TAG, "onEqNameSelected eqIndex is " + eqIndex);
        if (eqIndex < 0 || eqIndex > eqModels.size() - 1) return;
        //select eq from eq models list
        currentEq = eqModels.get(eqIndex);
        selectedIndex = eqIndex;
        eqNameText.setText(currentEq.eqName);
        eqNameText.setTextColor(ContextCompat.getColor(activity, R.color.white));
        for (EqModel model : eqModels) {
            model.selected = false;
        }
        currentEq.selected = true;
        //refresh eq ui
        gridAdapter.setData(eqModels, false, false, eqGrid);
        if (!animateCurves) {
            // 更新每个EqualizerView的选中状态
            curveView.showCurve(currentEq.getPointX(), currentEq.getPointY(), R.color.text_white_80, animateCurves);
            lineView.showCurve(currentEq.getPointX(), currentEq.getPointY(), R.color.text_white_80, animateCurves);
            lineView.setTranslationX(0);
            lineView.setAlpha(1);
        }

        if (needScroll) {
            eqGrid.smoothScrollToPosition(selectedIndex);
            //maybe select the same eq
            if (!PrefsUtil.getDefaultString(AppKeys.eqNameKey, activity, activity.getResources().getString(R.string.off)).equals(currentEq.eqName)) {
                //analytics
                String modelName = AppUtils.getDefaultDeviceName();
                // Reached only when the name differs from the stored one, which is read before the
                // write below, so reselecting the current EQ reports nothing.
                FirebaseReporter.reportSelectedNewEq(HKApplication.getContext(), modelName, currentEq.eqName,activity,"EQ settings");
            }
        }

        //remember the selected eq
        PrefsUtil.putDefaultString(AppKeys.eqNameKey, currentEq.eqName, activity);

        //remember the last selected eq other than off
        if (!currentEq.eqName.equals(activity.getResources().getString(R.string.off))) {
            PrefsUtil.putDefaultString(AppKeys.eqNameExclusiveOffKey, currentEq.eqName, activity);
        }
        // Index 0 is treated as off here whatever its name: the off gradient is used and the edit
        // button stops taking clicks.
        if (eqIndex==0) {
            frameLayout.setBackgroundResource(R.drawable.shape_gradient_eq_off);
            editImage.setClickable(false);
        } else {
            frameLayout.setBackgroundResource(R.drawable.shape_gradient_eq);
            editImage.setClickable(true);
        }
        uiHandler.removeCallbacks(selectPresetRunnable);
        uiHandler.postDelayed(selectPresetRunnable, 800);
        messageHandler.removeCallbacks(refreshDotsRunnable);
        messageHandler.postDelayed(refreshDotsRunnable, 100);
        updateHomeEqInfo();
    }
    /**
     * Panel background whose gradient switches between the off and on look; assigned in initViews.
     */
    private LinearLayout frameLayout;
    /**
     * Converts the current model into device EQ settings through DeviceManager2 and sends them as
     * a custom EQ. When the conversion gives null, nothing is sent and only a log line is written.
     */
    private void sendCurrentEq() {
        EqSettings retEq = DeviceManager2.getInstance().getEqSettings(currentEq);
        if (retEq != null) {
            Logger.d(LOG_TAG, "cmd eq settings eq: " + "," + " band count:" + retEq.getBands().length + "calib:" + retEq.getCalib());
            BesEngine.getInstance().reqSetCustomEq(retEq);
        } else {
            Logger.d(LOG_TAG, "cmd eq settings eq: is null");
        }
    }

    /**
     * Maps presetIndex 0 to 3 onto off, jazz, vocal and bass; any other value sends nothing.
     * Exceptions from the engine are printed and swallowed, so retryPresetRunnable still reaches
     * its repost.
     */
    private void sendPresetIndex() {
        try {
            if (presetIndex == 0) {
                BesEngine.getInstance().reqSetEqPreset(EnumEqPresetIdx.OFF);
            } else if (presetIndex == 1) {
                BesEngine.getInstance().reqSetEqPreset(EnumEqPresetIdx.JAZZ);
            } else if (presetIndex == 2) {
                BesEngine.getInstance().reqSetEqPreset(EnumEqPresetIdx.VOCAL);
            } else if (presetIndex == 3) {
                BesEngine.getInstance().reqSetEqPreset(EnumEqPresetIdx.BASS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scrolls only when the selection is past index 3. The target is the index halved by integer
     * division times 130 dp, so index 5 gives 2 × 130 dp and index 6 gives 3 × 130 dp. Earlier
     * selections leave the scroll position as it is.
     */
    private void scrollToSelected() {
        if (selectedIndex > 3) {
            int targetLineStart = selectedIndex / 2 * LanguageDisplayUtils.dpToPx(activity, 130);
            scrollView.smoothScrollTo(0,targetLineStart);
            Logger.d(LOG_TAG, "smoothToPosition currSelectedEqIndex=" + selectedIndex + "scrollY:" + targetLineStart+"screenHeight:"+(screenHeightPx - LanguageDisplayUtils.dpToPx(activity, 70))/2);
        }
    }

    /**
     * Each grid child slides up from 300 dp below its place over 500 ms, and each one starts 10 %
     * of that duration (50 ms) after the previous child in layout order.
     */
    protected LayoutAnimationController createLayoutAnimation() {

        Animation _Animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, LanguageDisplayUtils.dpToPx(activity, 300),
                Animation.ABSOLUTE, 0);
        _Animation.setDuration(500);
        LayoutAnimationController controller = new LayoutAnimationController(_Animation, 0.1f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }


    /**
     * Reloads eqModels from DeviceManager2 and restores the saved selection. An empty list from
     * the manager changes nothing beyond the analytics report and resetting the dot strip. When
     * the saved name resolves to no model, index 0 is chosen and shown as off.
     */
    public void loadEqList(boolean needAnim, boolean force) {
        //report analytics screen
        FirebaseReporter.reportScreen(activity, "EQ settings");
        dotRecycler.scrollToPosition(0);
        List<EqModel> eqModelsList = DeviceManager2.getInstance().getEqList(activity);
        Logger.d(LOG_TAG, "eqlist size:" + eqModelsList.size());
        if (eqModelsList.size() > 0) {
            eqModels.clear();
            eqModels.addAll(eqModelsList);
            currentEq = DeviceManager2.getInstance().getEqByName(PrefsUtil.getDefaultString(AppKeys.eqNameKey, activity, activity.getResources().getString(R.string.off)), activity);
            Logger.d(LOG_TAG, "initValue() currEqName=" + PrefsUtil.getDefaultString(AppKeys.eqNameKey, activity, activity.getResources().getString(R.string.off)));
            if (currentEq != null && currentEq.eqName != null) {
                for (int i = 0; i < eqModels.size(); i++) {
                    if (currentEq.eqName.equals(eqModels.get(i).eqName)) {
                        eqModels.get(i).selected = true;
                        selectedIndex = i;
                    } else {
                        eqModels.get(i).selected = false;
                    }
                }
                // This test uses equalsIgnoreCase, unlike the exact match in the loop, so entry 0
                // is marked as well even when the loop found no exact match; the name is drawn in
                // the text_white_50 colour.
                if (currentEq.eqName.equalsIgnoreCase(activity.getString(R.string.off))) {
                    eqNameText.setText(R.string.off);
                    eqNameText.setTextColor(ContextCompat.getColor(activity, R.color.text_white_50));
                    eqModels.get(0).selected = true;
                } else {
                    eqNameText.setText(currentEq.eqName);
                    eqNameText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                }

            } else { // no current eq, select the first one (off)
                // No saved name matched a model, so the first entry (off) is selected and
                // selectedIndex is set to 0.
                selectedIndex = 0;
                eqNameText.setText(R.string.off);
                eqNameText.setTextColor(ContextCompat.getColor(activity, R.color.text_white_50));
                for (EqModel model : eqModels) {
                    model.selected = false;
                }
                eqModels.get(0).selected = true;
            }

            // Both branches rebind with the same flags; the animated branch also installs a fresh
            // layout animation after the rebind.
            if (needAnim) {

                gridAdapter.setData(eqModels, true, false, eqGrid);
                eqGrid.setLayoutAnimation(createLayoutAnimation());
            } else {
                gridAdapter.setData(eqModels, true, false,eqGrid);
            }
            uiHandler.removeCallbacks(scrollToSelectedRunnable);
            // Posted rather than called, so the scroll runs on the looper after this method
            // returns.
            uiHandler.post(scrollToSelectedRunnable);

            for (int i = 0; i < eqModels.size(); i++) {
                Logger.d(LOG_TAG, "i=" + i + "," + eqModels.get(i));
            }


            if (currentEq != null) {
                // With stepped drawing, any earlier steps are cancelled and the first step waits
                // 500 ms.
                if (animateCurves) {
                    //draw the curve step by step
                    curveDrawOffset = 0;
                    curveView.clearCurve();
                    messageHandler.removeMessages(0);
                    messageHandler.sendEmptyMessageDelayed(0, 500);
                    Logger.d(LOG_TAG, "aaaaa initValue");

                } else {
                    curveView.showCurve(currentEq.getPointX(),currentEq. getPointY(), R.color.text_white_80, animateCurves);
                    lineView.showCurve(currentEq.getPointX(), currentEq.getPointY(), R.color.text_white_80, animateCurves);

                }

            }
            if (selectedIndex == 0) {
                frameLayout.setBackgroundResource(R.drawable.shape_gradient_eq_off);
                editImage.setClickable(false);
            } else {
                frameLayout.setBackgroundResource(R.drawable.shape_gradient_eq);
                editImage.setClickable(true);
            }
            //handle dot view
            dotRecycler.scrollToPosition(selectedIndex);
            messageHandler.removeCallbacks(refreshDotsRunnable);
            messageHandler.postDelayed(refreshDotsRunnable, 100);
            updateHomeEqInfo();
        }
    }

    /**
     * Opens the edit screen in the panel's drag view, with modelListener receiving the result.
     * isAdd and three travel as IS_ADD and IS_PRESET together with the previous EQ name. The
     * current model is attached unless this is a plain add, so editing a custom EQ and adding one
     * based on a preset both start from it. It also scrolls the grid to the top and turns off
     * touch on the sliding panel.
     */
    public void showEditDialog(boolean isAdd, boolean three) {
        Logger.d(LOG_TAG, "onAddCustomEq()");

        String preEqName = PrefsUtil.getDefaultString(AppKeys.eqNameKey, activity, activity.getResources().getString(R.string.off));
        EqEditFragment eqEditFragment = new EqEditFragment();
        eqEditFragment.setOnDeviceStateListener(modelListener);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_ADD",isAdd);
        bundle.putBoolean("IS_PRESET",three);
        bundle.putString("Pre_Eq_Name",preEqName);
        if (!isAdd||three)
        bundle.putSerializable("EQ_MODEL",currentEq);
        eqEditFragment.setArguments(bundle);
        ((HomeActivity)activity).addFragment(eqEditFragment,0,R.id.dragView);
        eqGrid.smoothScrollToPosition(0);
        ((SlidingUpPanelLayout)activity.findViewById(R.id.sliding_layout)).setTouchEnabled(false);
    }


    /**
     * Handles only the preset band settings reply; other codes are ignored. When the first
     * argument is null, the second is taken as the device's current EqSettings and the
     * key_request_design_eq flag is cleared. A design-category reply is then saved as a
     * one-element list under ble_design_eq_key. A null second argument is only logged.
     */
    public void onCommand(CommandCode code, Object... args) {
        switch (code) {
            case CMD_GRAPHIC_EQ_PRESET_BAND_SETTINGS:
                if (args[0] == null) {
                    EqSettings retCurrentEQ = (EqSettings) args[1];
                    if (retCurrentEQ != null) {
                        PrefsUtil.putDefaultBoolean("key_request_design_eq", false, activity);
                        Logger.d(LOG_TAG, "on receive, retCurrentEQ:" + retCurrentEQ.getCategory());

                        Band[] retBands = retCurrentEQ.getBands();
                        for (int i = 0; i < retBands.length; i++) {
                            Logger.d(LOG_TAG, "on receive, retCurrentEQ:" + i + ":gain:" + retBands[i].gain + ";q:" + i + retBands[i].q);
                        }
                        if (retCurrentEQ.getCategory() == EnumEqCategory.DESIGN_EQ.ordinal()) {
                            List<EqSettings> designEqList = new ArrayList<>();
                            designEqList.add(retCurrentEQ);
                            DevicePrefs.saveEqSettings(designEqList, "ble_design_eq_key");
                        }
                    } else {
                        Logger.d(LOG_TAG, "retCurrentEQ is null");
                    }
                }
                break;

        }
    }


    /**
     * Bound to the constructing thread's looper. Message 0 draws the current curve five points per
     * message, sending itself again at once, and resets the offset to 0 once it passes the end.
     * With 12 points it draws 0 to 5, then 5 to 10, then 10 to 11, and stops on the next message.
     * Message 1 scrolls to the selected row.
     */
    private class EqMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    List<BandLevels> bandLevelsList = curveView.buildCurvePoints(currentEq.getPointX(), currentEq.getPointY());
                    if (curveDrawOffset >= bandLevelsList.size()) {
                        curveDrawOffset = 0;
                    } else {
                        if (curveDrawOffset < bandLevelsList.size() && curveDrawOffset + 5 >= bandLevelsList.size()) {
                            curveView.drawCurvePoints(bandLevelsList.subList(curveDrawOffset, bandLevelsList.size() - 1), R.color.text_white_80, animateCurves);
                        } else {
                            curveView.drawCurvePoints(bandLevelsList.subList(curveDrawOffset, curveDrawOffset + 5), R.color.text_white_80, animateCurves);
                        }
                        messageHandler.sendEmptyMessage(0);
                        curveDrawOffset = curveDrawOffset + 5;
                    }
                    break;
                case 1:
                    scrollToSelected();
                    break;
            }
        }
    }

    /**
     * Does nothing while the activity is null, which it is until initialize runs; otherwise it
     * passes the flag to the home activity's panel touch switch.
     */
    public void setSlidingEnabled(boolean slidingEnabled) {
         if (activity != null) ((HomeActivity)activity).setSlidingTouchEnabled(slidingEnabled);
    }

    /**
     * Rebinds the shared list to the grid, looked up again by id, with the third setData flag set
     * instead of the second one used on load.
     */
    public void refreshEqGrid() {
        EqGridView eqGrid = (EqGridView)activity.findViewById(R.id.eqGridView);
        gridAdapter.setData(eqModels, false, true, eqGrid);

    }

    /**
     * Makes the grid visible, reattaches the shared adapter and a fresh layout animation, then
     * binds the list with the same flags loadEqList uses.
     */
    public void showEqGrid() {
        EqGridView eqGrid = (EqGridView)activity.findViewById(R.id.eqGridView);
        eqGrid.setVisibility(View.VISIBLE);
        eqGrid.setAdapter(gridAdapter);
        eqGrid.setLayoutAnimation(createLayoutAnimation());
        gridAdapter.setData(eqModels, true, false,eqGrid);
    }


    /**
     * Every button ignores rapid repeat taps and taps made while a curve swipe is in progress.
     * Edit on one of the first four entries opens the editor as an add with the preset flag set
     * and the current model attached; later entries are edited directly. Follow collapses the
     * panel, more opens the extra settings screen with panel touch off, and plus opens a blank new
     * EQ.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.eqEditImage:
                if (FastClickHelper.isFastClick()) return;
                if(interactionLocked) return;
                if (selectedIndex < 4) {
                    showEditDialog(true, true);

                } else {
                    showEditDialog(false, false);
                }
                break;
            case R.id.follow:
                if (FastClickHelper.isFastClick()) return;
                if(interactionLocked) return;
                ((SlidingUpPanelLayout)activity.findViewById(R.id.sliding_layout)).setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                break;
            case R.id.more:
                Logger.d(LOG_TAG, "more button click");
                if (FastClickHelper.isFastClick()) return;
                if(interactionLocked)return;
                EqMoreSettingFragment eqMoreSettingFragment = new EqMoreSettingFragment();
                ((HomeActivity)activity).addFragment(eqMoreSettingFragment,0,R.id.dragView);
                ((SlidingUpPanelLayout)activity.findViewById(R.id.sliding_layout)).setTouchEnabled(false);
                break;
            case R.id.plus:
                if (FastClickHelper.isFastClick()) return;
                if(interactionLocked)return;
                showEditDialog(true, false);
                break;
        }
    }

    /**
     * Reports the EQ settings screen to analytics on each resume; the list is not reloaded here.
     */
    public void onResumeUi() {
        //report analytics screen
        FirebaseReporter.reportScreen(activity, "EQ settings");
        Logger.d(LOG_TAG, "onResume");
    }

}
