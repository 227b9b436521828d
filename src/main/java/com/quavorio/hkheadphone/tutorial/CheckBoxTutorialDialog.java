/*
 * A one-page tutorial overlay that copies the home screen's talk-through and ambient check boxes
 * into the dialog at the same screen positions, so the user can toggle them there while an
 * illustration changes to match. Calling setListener starts it: it styles the overlay, wires the
 * skip button and runs setupDialog, which picks the home views by device type, places both
 * mirrored boxes and shows the first image. Clicks on the mirrored boxes report index 0 or 1 to
 * the listener, and the home screen reports back through onButtonStatusChanged. The next button
 * records in preferences that the tutorial was seen, then dismisses the dialog.
 */
package com.quavorio.hkheadphone.tutorial;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.listener.OnItemCheckedListener;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.log.Logger;
import app.prefs.PrefsUtil;

public class CheckBoxTutorialDialog extends BaseTutorialDialog {
    private static final String TAG = "d";

    private RelativeLayout talkThroughLayout;
    private CheckBox talkThroughCheckBox;
    private RelativeLayout ambientLayout;
    private CheckBox ambientCheckBox;

    public CheckBoxTutorialDialog(HomeActivity activity) {
        super(activity, R.layout.dialog_tutorial_fly);
        // Back and outside touches cannot close it, so it ends only through the next or skip
        // button.
        setCancelable(false);
    }

