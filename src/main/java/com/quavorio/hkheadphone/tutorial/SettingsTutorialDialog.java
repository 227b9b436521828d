/*
 * Overlays the settings screen with its own background wrapped in a CutoutDrawable, cuts a rounded
 * hole over one settings row, puts tips above the hole and an invisible button over the row's
 * switch. For names where isFlyTws is true there are two steps, play/pause automation then
 * auto-off; otherwise only the auto-off step. Tapping the invisible button reports an item index
 * and the inverted switch state to the listener; tapping elsewhere advances or closes without
 * reporting. setUpTips must follow construction and needs the activity's views laid out, since it
 * reads their screen positions and sizes.
 */
package com.quavorio.hkheadphone.tutorial;

import android.app.Dialog;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.SettingActivity;
import com.quavorio.hkheadphone.listener.OnItemCheckedListener;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;

import app.prefs.PrefsUtil;

public class SettingsTutorialDialog extends Dialog {

    private static final String TAG = "j";
    private CutoutDrawable maskDrawable;
    private RelativeLayout rootLayout;
    private TextView tipsText;
    private SettingActivity activity;
    private boolean settingsShown = false;
    /**
     * Height of the play/pause row, set only in the first TWS step and used to shift the auto-off
     * hole in the second.
     */
    private int settingsRowHeight;
    private Button hiddenButton;
    private OnItemCheckedListener listener;
    private String deviceName;
    private Button skipButton;

