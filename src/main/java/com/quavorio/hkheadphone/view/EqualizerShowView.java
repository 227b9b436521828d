package com.quavorio.hkheadphone.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.device.BandLevels;

/**
 * Draws an EQ curve through its points: x in Hz on a log scale from 32 to 16000, y in dB from
 * -12 at the bottom to +12 at the top. Between two points the curve eases in and out; before the
 * first and after the last point it stays flat. A transparent curve is drawn as a pale filled area
 * under it, the other kind as a line. Each sample of the curve is a BandLevels with the frequency
 * as low and the gain as mid.
 */
public class EqualizerShowView extends View {

    protected static final float MIN_FREQ = 32;
    protected static final float MAX_FREQ = 16000;
    protected static final float MAX_GAIN = 12;
    private static final int SAMPLES = 100;

    protected float[] pointX = {32, 16000};
    protected float[] pointY = {0, 0};
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<BandLevels> curvePoints = new ArrayList<>();
    private boolean curveTransparent;
    private float translateX;
    private float shownPart = 1f;

    public EqualizerShowView(Context context) {
        this(context, null);
    }

    public EqualizerShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setIsCurveTransparent(boolean transparent) {
        curveTransparent = transparent;
        invalidate();
    }

    /**
     * With animate the curve is drawn from left to right over 400 ms.
     */
    public void showCurve(float[] x, float[] y, @ColorRes int color, boolean animate) {
        paint.setColor(ContextCompat.getColor(getContext(), color));
        setCurve(x, y);
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(400);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    shownPart = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }
    }

    public void clearCurve() {
        curvePoints.clear();
        invalidate();
    }

    public List<BandLevels> buildCurvePoints(float[] x, float[] y) {
        List<BandLevels> points = new ArrayList<>();
        for (int i = 0; i <= SAMPLES; i++) {
            float freq = (float) (MIN_FREQ * Math.pow(MAX_FREQ / MIN_FREQ, (double) i / SAMPLES));
            BandLevels point = new BandLevels();
            point.setLow(freq);
            point.setMid(gainAt(x, y, freq));
            points.add(point);
        }
        return points;
    }

    /**
     * Adds the samples to the part of the curve drawn so far (since clearCurve).
     */
    public void drawCurvePoints(List<BandLevels> points, @ColorRes int color, boolean animate) {
        paint.setColor(ContextCompat.getColor(getContext(), color));
        curvePoints.addAll(points);
        shownPart = 1f;
        invalidate();
    }

    /**
     * Shifts the drawn curve sideways inside the view.
     */
    public void setTranslateX(float translateX) {
        this.translateX = translateX;
        invalidate();
    }

    protected void setCurve(float[] x, float[] y) {
        pointX = x;
        pointY = y;
        curvePoints.clear();
        curvePoints.addAll(buildCurvePoints(x, y));
        shownPart = 1f;
        invalidate();
    }

    /**
     * The curve's gain at freq. x must be ascending.
     */
    protected static float gainAt(float[] x, float[] y, float freq) {
        if (freq <= x[0]) {
            return y[0];
        }
        for (int i = 0; i < x.length - 1; i++) {
            if (freq <= x[i + 1]) {
                double t = Math.log(freq / x[i]) / Math.log(x[i + 1] / x[i]);
                return (float) (y[i] + (y[i + 1] - y[i]) * (1 - Math.cos(Math.PI * t)) / 2);
            }
        }
        return y[y.length - 1];
    }

    protected float freqToPx(float freq) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + width * (float) (Math.log(freq / MIN_FREQ) / Math.log(MAX_FREQ / MIN_FREQ));
    }

    protected float gainToPy(float gain) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + height / 2 - gain / MAX_GAIN * height / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = (int) (curvePoints.size() * shownPart);
        if (count < 2) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float px = freqToPx(curvePoints.get(i).getLow());
            float py = gainToPy(curvePoints.get(i).getMid());
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        int color = paint.getColor();
        canvas.save();
        canvas.translate(translateX, 0);
        if (curveTransparent) {
            path.lineTo(freqToPx(curvePoints.get(count - 1).getLow()), getHeight());
            path.lineTo(freqToPx(curvePoints.get(0).getLow()), getHeight());
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(64);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        canvas.drawPath(path, paint);
        paint.setColor(color);
        canvas.restore();
    }
}
