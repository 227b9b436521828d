/*
 * A grid whose items can be long-pressed, lifted, and then reordered or dropped onto a delete
 * area. dispatchTouchEvent records the touch point, snapshots the item's handle into a scaled
 * bitmap and schedules longPressRunnable. When that runnable fires, isDragging makes onTouchEvent
 * drive the drag: it moves a floating image held in its own WindowManager window, swaps adapter
 * items through checkAndSwap and finishes in stopDrag. The adapter must implement DragGridAdapter.
 * menuBar and deleteView must be set before the first touch that can start a drag, because
 * gridTopOnScreen and the delete-area methods dereference them. One Handler runs both the
 * long-press and the auto-scroll runnables.
 */
package com.quavorio.hkheadphone.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.attr.CircleViewAttrs;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

public class MyDragGridView extends GridView {

    /**
     * Callbacks the adapter must provide; setAdapter rejects any adapter that lacks them.
     */
    public interface DragGridAdapter {
        /**
         * Called by checkAndSwap with the dragged item's current position and the hovered cell;
         * the slide animation for the swap starts on the next pre-draw.
         */
        public void swapItems(int from, int to);

        /**
         * Receives the dragged position when the lift starts and again on every move, and -1 when
         * stopDrag ends the drag.
         */
        public void setHiddenPosition(int position);

        /**
         * 拖到删除区域松手时回调
         */
        public void removeItem(int position);
    }

    public static final String TAG = "MyDragGridView";

    /**
     * 计算拖拽区域时额外减去的上偏移，单位dp
     */
    private static final int DRAG_OFFSET_DP = 20;

    /**
     * DragGridView的item长按响应的时间， 默认是1000毫秒，也可以自行设置
     */
    private long dragResponseMs = 1000;

    /**
     * 正在拖拽
     */
    private boolean isDragging = false;

    /**
     * 手指按下的X坐标
     */
    private int downX;
    /**
     * 手指按下的Y坐标
     */
    private int downY;
    /**
     * 手指移动的X坐标
     */
    private int moveX;
    /**
     * 手指移动的Y坐标
     */
    private int moveY;
    /**
     * 正在拖拽的position
     */
    protected int dragPosition;
    /**
     * 刚开始拖拽的item对应的View
     */
    private View dragHandleView = null;
    /**
     * The part of an item that is lifted and dragged
     */
    protected int dragHandleId = R.id.relative_layout_item_connected_before_breathing_icon;
    /**
     * The whole item view at dragPosition, taken from the visible children at ACTION_DOWN;
     * dragHandleView is its child with dragHandleId.
     */
    private View dragItemView = null;
    /**
     * 用于拖拽的镜像，这里直接用一个ImageView
     */
    private ImageView dragImage;
    /**
     * 拖动的缩放比例
     */
    private float dragScale = 1.2f;
    /**
     * 缩放的动画时间
     */
    private int scaleDuration = 200;
    /**
     * 是否允许拖动最后一个item
     */
    protected boolean allowLastItemDrag = false;
    /**
     * 开始交换的起始位置坐标
     */
    private int dragStartPosition = 7;
    /**
     * 拖到哪里删除
     */
    private View deleteView;
    /**
     * 拖到删除处的标记
     */
    private boolean inDeleteArea = false;

    /**
     * Its measured height feeds gridTopOnScreen, which converts screen coordinates into the grid's
     * own.
     */
    private RelativeLayout menuBar; //顶部menuBar
    /**
     * 是否有触动时执行震动
     */
    private boolean vibrateOnDrag = false;
    /**
     * Obtained only outside edit mode and used only when vibrateOnDrag is true.
     */
    private Vibrator vibrator;

    /**
     * 系统的WindowManager
     */
    private WindowManager windowManager;
    /**
     * item镜像的布局参数
     */
    private WindowManager.LayoutParams windowParams;
    /**
     * Created with the constructing thread's Looper, so both runnables run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Window-level container for dragImage; removeDragView detaches it.
     */
    private FrameLayout dragLayout;

