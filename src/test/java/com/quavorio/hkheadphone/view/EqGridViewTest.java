package com.quavorio.hkheadphone.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.quavorio.hkheadphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EqGridViewTest {

    private final List<String> events = new ArrayList<>();

    private class Adapter extends BaseAdapter implements EqGridView.EqGridDragListener {
        public int getCount() { return 6; }
        public Object getItem(int position) { return position; }
        public long getItemId(int position) { return position; }
        public View getView(int position, View convertView, ViewGroup parent) {
            RelativeLayout item = new RelativeLayout(parent.getContext());
            View name = new View(parent.getContext());
            name.setId(R.id.rl_eqname);
            item.addView(name, new RelativeLayout.LayoutParams(200, 100));
            return item;
        }
        public void onItemMoved(int from, int to) { events.add("moved"); }
        public void onItemDelete(int position) { events.add("delete " + position); }
        public void setHidePosition(int position) { }
    }

    @Test
    public void theLastEqDroppedOnTheArcIsDeleted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        EqGridView grid = new EqGridView(activity);
        grid.setNumColumns(2);
        EqArcView arc = new EqArcView(activity);
        root.addView(grid, new FrameLayout.LayoutParams(400, 300));
        FrameLayout.LayoutParams arcParams = new FrameLayout.LayoutParams(400, 100);
        arcParams.topMargin = 400;
        root.addView(arc, arcParams);
        activity.setContentView(root);
        grid.setAdapter(new Adapter());
        grid.setmEqArcView(arc);
        grid.setDragStartPosition(4);
        grid.setLongClickEqListener(position -> events.add("long " + position));
        grid.setStopDragListener(() -> events.add("stop"));
        ShadowLooper.idleMainLooper();

        // Item 5 (third row, right) is held for a second, then dropped on the arc.
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 250, 0));
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 250, 450, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 250, 450, 0));
        assertEquals("[long 5, stop, delete 5]", events.toString());
    }
}