    public SettingsTutorialDialog(SettingActivity activity) {
        super(activity, R.style.AppDialog);
        setContentView(R.layout.dialog_settings_tutorial);
        rootLayout = findViewById(R.id.relative_layout_tutorial_settings_dialog);
        maskDrawable= new CutoutDrawable(rootLayout.getBackground());
        rootLayout.setBackground(maskDrawable);
        this.activity = activity;
        deviceName = PrefsUtil.getDefaultString("key_device_name", activity,"FLY ANC");
        skipButton= findViewById(R.id.skipButton);
        // Skip is visible only when this flag is already set.
        boolean isFLyDeviceFlag = PrefsUtil.getDefaultBoolean("is_tutorial_setting_showed", activity);
        if (isFLyDeviceFlag){
            skipButton.setVisibility(View.VISIBLE);
        }else{
            skipButton.setVisibility(View.GONE);
        }
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.markTutorialsShown(activity);
                dismiss();
            }
        });
    }

    /**
     * y is the hole's top; the tips sit 150dp above it for TWS names and 85dp above it otherwise.
     */
    private void positionTips(int y) {
        RelativeLayout.LayoutParams tipsParams = (RelativeLayout.LayoutParams) tipsText.getLayoutParams();
        if(AppUtils.isFlyTws(deviceName)){
            tipsParams.topMargin = y-LanguageDisplayUtils.dpToPx(activity,150);
        }else{
            tipsParams.topMargin = y-LanguageDisplayUtils.dpToPx(activity,85);
        }
        tipsText.setLayoutParams(tipsParams);
    }

    /**
     * Returns the hole's top, or 0 when the scroll view isn't found, in which case the mask keeps
     * its earlier path.
     */
    private int updateCutout(boolean isOff) {
        Path pathBg = null;
        View parentSettingsView = activity.findViewById(R.id.scroll_view_settings);
        View hollowView = null;
        View hollowInnerView = null;
        if(isOff){
            hollowView = activity.findViewById(R.id.relative_layout_settings_auto_off);
            hollowInnerView = activity.findViewById(R.id.toggle_auto_off_timer);
        }else{
            hollowView = activity.findViewById(R.id.relative_layout_settings_play_pause_automation);
            hollowInnerView = activity.findViewById(R.id.switch_settings_play_pause_automation);
            settingsRowHeight = hollowView.getHeight();
        }
        int hollowTop = 0;
        if (parentSettingsView != null) {
            int hollowViewLocation[] = new int[2];
            hollowView.getLocationOnScreen(hollowViewLocation);
            pathBg = new Path();
            // Eight radii give x and y for each corner, 90 px each.
            float radii[] = new float[8];
            for (int i = 0; i < 8; i++) {
                radii[i] = 90;
            }
            int hollowBottom;
            if(isOff){
                // The row's top within its parent plus its screen Y, minus the status bar, then
                // moved up by settingsRowHeight; in the single-step flow that field is still 0, so
                // no shift applies.
                hollowTop = hollowView.getTop() + hollowViewLocation[1] - LanguageDisplayUtils.getStatusBarHeight(activity)-settingsRowHeight;
                hollowBottom = hollowView.getBottom() + hollowViewLocation[1] - LanguageDisplayUtils.getStatusBarHeight(activity) - settingsRowHeight;
                // Inset 5dp from the scroll view's sides and 6dp inside the row's top and bottom.
                pathBg.addRoundRect(parentSettingsView.getLeft() + LanguageDisplayUtils.dpToPx(activity,5), hollowTop + LanguageDisplayUtils.dpToPx(activity,6),
                        parentSettingsView.getRight() - LanguageDisplayUtils.dpToPx(activity,5), hollowBottom - LanguageDisplayUtils.dpToPx(activity,6), radii, Path.Direction.CW);
            }else{
                hollowTop = hollowView.getTop() + hollowViewLocation[1] - LanguageDisplayUtils.getStatusBarHeight(activity);
                hollowBottom = hollowView.getBottom() + hollowViewLocation[1] - LanguageDisplayUtils.getStatusBarHeight(activity);
                pathBg.addRoundRect(parentSettingsView.getLeft() + LanguageDisplayUtils.dpToPx(activity,5), hollowTop + LanguageDisplayUtils.dpToPx(activity,6),
                        parentSettingsView.getRight() - LanguageDisplayUtils.dpToPx(activity,5), hollowBottom - LanguageDisplayUtils.dpToPx(activity,6), radii, Path.Direction.CW);
            }
            // The invisible button is sized like the row's switch and given margins from the
            // switch's left and right edges offset by 30dp and from the hole's top and bottom.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(hollowInnerView.getWidth(), hollowInnerView.getHeight());
            layoutParams.setMargins(hollowInnerView.getLeft() + LanguageDisplayUtils.dpToPx(activity,30), hollowTop,
                    hollowInnerView.getRight() - LanguageDisplayUtils.dpToPx(activity,30), hollowBottom);
            hiddenButton.setLayoutParams(layoutParams);
        }
        if (pathBg != null) {
            maskDrawable.setPath(pathBg);
        }
        return hollowTop;
    }

    public void setUpTips(OnItemCheckedListener listener) {
        this.listener=listener;
        tipsText = findViewById(R.id.tutorialTips1);
        hiddenButton = findViewById(R.id.hiddenButton);
        hiddenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For TWS names the first tap moves to the auto-off hole and reports item 1 with
                // the play/pause switch inverted; the second reports item 0 with the auto-off
                // switch inverted and closes. Other names report item 0 and close on the first
                // tap.
                if(AppUtils.isFlyTws(deviceName)){
                    if(!settingsShown){
                        tipsText.setText(R.string.tutorial_tips_live300_settings);
                        // updateCutout runs first because its return value positions the tips.
                        int y = updateCutout(true);
                        positionTips(y);
                        settingsShown = true;
                        listener.onItemChecked(1,!((Switch)activity.findViewById(R.id.switch_settings_play_pause_automation)).isChecked());
                    }else{
                        listener.onItemChecked(0,!((Switch)activity.findViewById(R.id.toggle_auto_off_timer)).isChecked());
                        dismiss();
                    }
                }else{
                    listener.onItemChecked(0,!((Switch)activity.findViewById(R.id.toggle_auto_off_timer)).isChecked());
                    dismiss();
                }
            }
        });

        // DIP units keep the tips at 14 regardless of the user's font scale; line spacing adds 5
        // px.
        tipsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tipsText.setLineSpacing(5,1.0f);
        if(AppUtils.isFlyTws(deviceName)){
            tipsText.setText(R.string.settings_play_pause_automation_tips);
            int y = updateCutout(false);
            positionTips(y);
        }else{
            tipsText.setText(R.string.tutorial_tips_settings);
            int y = updateCutout(true);
            positionTips(y);
        }

        // Tapping outside advances TWS to step 2 once without reporting a toggle; otherwise it
        // closes. This path uses the TWS 150dp tip offset for step 2.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AppUtils.isFlyTws(deviceName)){
                    if(!settingsShown){
                        tipsText.setText(R.string.tutorial_tips_live300_settings);
                        int y = updateCutout(true);
                        RelativeLayout.LayoutParams tipsParams = (RelativeLayout.LayoutParams) tipsText.getLayoutParams();
                        tipsParams.topMargin = y-LanguageDisplayUtils.dpToPx(activity,150);
                        tipsText.setLayoutParams(tipsParams);
                        settingsShown = true;
                    }else{
                        dismiss();
                    }
                }else{
                    dismiss();
                }
            }
        });

    }

}
