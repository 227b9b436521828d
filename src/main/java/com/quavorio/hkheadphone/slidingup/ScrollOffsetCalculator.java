/*
 * Estimates how far a ScrollView, ListView or RecyclerView has scrolled from its top
 * (firstPosition true) or how much content is left below the view (false). A null view, any other
 * view type, or a list with no children gives 0. For lists, every row is taken to have the height
 * of one sampled child.
 */
package com.quavorio.hkheadphone.slidingup;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 获取各Scrollable View的滚动位置
 */
public class ScrollOffsetCalculator {
    public int getScrollOffset(View scrollableView, boolean firstPosition) {
        if (scrollableView == null) {
            return 0;
        }
        int offset = 0;
        if (scrollableView instanceof ScrollView) {
            if (firstPosition) {
                offset = scrollableView.getScrollY();
            } else {
                ScrollView scrollView = (ScrollView) scrollableView;
                View childAt = scrollView.getChildAt(0);
                // Content bottom minus the bottom of the visible area: child bottom 2000, height
                // 800 and scrollY 900 give 300.
                offset = childAt.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
            }
        } else if (scrollableView instanceof ListView) {
            ListView listView = (ListView) scrollableView;
            if (listView.getChildCount() > 0) {
                if (listView.getAdapter() == null) {
                    return 0;
                }
                if (firstPosition) {
                    View childAt = listView.getChildAt(0);
                    // First visible position 3, rows 100 tall and a top of -40 give 3 * 100 + 40 =
                    // 340.
                    offset = listView.getFirstVisiblePosition() * childAt.getHeight()
                            - childAt.getTop();
                } else {
                    View childAt = listView.getChildAt(listView.getChildCount() - 1);
                    // Twenty items, last visible position 15, rows 100 tall, last child bottom 850
                    // and list height 800 give (20 - 15 - 1) * 100 + 850 - 800 = 450.
                    offset = (listView.getAdapter().getCount() - listView.getLastVisiblePosition()
                            - 1) * childAt.getHeight() + childAt.getBottom() - listView.getHeight();
                }
            }

        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            if (recyclerView.getChildCount() > 0) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (recyclerView.getAdapter() == null) {
                    return 0;
                }

                if (firstPosition) {
                    View childAt = recyclerView.getChildAt(0);
                    // The decorated height and top include item decoration offsets, so rows with
                    // dividers are measured at their full size.
                    offset = recyclerView.getChildLayoutPosition(childAt)
                            * layoutManager.getDecoratedMeasuredHeight(childAt)
                            - layoutManager.getDecoratedTop(childAt);
                } else {
                    View childAt = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    offset = (recyclerView.getAdapter().getItemCount()
                            - recyclerView.getChildLayoutPosition(childAt) - 1)
                            * layoutManager.getDecoratedMeasuredHeight(childAt) + layoutManager.getDecoratedBottom(childAt)
                            - recyclerView.getHeight();
                }
            }
        }
        return offset;
    }
}
