/*
 * Activity base that creates a swipe-back helper in onCreate and acts as the callback that helper
 * consults. Touches go to the helper only after setTouchEnabled(true). finish releases and drops
 * the helper; after that, enabling does nothing and isSwipeBackAllowed reports true.
 */
package com.quavorio.hkheadphone.swipe.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import com.quavorio.hkheadphone.activity.BaseActivity;

public class SwipeBackActivity extends BaseActivity implements SwipeBackCallback {

    private static final String TAG = "SwipeBackActivity";

    private SwipeBackHelper swipeHelper;
    private boolean touchEnabled = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the helper only once, passing this activity as its callback.
        if (swipeHelper == null) {
            swipeHelper = new SwipeBackHelperImpl(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(touchEnabled && swipeHelper != null){
            // The helper sees each event first; normal dispatch runs only when it returns false,
            // so a consumed event never reaches the view tree.
            return swipeHelper.onTouchEvent(event) || super.dispatchTouchEvent(event);
        }else{
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }
    
    @Override
    public void finish() {
        // The helper is released and nulled before super.finish, so later touches and checks skip
        // it.
        if (swipeHelper != null) {
            swipeHelper.release();
            swipeHelper = null;
        }
        super.finish();
    }

    /**
     * Whether it can swipe back
     */
    public boolean isSwipeBackAllowed() {
        // Also true when no helper exists, i.e. before onCreate or after finish.
        return swipeHelper == null || swipeHelper.canSwipeBack();
    }

    @Override
    public boolean setTranslucent(boolean translucent) {
        return false;
    }

    @Override
    public void onSwipeProgress(int edgeFlags, float fraction) {

    }

    @Override
    public boolean canSwipeBack() {
        return true;
    }
    

    /**
     * Set swipe back enable
     */
    public void setSwipeBackEnabled(boolean enable) {
        if (swipeHelper != null) {
            swipeHelper.setSwipeBackEnabled(enable);
        }
    }

    public void resetSwipeBack() {
        swipeHelper.reset();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @Override
    public int getSwipeDirection() {
        return 0;
    }
}
