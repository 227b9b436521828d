/*
 * Adds touch editing to the read-only curve view. A touch either picks a dot through nearestPoint
 * or inserts one through addPoint. Each move builds new point arrays and passes them to setCurve,
 * and lifting the finger reports the final points together with the curve sampled at the ten
 * bands. pointX and pointY are replaced as whole arrays on every change and never edited in place,
 * so arrays already handed to the listener do not change afterwards.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorRes;

import com.quavorio.hkheadphone.listener.OnOrientationListener;

import java.util.Arrays;

/**
 * The EQ curve with its points shown as dots that the finger moves: up and down changes the gain,
 * sideways the frequency (between the neighbours; the first and last point keep theirs). A touch
 * away from every dot adds a point there. The listener hears onStart when a drag begins and
 * onOrientationChanged(pointX, pointY, bands) when it ends, bands being the curve's gain at 32,
 * 64, 125, 250, 500, 1000, 2000, 4000, 8000 and 16000 Hz.
 */
public class EqualizerAddView extends EqualizerShowView {

    /**
     * getBandValues samples in this order, so index 0 of its result is 32 Hz and index 9 is 16000
     * Hz.
     */
    private static final float[] BAND_FREQS = {32, 64, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};

    private OnOrientationListener eqChangeListener;
    /**
     * Index in pointX and pointY of the dot being dragged; -1 when no drag is active or when the
     * touch could not insert a point.
     */
    private int dragIndex = -1;

    public EqualizerAddView(Context context) {
        this(context, null);
    }

    public EqualizerAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEqChangeListener(OnOrientationListener listener) {
        eqChangeListener = listener;
    }

    public void showPoint(float[] x, float[] y, @ColorRes int color) {
        // Copies both arrays so that a caller changing its own arrays later cannot alter the
        // points shown; the curve is not animated.
        showCurve(Arrays.copyOf(x, x.length), Arrays.copyOf(y, y.length), color, false);
    }

    /**
     * Uses the same eased interpolation as the drawn curve. A band between two points gets a
     * blended gain, and a band outside the first or last point gets that point's gain.
     */
    public float[] getBandValues() {
        float[] bands = new float[BAND_FREQS.length];
        for (int i = 0; i < bands.length; i++) {
            bands[i] = gainAt(pointX, pointY, BAND_FREQS[i]);
        }
        return bands;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float freq = pxToFreq(event.getX());
        // The gain is clamped, so a finger dragged above or below the view stops at +12 or -12 dB.
        // The frequency is not clamped here.
        float gain = Math.max(-MAX_GAIN, Math.min(MAX_GAIN, pyToGain(event.getY())));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture once the touch has
                // started.
                getParent().requestDisallowInterceptTouchEvent(true);
                dragIndex = nearestPoint(event.getX(), event.getY());
                // On a miss, a new point is tried. addPoint can still return -1; then the moves
                // are ignored and no onOrientationChanged is sent, although onStart has already
                // fired.
                if (dragIndex < 0) {
                    dragIndex = addPoint(freq, gain);
                }
                if (eqChangeListener != null) {
                    eqChangeListener.onStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragIndex < 0) {
                    break;
                }
                // Works on copies and hands them to setCurve, which replaces the arrays and
                // rebuilds the sampled curve.
                float[] x = pointX.clone();
                float[] y = pointY.clone();
                if (dragIndex > 0 && dragIndex < x.length - 1) {
                    // An inner point stays at least 5% away in frequency from each neighbour; for
                    // example, neighbours at 1000 and 2000 Hz keep it between 1050 and about
                    // 1904.8 Hz. The end points skip this and change only their gain.
                    x[dragIndex] = Math.max(x[dragIndex - 1] * 1.05f, Math.min(x[dragIndex + 1] / 1.05f, freq));
                }
                y[dragIndex] = gain;
                setCurve(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports only when a dot was actually picked or inserted on the down event.
                if (dragIndex >= 0 && eqChangeListener != null) {
                    eqChangeListener.onOrientationChanged(pointX, pointY, getBandValues());
                }
                dragIndex = -1;
                break;
        }
        // Consumes every event, so the view keeps receiving the moves and the up of the gesture.
        return true;
    }

    /**
     * The index of the dot within 24 dp of the touch, or -1.
     */
    private int nearestPoint(float px, float py) {
        // The test is a square of 24 dp on each side of the dot's centre, with both axes checked
        // separately; when dots overlap, the first match in index order wins.
        float slop = 24 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < pointX.length; i++) {
            if (Math.abs(freqToPx(pointX[i]) - px) < slop && Math.abs(gainToPy(pointY[i]) - py) < slop) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inserts a point in frequency order and returns its index; -1 outside the inner range.
     */
    private int addPoint(float freq, float gain) {
        int at = 1;
        // Starts at 1, because no point can go before the first one, and stops at the first
        // existing point at or above freq.
        while (at < pointX.length && pointX[at] < freq) {
            at++;
        }
        // Rejects a frequency at or past the last point, at or below the first, or equal to an
        // existing point. With points {32, 16000}, a touch at 1000 Hz gives at = 1 and becomes the
        // new middle point.
        if (at >= pointX.length || freq <= pointX[0] || freq == pointX[at]) {
            return -1;
        }
        float[] x = new float[pointX.length + 1];
        float[] y = new float[pointY.length + 1];
        System.arraycopy(pointX, 0, x, 0, at);
        System.arraycopy(pointY, 0, y, 0, at);
        x[at] = freq;
        y[at] = gain;
        // Shifts the tail one slot to the right, so the arrays stay sorted by frequency, which
        // gainAt relies on.
        System.arraycopy(pointX, at, x, at + 1, pointX.length - at);
        System.arraycopy(pointY, at, y, at + 1, pointY.length - at);
        setCurve(x, y);
        return at;
    }

    private float pxToFreq(float px) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Inverse of freqToPx: the left padding edge gives 32 Hz, the right edge of the content
        // 16000 Hz, and the halfway point about 716 Hz (32 times the square root of 500).
        return (float) (MIN_FREQ * Math.pow(MAX_FREQ / MIN_FREQ, (px - getPaddingLeft()) / width));
    }

    private float pyToGain(float py) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Inverse of gainToPy: the vertical middle of the content area is 0 dB and each
        // half-height spans 12 dB, so the top padding edge gives +12 and the bottom edge -12.
        return (getPaddingTop() + height / 2 - py) / (height / 2) * MAX_GAIN;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dots use the curve's paint colour. FILL is set every time because the superclass onDraw
        // leaves the style as STROKE or FILL depending on transparency.
        paint.setStyle(Paint.Style.FILL);
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < pointX.length; i++) {
            canvas.drawCircle(freqToPx(pointX[i]), gainToPy(pointY[i]), radius, paint);
        }
    }
}