    /**
     * Places container a over the home screen's talk-through row and mirrors its box;
     * talkThroughLayout and talkThroughCheckBox must already be set by setupDialog. Screen
     * coordinates include the status bar, so its height is subtracted: a row at y 900 with a 72 px
     * bar lands at 828 in the dialog.
     */
    private void setupTalkThrough() {
        RelativeLayout container = findViewById(R.id.relative_layout_tutorial_a);
        int[] locations = new int[2];
        talkThroughLayout.getLocationOnScreen(locations);

        int x = locations[0];
        int y = locations[1];
        y -= LanguageDisplayUtils.getStatusBarHeight(homeActivity);
        container.setX(x);
        container.setY(y);
        final CheckBox checkBoxB = findViewById(R.id.check_box_tutorial_b);
        final CheckBox checkBox = findViewById(R.id.check_box_tutorial_a);
        checkBox.setBackground(homeActivity.getDrawable(R.drawable.checkbox_talk_through_selector));
        // Starts from the home box's current state so the mirror matches what the user sees behind
        // the overlay.
        checkBox.setChecked(talkThroughCheckBox.isChecked());

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(TAG, "aa isChecked A: " + checkBox.isChecked() + ",B: " + checkBoxB.isChecked());
                // Checking a shows the talk-through image; unchecking it falls back to the neutral
                // image only when b is off too.
                if (checkBox.isChecked()) {
                    showTalkThroughImage();
                } else {
                    if (!checkBoxB.isChecked()) {
                        showNoneImage(true);
                    }
                }
                // b is cleared after every click on a, which keeps the two modes exclusive in the
                // overlay.
                checkBoxB.setChecked(false);

                // Index 0 tells the listener the talk-through box changed and gives its new state.
                listener.onItemChecked(0, checkBox.isChecked());
            }
        });


        TextView textView = findViewById(R.id.text_view_tutorial_a);
        textView.setText(R.string.talkthru);
        container.setVisibility(View.VISIBLE);
    }


    /**
     * Same placement as setupTalkThrough, but for container b over the ambient row; the click
     * handler has the roles of a and b swapped and reports index 1.
     */
    private void setupAmbient() {
        RelativeLayout container = findViewById(R.id.relative_layout_tutorial_b);
        int[] locations = new int[2];
        ambientLayout.getLocationOnScreen(locations);

        int x = locations[0];
        int y = locations[1];
        y -= LanguageDisplayUtils.getStatusBarHeight(homeActivity);
        container.setX(x);
        container.setY(y);
        final CheckBox checkBox = findViewById(R.id.check_box_tutorial_a);
        final CheckBox checkBoxB = findViewById(R.id.check_box_tutorial_b);
        checkBoxB.setBackground(homeActivity.getDrawable(R.drawable.checkbox_ambient_selector_1));
        checkBoxB.setChecked(ambientCheckBox.isChecked());

        checkBoxB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(TAG, "bb isChecked A: " + checkBox.isChecked() + ",B: " + checkBoxB.isChecked());
                if (checkBoxB.isChecked()) {
                    showAmbientImage();
                } else {
                    if (!checkBox.isChecked()) {
                        showNoneImage(true);
                    }
                }
                checkBox.setChecked(false);
                listener.onItemChecked(1, checkBoxB.isChecked());
            }
        });
        TextView textView = findViewById(R.id.text_view_tutorial_b);
        textView.setText(R.string.text_ambient_aware);
        container.setVisibility(View.VISIBLE);
    }


    /**
     * Builds the page in order: next button, tip, illustration, then the home views to mirror,
     * which must be found before setupTalkThrough and setupAmbient read them.
     */
    private void setupDialog() {
        TutorialViews.setNextButtonVisible(this, true);
        TutorialViews.setNextButtonListener(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records which tutorial was finished. TWS devices mark the TWS tutorial as shown
                // and clear the product-help flag, while other devices mark the dashboard tutorial
                // as shown. A fixed default name is used when none is stored.
                String deviceName = PrefsUtil.getDefaultString("key_device_name", homeActivity, "FLY ANC");
                if (AppUtils.isFlyTws(deviceName)) {
                    PrefsUtil.putDefaultBoolean("click_product_help_tws_tutorial", false, homeActivity.getApplicationContext());
                    PrefsUtil.putDefaultBoolean("is_tutorial_tws_showed", true, homeActivity.getApplicationContext());
                } else {
                    PrefsUtil.putDefaultBoolean("is_tutorial_dashboard_showed", true, homeActivity.getApplicationContext());
                }
                dismiss();
            }
        });
        TutorialViews.setTipText(this, 0, homeActivity.getString(R.string.tutorial_tips_zero_live_400));
        // setTutorialImage returns the image's top edge, and the tip is lifted to sit 50 dp above
        // it.
        int y1 = TutorialViews.setTutorialImage(homeActivity, this, R.mipmap.hk_none_tut);
        setTipTopMargin(y1);
        TutorialViews.setImageVisible(this, true);

        String deviceName = PrefsUtil.getDefaultString("key_device_name", homeActivity, "FLY ANC");
        // On TWS devices the two modes sit one slot further along on the home screen, b and c
        // instead of a and b.
        if (AppUtils.isFlyTws(deviceName)) {
            talkThroughLayout = homeActivity.findViewById(R.id.relative_layout_home_b);
            talkThroughCheckBox = homeActivity.findViewById(R.id.check_box_home_b);
            ambientLayout = homeActivity.findViewById(R.id.relative_layout_home_c);
            ambientCheckBox = homeActivity.findViewById(R.id.check_box_home_c);

        } else {
            talkThroughLayout = homeActivity.findViewById(R.id.relative_layout_home_a);
            talkThroughCheckBox = homeActivity.findViewById(R.id.check_box_home_a);
            ambientLayout = homeActivity.findViewById(R.id.relative_layout_home_b);
            ambientCheckBox = homeActivity.findViewById(R.id.check_box_home_b);
        }
        setupTalkThrough();
        TutorialViews.setTalkThroughVisible(this, true);
        setupAmbient();
        TutorialViews.setAmbientVisible(this, true);
        // The first image follows the home boxes, and talk-through wins if both are checked.
        if (talkThroughCheckBox.isChecked()) {
            showTalkThroughImage();
        } else if (ambientCheckBox.isChecked()) {
            showAmbientImage();
        } else {
            showNoneImage(false);
        }
    }

    /**
     * For example, an image top of 600 px and 50 dp = 150 px at 3x density gives a top margin of
     * 450 px.
     */
    private void setTipTopMargin(int y) {
        TextView textView = findViewById(R.id.tutorialTips1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.topMargin = y - LanguageDisplayUtils.dpToPx(homeActivity, 50.0F);
        textView.setLayoutParams(params);
    }

    @Override
    public void setListener(OnItemCheckedListener listener) {
        super.setListener(listener);
        TutorialViews.setBackgroundColor(homeActivity, this, R.color.black_alpha_dc);
        TutorialViews.setSkipButtonListener(homeActivity, this);
        if (PrefsUtil.getDefaultBoolean("is_tutorial_dashboard_showed", homeActivity.getApplicationContext())) {
            TutorialViews.setSkipButtonVisible(this, true);
        } else {
            TutorialViews.setSkipButtonVisible(this, false);
        }
        TutorialViews.setTipVisible(this, 0, true);
        setupDialog();
    }

    @Override
    public void onButtonStatusChanged(final int which, boolean isOn) {
        super.onButtonStatusChanged(which, isOn);
        Logger.log(TAG, "onButtonStatusChanged which: " + which + ", isOn: " + isOn);
        switch (which) {
            case 0:
                CheckBox aCheckBox = findViewById(R.id.check_box_tutorial_a);
                CheckBox bCheckBox = findViewById(R.id.check_box_tutorial_b);
                aCheckBox.setChecked(false);
                bCheckBox.setChecked(false);
                showNoneImage(true);
                break;
            case 1:
                showTalkThroughImage();
                break;
            case 2:
                showAmbientImage();
                break;
        }
    }

    @Override
    public void onTutorialClosed() {
        super.onTutorialClosed();
        hide();
    }

    @Override
    public void hide() {
        TutorialViews.setImageVisible(this, false);
        TutorialViews.setTalkThroughVisible(this, false);
        TutorialViews.setAmbientVisible(this, false);
        TutorialViews.setNextButtonVisible(this, false);
    }

    private void showNoneImage(boolean hasEq) {
        TutorialViews.setTutorialImage(homeActivity, this, R.mipmap.hk_none_tut);
    }

    private void showAmbientImage() {
        TutorialViews.setTutorialImage(homeActivity, this, R.mipmap.hk_aa_tut);
    }

    private void showTalkThroughImage() {
        TutorialViews.setTutorialImage(homeActivity, this, R.mipmap.hk_tt_tut);
    }
}