    /**
     * Scaled snapshot made on each ACTION_DOWN that passes the drag checks; it is shown only if
     * the long press completes.
     */
    private Bitmap dragBitmap;
    /**
     * 高度
     */
    private int viewHeight;
    /**
     * 我们在屏幕上第一次按下的位置在dragView当中的坐标
     */
    private int touchOffsetX;
    /**
     * Together with touchOffsetX, this is the finger's position inside the handle at ACTION_DOWN,
     * in unscaled pixels.
     */
    private int touchOffsetY;
    /**
     * With dragOffsetY, this is the raw screen coordinate minus the grid-local one at ACTION_DOWN;
     * it is added to grid coordinates to get screen positions for windowParams.
     */
    private int dragOffsetX;
    private int dragOffsetY;
    /**
     * Subtracted from the window y in createDragView and moveDragView.
     */
    private int statusBarHeight;


    /**
     * 自动滚动的上下界
     */
    private int upperScrollBound;
    /**
     * Set at ACTION_DOWN to four fifths of the grid height; upperScrollBound is one fifth.
     */
    private int lowerScrollBound;

    /**
     * The same object as the adapter, cast in setAdapter.
     */
    private DragGridAdapter dragAdapter;

    /**
     * Concrete column count used by animateReorder; onMeasure replaces AUTO_FIT with a number.
     * These four fields have no initializers, so values written by the overridden setters while
     * GridView's constructor runs are not reset afterwards.
     */
    private int numColumns;
    private int columnWidth;
    /**
     * Set once setNumColumns has run, which keeps the constructor from forcing AUTO_FIT.
     */
    private boolean numColumnsSet;
    private int horizontalSpacing;

    /**
     * Runs dragResponseMs after ACTION_DOWN unless ACTION_UP, ACTION_CANCEL or a move off the
     * handle removed it first. It uses the downX, downY and dragBitmap captured at ACTION_DOWN.
     * Setting isDragging makes onTouchEvent consume the rest of the gesture.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            isDragging = true;//正在拖拽

            if (vibrateOnDrag) {
                vibrator.vibrate(50);//长按的时候震动
            }
            // deleteView must already be set here.
            showDeleteView();
            dragAdapter.setHiddenPosition(dragPosition);//拖动的item不可见
            dragHandleView.setVisibility(View.INVISIBLE);
            // Uses the ACTION_DOWN point and offsets, so the image first appears over the handle's
            // original spot even if the finger moved within the handle while waiting.
            createDragView(dragBitmap, downX, downY);
        }
    };
    /**
     * 交换动画执行期间为false，禁止再次交换
     */
    private boolean canSwap = true;
    /**
     * Reposts itself every 25 ms while moveY lies outside the scroll bounds, scrolling 20 px per
     * tick; moveDragView restarts it on every move. With a 1000 px tall grid the bounds are 200
     * and 800, so moveY 850 scrolls down and moveY 150 scrolls up.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (getFirstVisiblePosition() == 0
                    || getLastVisiblePosition() == getCount() - 1) {
                handler.removeCallbacks(autoScrollRunnable);
            }
            //小于上界则向上滚动，大于下界则向下
            int speed = 0;
            if (moveY > lowerScrollBound) {
                speed = 20;
                handler.postDelayed(autoScrollRunnable, 25);
            } else if (moveY < upperScrollBound) {
                speed = -20;
                handler.postDelayed(autoScrollRunnable, 25);
            } else {
                handler.removeCallbacks(autoScrollRunnable);
            }
            // When speed is 0 this scroll moves nothing.
            smoothScrollBy(speed, 10);
        }
    };

    /**
     * Tests (x, y) against dragView's own width and height, with the box pushed down by the height
     * of its device-name text view; a null view gives false.
     */
    private boolean isTouchInItem(View dragView, int x, int y) {
        if (dragView == null) {
            return false;
        }
        View text = dragView.findViewById(R.id.text_view_item_connected_before_device_name);
        int leftOffset = dragView.getLeft();
        int topOffset = dragView.getTop() + text.getHeight();
        if (x < leftOffset || x > leftOffset + dragView.getWidth()) {
            return false;
        }
        if (y < topOffset || y > topOffset + dragView.getHeight()) {
            return false;
        }
        return true;
    }

    /**
     * 重写GridView的一系列构造方法
     */
    public MyDragGridView(Context context) {
        this(context, null);
    }

