/*
 * Second step of the equalizer walkthrough. It replaces the step-one circle with the eq bar, fills
 * the bar with the saved equalizer name and animates arrows pointing up. It then waits for either
 * an upward fling or a plain tap on the bar button, and both lead through advance to
 * EqTutorialStepThree. A GestureDetector fed from the button's touch listener catches the fling
 * while the button's own click handling stays in place.
 */
package com.quavorio.hkheadphone.tutorial.eqpage;

import android.app.Dialog;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.prefs.PrefsUtil;
import app.prefs.AppKeys;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HKApplication;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.tutorial.TutorialViews;
import com.quavorio.hkheadphone.view.AppImageView;

/**
 * 
 * The eq tutorial step
 * 
 */

public class EqTutorialStepTwo
{
    private static final String TAG = "b";
    
    public static void show(final HomeActivity activity, final Dialog dialog)
    {        
        TutorialViews.initViews(activity, dialog);
        // Unlike steps one and three, this step turns the skip button on when the eq tutorial pref
        // is false.
        if(!PrefsUtil.getBoolean("is_tutorial_eq_showed", activity.getApplicationContext()))
        {
            TutorialViews.setSkipButtonVisible(dialog, true);
        }

        RelativeLayout layoutEqName = (RelativeLayout) dialog.findViewById(R.id.relative_layout_eq_name_circle);
        layoutEqName.setVisibility(View.GONE);

        RelativeLayout eqSettingLayout = (RelativeLayout) dialog.findViewById(R.id.eqBarLayout);
        final Button eqSettingButton = (Button) dialog.findViewById(R.id.eqBarButton);
        final AppImageView mTripleUpArrows = (AppImageView) dialog.findViewById(R.id.eq_tutorial_triple_up_arrows_img);
        TutorialViews.setTipVisible(dialog, 0, false);
        TutorialViews.setTipVisible(dialog, 1, true);
        TutorialViews.setTipText(dialog, 1, activity.getString(R.string.tutorial_tips_four));
        eqSettingLayout.setVisibility(View.VISIBLE);
        String currentEqName = PrefsUtil.getString(AppKeys.eqNameKey,
            activity, "");
        TextView eqNameView = (TextView) dialog.findViewById(R.id.currentEq);
        eqNameView.setText(currentEqName);
        // The saved name defaults to an empty string, and the comparison ignores case. So "OFF" or
        // "Off" gets the off gradient, while an empty or unset name is not "off" and gets the
        // normal gradient.
        if (!currentEqName.equalsIgnoreCase("off"))
        {
            eqSettingLayout.setBackgroundResource(R.drawable.shape_gradient_eq);
        }
        else
        {
            eqSettingLayout.setBackgroundResource(R.drawable.shape_gradient_eq_off);
        }
        eqSettingButton.setVisibility(View.VISIBLE);
        mTripleUpArrows.setAnimation(AnimationUtils.loadAnimation(HKApplication.getContext(),R.anim.anim_triple_up_arrow));

        mTripleUpArrows.setVisibility(View.VISIBLE);

        final GestureDetector gestureDetector = new GestureDetector(activity, new GestureDetector.OnGestureListener()
        {
            @Override
            public boolean onSingleTapUp(MotionEvent e)
            {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e)
            {

            }
            
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
            {
                return false;
            }
            
            @Override
            public void onLongPress(MotionEvent e)
            {

            }
            
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
            {
                // an upward swipe on the eq bar moves to the next step
                if ((e1.getY() - e2.getY()) > 25 && Math.abs(velocityY) > 25)
                {
                    // e1 is the down event and e2 the later event, so starting at y=400 and ending
                    // at y=360 gives 40 pixels of upward travel, which is more than 25. The
                    // velocity test uses the absolute value, so it only needs the vertical speed
                    // to exceed 25 pixels per second.
                    advance(activity, dialog);
                    return true;
                }
                return false;
            }
            
            // Returning false here makes the touch listener report the down event as unhandled.
            // The button therefore still receives it and can produce a normal click, and the
            // detector keeps tracking the gesture internally.
            @Override
            public boolean onDown(MotionEvent e)
            {
                return false;
            }
        });
        
        eqSettingButton.setOnTouchListener(new OnTouchListener()
        {
            
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // When onFling returns true, the up event is consumed here and the button never
                // sees it. A swipe therefore does not also fire the click listener, and advance
                // runs only once.
                return gestureDetector.onTouchEvent(event);
            }
        });
        
        eqSettingButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (v.getId() == R.id.eqBarButton)
                {
                    advance(activity, dialog);
                }
            }
        });
    }

    /**
     * Both the fling and the click leave this step through this method.
     */
    private static void advance(HomeActivity activity, Dialog dialog)
    {
        EqTutorialStepThree.show(activity, dialog);
    }
    
}
