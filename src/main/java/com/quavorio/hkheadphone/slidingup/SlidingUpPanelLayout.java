package com.quavorio.hkheadphone.slidingup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sothree.slidinguppanel.ScrollableViewHelper;

/**
 * The sliding-up panel of the home screen: the served SlidingUpPanelLayout library (its PanelState,
 * getPanelState, setPanelState, setTouchEnabled), whose scroll positions ScrollOffsetCalculator
 * works out for the AndroidX RecyclerView, ListView and ScrollView.
 */
public class SlidingUpPanelLayout extends com.sothree.slidinguppanel.SlidingUpPanelLayout {

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ScrollOffsetCalculator calculator = new ScrollOffsetCalculator();
        setScrollableViewHelper(new ScrollableViewHelper() {
            @Override
            public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
                return calculator.getScrollOffset(scrollableView, isSlidingUp);
            }
        });
    }
}
