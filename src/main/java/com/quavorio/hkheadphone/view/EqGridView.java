package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.listener.OnConfirmListener;
import com.quavorio.hkheadphone.listener.OnProgressListener;

/**
 * The EQ name grid: a MyDragGridView whose items (item_eq_more_setting_grid) are lifted by their
 * name circle, rl_eqname, and deleted by dropping them on the EqArcView. Every item may be
 * dragged, the last one too. While a drag lasts the shadow view shows, and the scroll view holding
 * the grid scrolls down while the finger is below the down-scroll border (screen px). A long press
 * reports the pressed position; the end of every drag reports onConfirm.
 */
public class EqGridView extends MyDragGridView {

    /**
     * The adapter's side, under the names MyDragGridView.DragGridAdapter has for them.
     */
    public interface EqGridDragListener extends DragGridAdapter {
        void onItemMoved(int fromPosition, int toPosition);

        void onItemDelete(int deletePosition);

        void setHidePosition(int position);

        @Override
        default void swapItems(int from, int to) {
            onItemMoved(from, to);
        }

        @Override
        default void setHiddenPosition(int position) {
            setHidePosition(position);
        }

        @Override
        default void removeItem(int position) {
            onItemDelete(position);
        }
    }

    private CustomScrollView scrollView;
    private View shadowView;
    private int downScrollBorder = Integer.MAX_VALUE;
    private OnProgressListener longClickListener;
    private OnConfirmListener stopDragListener;
    private boolean dragging = false;
    private int positionShift = 0;

    public EqGridView(Context context) {
        this(context, null);
    }

    public EqGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EqGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHandleId = R.id.rl_eqname;
        allowLastItemDrag = true;
    }

    public void setmEqArcView(EqArcView arcView) {
        setDeleteView(arcView);
    }

    public void setScrollView(CustomScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setShadowView(View shadowView) {
        this.shadowView = shadowView;
    }

    public void setDownScrollBorder(int downScrollBorder) {
        this.downScrollBorder = downScrollBorder;
    }

    public void setLongClickEqListener(OnProgressListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setStopDragListener(OnConfirmListener stopDragListener) {
        this.stopDragListener = stopDragListener;
    }

    @Override
    protected int gridTopOnScreen() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return location[1];
    }

    @Override
    protected void showDeleteView() {
        super.showDeleteView();
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        if (shadowView != null) {
            shadowView.setVisibility(View.VISIBLE);
        }
        if (longClickListener != null) {
            int count = getAdapter().getCount();
            longClickListener.onProgress(dragPosition);
            // the listener may hand the grid only the list's end: the drag goes on in the grid's
            // positions, and the whole list's come back when it stops
            positionShift = count - getAdapter().getCount();
            dragPosition -= positionShift;
        }
    }

    @Override
    protected void hideDeleteView() {
        super.hideDeleteView();
        dragging = false;
        dragPosition += positionShift;
        positionShift = 0;
        if (shadowView != null) {
            shadowView.setVisibility(View.GONE);
        }
        if (stopDragListener != null) {
            stopDragListener.onConfirm();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dragging && scrollView != null && e.getAction() == MotionEvent.ACTION_MOVE
                && e.getRawY() > downScrollBorder) {
            scrollView.smoothScrollBy(0, 20);
        }
        return super.onTouchEvent(e);
    }
}