    public MyDragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attribute indices 0 to 4 map to allowLastItemDrag, dragScale, dragStartPosition,
     * scaleDuration and vibrateOnDrag, with defaults equal to the field initializers.
     */
    public MyDragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context
                .obtainStyledAttributes(attrs, CircleViewAttrs.MyDragGridView);
        dragScale = a.getFloat(1, 1.2f);
        scaleDuration = a.getInteger(3, 200);
        dragStartPosition = a.getInteger(2, 7);
        allowLastItemDrag = a.getBoolean(0, false);
        vibrateOnDrag = a.getBoolean(4, false);
        a.recycle();
        // Edit mode skips the system services and getStatusBarHeight, which casts the context to
        // Activity.
        if (!isInEditMode()) {
            vibrator = (Vibrator) context
                    .getSystemService(Context.VIBRATOR_SERVICE);
            windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            //获取手机屏幕上状态栏的高
            statusBarHeight = getStatusBarHeight(context);
        }
        if (!numColumnsSet) {
            numColumns = AUTO_FIT;
        }
    }
    /**
     * Converts dp to pixels, rounded to the nearest: 20 dp at density 2.625 gives 52.5 + 0.5,
     * which truncates to 53 px.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    @Override
    public void setAdapter(ListAdapter adapter) {
        // super runs first; outside edit mode, any adapter that is not a DragGridAdapter, null
        // included, throws.
        super.setAdapter(adapter);
        if (isInEditMode()) {
            return;
        } else if (adapter instanceof DragGridAdapter)
            dragAdapter = (DragGridAdapter) adapter;
        else
            throw new IllegalStateException("the adapter must be implements DragGridAdapter");
    }

    /**
     * 设置DragGridView的item长按响应的时间， 默认是1000毫秒，也可以自行设置
     */
    public void setDragResponseMS(long dragResponseMS) {
        this.dragResponseMs = dragResponseMS;
    }

    /**
     * 设置开始交换的起始位置坐标
     *
     * @param startPosition 从0开始
     */
    public void setDragStartPosition(int startPosition) {
        // Positions below this value can neither start a drag nor be swapped into.
        this.dragStartPosition = startPosition;
    }

    public void setMenuBar(RelativeLayout menuBar) {
        this.menuBar = menuBar;
    }

    /**
     * set deleteView
     */
    public void setDeleteView(View deleteView) {
        this.deleteView = deleteView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction() is not masked, so multi-touch pointer actions reach the default branch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = (int) ev.getX();//手指按下时的X坐标
                downY = (int) ev.getY();//手指按下时的Y坐标
                // Grid-local coordinates; the result is an adapter position or INVALID_POSITION.
                dragPosition = pointToPosition(downX, downY);
                // Positions before dragStartPosition, the last adapter item (unless
                // allowLastItemDrag), touches between cells and the last visible item (same) never start
                // a drag. INVALID_POSITION is -1, so it is already rejected by the first check
                // whenever dragStartPosition is 0 or more.
                if (dragPosition < dragStartPosition)
                    return super.dispatchTouchEvent(ev);
                if (getAdapter() != null && dragPosition == getAdapter().getCount() - 1
                        && !allowLastItemDrag)
                    return super.dispatchTouchEvent(ev);
                if (dragPosition == AdapterView.INVALID_POSITION)
                    return super.dispatchTouchEvent(ev);
                //如果是最后一个可见item
                if (dragPosition == getLastVisiblePosition() && !allowLastItemDrag) {
                    return super.dispatchTouchEvent(ev);
                }
                // 使用Handler延迟dragResponseMs执行longPressRunnable
                handler.postDelayed(longPressRunnable, dragResponseMs);
                // Children exist only for visible positions, so the child index is the adapter
                // position minus the first visible one.
                dragItemView = getChildAt(dragPosition - getFirstVisiblePosition());
                // Every item layout must contain a view with dragHandleId; it is both the hit area
                // for the long press and the source of the snapshot.
                dragHandleView = dragItemView.findViewById(dragHandleId);
                int[] locationOnScreen = new int[2];
                dragHandleView.getLocationOnScreen(locationOnScreen);
                int offsetTop = 0;
                int offsetLeft = 0;
                {
                    // The handle's screen top is converted to grid coordinates, while its screen x
                    // is used unchanged, matching isPointInView.
                    offsetTop = locationOnScreen[1] - gridTopOnScreen();
                    offsetLeft = locationOnScreen[0];
                }
                int width = dragItemView.getMeasuredWidth();
                int height = dragItemView.getMeasuredHeight();
                // Example: downY 300 with the handle top at 260 gives touchOffsetY 40. At
                // dragScale 1.2 the image top is drawn 48 px above the finger, which keeps the
                // same spot of the enlarged image under it.
                touchOffsetY = downY - offsetTop;
                touchOffsetX = downX - offsetLeft;
                // Example: rawY 500 and downY 300 give 200, the grid's offset from the screen top.
                dragOffsetY = (int) (ev.getRawY() - downY);
                dragOffsetX = (int) (ev.getRawX() - downX);
                /**设置拖拽item的上下边界，在拖拽时item处于上下边界附近时，GridView自动滚动*/
                upperScrollBound = getHeight() / 5;
                lowerScrollBound = getHeight() * 4 / 5;

                // 获取可拖拽item的cache bitmap
                dragHandleView.setDrawingCacheEnabled(true);
                Bitmap cacheBitmap;
                cacheBitmap = dragHandleView.getDrawingCache();
                dragBitmap = Bitmap.createScaledBitmap(cacheBitmap, (int) (cacheBitmap.getWidth() * dragScale),
                        (int) (cacheBitmap.getHeight() * dragScale), true);
                dragHandleView.destroyDrawingCache();
                break;
            }
            // A release before dragResponseMs cancels the lift, so a tap never drags; an active
            // drag is finished in onTouchEvent.
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPressRunnable);
                handler.removeCallbacks(autoScrollRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // Leaving the handle before the timeout cancels the lift; a null handle counts as
                // outside.
                if (!isPointInView(dragHandleView, x, y)) {
                    handler.removeCallbacks(longPressRunnable);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressRunnable);
                handler.removeCallbacks(autoScrollRunnable);
                break;
            default:
                break;
        }
        // Every event still reaches GridView, whose dispatch calls onTouchEvent.
        return super.dispatchTouchEvent(ev);
    }

    /***
     * 记录控件高度
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        viewHeight = b - t;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs only while numColumns is AUTO_FIT; the first pass stores a number, so later width
        // changes are not recomputed here. Example: width 1080, no padding, columnWidth 340,
        // spacing 40 gives 1080 / 340 = 3, but 3 × 340 + 2 × 40 = 1100 is too wide, so the count
        // drops to 2.
        if (numColumns == AUTO_FIT) {
            if (columnWidth > 0) {
                int requestedWidth = MeasureSpec.getSize(widthMeasureSpec);
                int spaceLeftOver = Math.max(requestedWidth - getPaddingLeft() - getPaddingRight(), 0);
                numColumns = spaceLeftOver / columnWidth;
                if (numColumns > 0) {
                    while (numColumns != 1 && columnWidth * numColumns + (numColumns - 1) * horizontalSpacing > spaceLeftOver)
                        numColumns--;
                } else {
                    numColumns = 1;
                }
            } else {
                // Without a column width the count falls back to 2.
                numColumns = 2;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 移动的时候回调的方法
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // While a drag is active, every event is consumed here and GridView's own scrolling and
        // clicks are bypassed.
        if (isDragging && dragImage != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = (int) e.getX();
                    moveY = (int) e.getY();
                    moveDragView(moveX, moveY);
                    // The image moves before the swap check, so it tracks the finger even when
                    // swapping is blocked.
                    checkAndSwap(moveX, moveY);
                    break;
                case MotionEvent.ACTION_UP:
                    stopDrag((int) e.getX(), (int) e.getY());
                    isDragging = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Integer.MIN_VALUE lies inside no on-screen view, so a cancelled drag never
                    // removes the item.
                    stopDrag(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    inDeleteArea = false;
                    isDragging = false;
                    break;
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    /**
     * 创建镜像
     */
    private synchronized void createDragView(Bitmap bm, int x, int y) {
        // Detaches any earlier image so that only one window exists.
        removeDragView();
        windowParams = new WindowManager.LayoutParams();
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        //得到preview左上角相对于整个屏幕的坐标
        windowParams.x = (int) (x - touchOffsetX * dragScale + dragOffsetX);
        windowParams.y = (int) (y - touchOffsetY * dragScale + dragOffsetY - statusBarHeight);
        windowParams.alpha = 1.0f;
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not touchable, so the image never takes touches from the grid below it, and the gesture
        // keeps flowing to onTouchEvent.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        //new一个imageView
        dragImage = new ImageView(getContext());
        dragImage.setImageBitmap(bm);
        dragLayout = new FrameLayout(getContext());
        dragLayout.addView(dragImage);
        try {
            windowManager.addView(dragLayout, windowParams);
        }catch (Exception e){

        }

    }
    /** 交换位置时相关item的平移动画 */
    private void animateReorder(final int oldPosition, final int newPosition) {
        // Animates the cells between the two positions into their new slots; each starts one cell
        // away from where it now lies and slides back to translation 0.
        boolean isForward = newPosition > oldPosition;
        List<Animator> animations = new LinkedList<>();
        AnimatorSet resultSet;

        if (isForward) {
            for (int pos = oldPosition; pos < newPosition; pos++) {
                View view = getChildAt(pos - getFirstVisiblePosition());
                // If any cell in the range is off screen, the method returns before starting
                // anything, leaving canSwap unchanged.
                if (view == null) {
                    return;
                }

                // For forward moves, a cell that ends a row starts from the first column of the
                // next row (left by numColumns - 1 widths, down one height), and the others start
                // one width to the right. With 4 columns and a move from 2 to 5, position 2 starts
                // one width right, position 3 starts three widths left and one row down, and
                // position 4 starts one width right.
                if ((pos + 1) % numColumns == 0) {
                    animations.add(createMoveAnimator(
                            view,
                            -view.getWidth() * (numColumns - 1),
                            0,
                            view.getHeight(),
                            0));
                } else {
                    animations.add(createMoveAnimator(
                            view,
                            view.getWidth(),
                            0,
                            0,
                            0));
                }
            }
        } else {

            for (int pos = oldPosition; pos > newPosition; pos--) {
                View view = getChildAt(pos - getFirstVisiblePosition());
                if (view == null) {
                    return;
                }

                // Backward moves mirror this: a cell in the first column starts at the end of the
                // row above, and the others start one width to the left.
                if ((pos + numColumns) % numColumns == 0) {
                    animations.add(createMoveAnimator(
                            view,
                            view.getWidth() * (numColumns - 1),
                            0,
                            -view.getHeight(),
                            0));
                } else {
                    animations.add(createMoveAnimator(
                            view,
                            -view.getWidth(),
                            0,
                            0,
                            0));
                }
            }
        }

        resultSet = new AnimatorSet();
        resultSet.playTogether(animations);
        resultSet.setDuration(300);
        resultSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // canSwap stays false for the 300 ms run, so checkAndSwap ignores hovers until the cells
        // settle.
        resultSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                canSwap = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                canSwap = true;
            }
        });
        resultSet.start();
    }

    /**
     * 交换item,并且控制item之间的显示与隐藏效果
     */
    private void checkAndSwap(final int x, final int y) {
        // Applies the same eligibility rules as ACTION_DOWN, this time to the hovered cell.
        int position = pointToPosition(x, y);
        if (position < dragStartPosition)
            return;
        if (getAdapter() != null && position == getAdapter().getCount() - 1 && !allowLastItemDrag)
            return;
        //如果不相等的话
        if (position != dragPosition && position != INVALID_POSITION && canSwap) {
            //回调adapter里的相应拖动方法
            dragAdapter.swapItems(dragPosition, position);
            dragAdapter.setHiddenPosition(position);
            final ViewTreeObserver observer = getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing itself makes the listener run once per swap.
                    observer.removeOnPreDrawListener(this);
                    animateReorder(dragPosition, position);
                    dragPosition = position;
                    return true;
                }
            });
        }
    }

    /**
     * 根据x和y的坐标，移动镜像到新位置
     */
    private void moveDragView(int x, int y) {
        // Same placement formula as createDragView.
        windowParams.x = (int) (x - touchOffsetX * dragScale + dragOffsetX);
        windowParams.y = (int) (y - touchOffsetY * dragScale + dragOffsetY - statusBarHeight);
        windowManager.updateViewLayout(dragLayout, windowParams);
        dragAdapter.setHiddenPosition(dragPosition);
        // Removing before posting keeps at most one auto-scroll runnable queued.
        handler.removeCallbacks(autoScrollRunnable);
        handler.post(autoScrollRunnable);
        if (isPointInView(deleteView, x, y)) {
            // inDeleteArea makes the shrink start once per entry rather than on every move. The
            // image halves in size around its centre and shifts by a quarter of its parent's size,
            // and fillAfter keeps it there.
            if (!inDeleteArea) {
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.25f,
                        Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.25f);
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(scaleAnimation);
                animationSet.addAnimation(translateAnimation);
                animationSet.setDuration(scaleDuration);
                animationSet.setFillAfter(true);
                dragImage.clearAnimation();
                dragImage.startAnimation(animationSet);
                inDeleteArea = true;
            }

        } else {
            if (inDeleteArea) {
                // Clearing the animation returns the image to full size when the finger leaves the
                // area.
                dragImage.clearAnimation();
                inDeleteArea = false;
            }
        }
    }

    /**
     * 停止拖拽我们将之前隐藏的item显示出来，并将镜像移除
     */
    private void stopDrag(int x, int y) {
        // Shows the cell now at dragPosition, which after swaps may differ from where the drag
        // began.
        View view = getChildAt(dragPosition - getFirstVisiblePosition());
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        hideDeleteView();
        // -1 tells the adapter that no item is hidden.
        dragAdapter.setHiddenPosition(-1);
        removeDragView();
        // The release point decides deletion; removeItem gets the position reached after any
        // swaps.
        if (isPointInView(deleteView, x, y)) {
            inDeleteArea = false;
            dragAdapter.removeItem(dragPosition);
        }
    }

    /**
     * 移除拖动镜像
     */
    private void removeDragView() {
        // dragImage marks whether a window is attached; all three references are cleared so the
        // next createDragView starts fresh.
        if (dragImage != null) {
            //移除镜像
            windowManager.removeView(dragLayout);
            dragLayout = null;
            dragImage = null;
            windowParams = null;
        }
    }

    /**
     *显示delete区域
     */
    protected void showDeleteView() {
        // Requires deleteView to be set.
        deleteView.setVisibility(View.VISIBLE);
        Animation scaleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_scale_on);
        deleteView.setAnimation(scaleAnim);
    }

    /**
     *隐藏Delete区域
     */
    protected void hideDeleteView() {
        Animation scaleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_scale_off);
        deleteView.setAnimation(scaleAnim);
        deleteView.setVisibility(View.GONE);
    }

    /**
     * 检查点(x,y)是否在v的布局中，（x，y）坐标为父窗口坐标
     */
    private boolean isPointInView(View v, float x, float y) {
        if (v == null) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1] - gridTopOnScreen();
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The grid's top on screen, taken as the menu bar's height plus DRAG_OFFSET_DP.
     */
    protected int gridTopOnScreen() {
        // Example: a 150 px menu bar at density 3 gives 150 + 60 = 210.
        return menuBar.getMeasuredHeight() + dp2px(getContext(), DRAG_OFFSET_DP);
    }

    /**
     * Moves translationX and translationY together from the start values to the end values;
     * duration and interpolator come from the enclosing set.
     */
    private AnimatorSet createMoveAnimator(View view, float startX, float endX,
                                           float startY, float endY) {
        ObjectAnimator moveX = ObjectAnimator.ofFloat(view, "translationX",
                new float[]{startX, endX});
        ObjectAnimator moveY = ObjectAnimator.ofFloat(view, "translationY",
                new float[]{startY, endY});

        AnimatorSet moveSet = new AnimatorSet();
        moveSet.playTogether(moveX, moveY);
        return moveSet;
    }

    /**
     * 得到状态栏高度
     */
    private static int getStatusBarHeight(Context context) {
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        if (statusBarHeight == 0) {
            try {
                //反射
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(o).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    @Override
    public void setColumnWidth(int columnWidth) {
        // Each of these overrides also stores the value locally for onMeasure and animateReorder.
        super.setColumnWidth(columnWidth);
        this.columnWidth = columnWidth;
    }

    @Override
    public void setHorizontalSpacing(int horizontalSpacing) {
        super.setHorizontalSpacing(horizontalSpacing);
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        numColumnsSet = true;
        this.numColumns = numColumns;
    }
}
