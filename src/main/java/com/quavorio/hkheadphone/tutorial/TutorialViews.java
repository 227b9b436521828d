/*
 * Static helpers the tutorial dialogs use to find and adjust views in their layouts by id:
 * buttons, tips, the illustration and the two mirrored home controls. The positioning helpers read
 * where a view sits on the home activity's screen, subtract the status bar height and place the
 * matching dialog view there, so they give correct positions only once the home views are laid
 * out. Apart from the skip button helpers, each one uses the looked-up view directly, so the
 * dialog's layout must contain that id.
 */
package com.quavorio.hkheadphone.tutorial;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.utils.AppUtils;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.hkheadphone.view.AppButtonFont;
import com.quavorio.log.Logger;

public class TutorialViews {
    private static final String TAG = "e";

    public static void setNextButtonListener(Dialog dialog, View.OnClickListener listener) {
        AppButtonFont nextButton = dialog.findViewById(R.id.nextButton);
        nextButton.setOnClickListener(listener);
    }

    /**
     * Skipping marks the tutorials as shown, clears the product-help flag, reports a skipped event
     * for the default device name and closes the dialog. If the lookup or wiring throws, the
     * exception is swallowed and the dialog is left without this handler.
     */
    public static void setSkipButtonListener(final Activity activity,
                                             final Dialog dialog) {
        try {
            Button skipButton = dialog.findViewById(R.id.skipButton);
            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AppUtils.markTutorialsShown(activity);
                    AppUtils.setProductHelpClicked(activity,false);
                    FirebaseReporter.reportTutorial(HKApplication.getContext(),
                            AppUtils.getDefaultDeviceName(), "skipped", activity, "Tutorial");
                    dialog.dismiss();
                }
            });
        } catch (Exception e){

        }
    }

    public static void setTalkThroughVisible(Dialog dialog, boolean visible) {
        RelativeLayout relativeLayout = dialog.findViewById(R.id.relative_layout_tutorial_a);
        if (visible) {
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    public static void setAmbientVisible(Dialog dialog, boolean visible) {
        RelativeLayout relativeLayout = dialog.findViewById(R.id.relative_layout_tutorial_b);
        if (visible) {
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    public static void setNextButtonVisible(Dialog dialog, boolean visible) {
        AppButtonFont nextButton = dialog.findViewById(R.id.nextButton);
        nextButton.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    /**
     * Does nothing for layouts that have no skip button.
     */
    public static void setSkipButtonVisible(Dialog dialog, boolean visible) {
        View skipButton = dialog.findViewById(R.id.skipButton);
        if(skipButton != null) {
            skipButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

    }

    public static void setImageVisible(Dialog dialog, boolean visible) {
        ImageView imageView = dialog.findViewById(R.id.tutorialImage);
        if (visible) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Any value of which other than 0 selects the second tip.
     */
    public static void setTipVisible(Dialog dialog, int which, boolean visible) {
        TextView tipView;
        if (which == 0) {
            tipView = dialog.findViewById(R.id.tutorialTips1);
        } else {
            tipView = dialog.findViewById(R.id.tutorialTips2);
        }
        tipView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setBackgroundColor(Activity activity, Dialog dialog, int resId) {
        RelativeLayout relativeLayout = dialog.findViewById(R.id.relative_layout_tutorial_dialog);
        relativeLayout.setBackgroundColor(ContextCompat.getColor(activity, resId));
    }

    /** Lays a page's two mirrored controls over the home screen's slots a and b. */
    public static void initViews(HomeActivity activity, Dialog dialog) {
        positionTalkThrough(activity, dialog);
        positionAmbient(activity, dialog);
    }

    /**
     * Always uses home slot a whatever the device type; CheckBoxTutorialDialog picks its own slots
     * instead.
     */
    public static void positionTalkThrough(HomeActivity activity, Dialog dialog) {
        RelativeLayout container = dialog.findViewById(R.id.relative_layout_tutorial_a);
        int[] locations = new int[2];
        View v = activity.findViewById(R.id.relative_layout_home_a);
        v.getLocationOnScreen(locations);
        int x = locations[0];
        int y = locations[1];
        // Screen coordinates include the status bar, so its height is subtracted to land in the
        // dialog's content area.
        y -= LanguageDisplayUtils.getStatusBarHeight(activity);
        container.setX(x);
        container.setY(y);
    }

    /**
     * Unlike positionTalkThrough, the home location is read immediately, but the container is
     * moved later through post on its UI-thread queue.
     */
    public static void positionAmbient(HomeActivity activity, Dialog dialog) {
        final RelativeLayout container = dialog.findViewById(R.id.relative_layout_tutorial_b);
        int[] locations = new int[2];

        View v1 = activity.findViewById(R.id.relative_layout_home_b);
        v1.getLocationOnScreen(locations);
        final int x = locations[0];
        final int y = locations[1] - LanguageDisplayUtils.getStatusBarHeight(activity);
        container.post(new Runnable() {
            @Override
            public void run() {
                container.setX(x);
                container.setY(y);
            }
        });
    }

    /**
     * Sizes the illustration and stands it on top of home slot a, then returns its top y in dialog
     * coordinates. The height is the dialog height plus 20 dp: 1800 px plus 60 px at 3x gives 1860
     * px high and 1860*300/242 = 2305 px wide, since integer division truncates.
     */
    public static int setTutorialImage(HomeActivity activity, Dialog dialog, int resId) {
        ImageView imageView = dialog.findViewById(R.id.tutorialImage);
        imageView.setBackgroundResource(resId);
        int screenHeight = LanguageDisplayUtils.getDialogHeight(activity);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        int height = screenHeight + LanguageDisplayUtils.dpToPx(activity, 20.0F);
        // keep the image's 300:242 aspect ratio
        int width = height * 300 / 242;
        params.height = height;
        params.width = width;
        imageView.setLayoutParams(params);

        int[] locations = new int[2];
        View v = activity.findViewById(R.id.relative_layout_home_a);
        v.getLocationOnScreen(locations);
        // The image's bottom edge meets the top of slot a: slot top, minus the status bar, minus
        // the image height.
        int y = locations[1];
        y -= LanguageDisplayUtils.getStatusBarHeight(activity);
        y = y - height;
        imageView.setY(y);
        return y;
    }

    public static void setTipText(Dialog dialog, int which, String text) {
        TextView tipView;
        if (which == 0) {
            tipView = dialog.findViewById(R.id.tutorialTips1);
        } else {
            tipView = dialog.findViewById(R.id.tutorialTips2);
        }
        tipView.setText(text);
    }

    /**
     * Puts the tip's bottom edge at y. The post runs after layout so getHeight reflects the tip's
     * text; for example, y 600 with a 120 px tip gives a top of 480.
     */
    public static void positionTip(Activity activity, int which, Dialog dialog, final int y) {
        TextView tipView;
        if (which == 0) {
            tipView = dialog.findViewById(R.id.tutorialTips1);
        } else {
            tipView = dialog.findViewById(R.id.tutorialTips2);
        }

        final TextView tip = tipView;
        tipView.post(new Runnable() {
            @Override
            public void run() {
                tip.measure(0, 0);
                tip.setY(y - tip.getHeight());
                Logger.log(TAG, "y1: " + y + ",measure height: " + tip.getMeasuredHeight() + ",count: " + tip.getLineCount() + ",line height: " + tip.getLineHeight() + ",height: " + tip.getHeight() + ",max height: " + tip.getMaxHeight());
            }
        });

    }
}
