/*
 * Animates rings that grow outward from a fixed border circle drawn at the center of the view.
 * start() seeds one ring entry across four parallel lists (three alphas and a radius), and onDraw
 * hands its canvas to drawFrame. drawFrame paints the border and each entry's three rings,
 * advances alpha and radius, and restarts the cycle once the radius reaches maxRadius. While
 * running, each frame requests the next through the overridden invalidate, which only redraws
 * while the window has focus; a focus change requests a redraw again, and stop() clears the lists
 * so only the border remains.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.attr.CircleViewAttrs;
import com.quavorio.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class JblCircleView extends View {
    private static final String TAG = JblCircleView.class.getSimpleName();
    private int baseRadius = 200;
    private int color = getResources().getColor(R.color.white);
    private int circleOffset = 100;
    private int maxRadius = 578;
    private Integer mainRadius = 300;
    private boolean running = true;
    private Paint ringPaint;
    private Paint ringPaint2;
    private Paint ringPaint3;
    private Paint borderPaint;
    private List<Integer> alphaPrimary = new ArrayList<>();
    private List<Integer> alphaSecondary = new ArrayList<>();
    private List<Integer> alphaTertiary = new ArrayList<>();
    private List<Integer> radii = new ArrayList<>();
    private Canvas canvas;
    /**
     * Dividing this by the screen diagonal in inches gives baseRadius, so smaller screens get
     * larger rings.
     */
    private static final float REFERENCE_SIZE = 700.f;
    private boolean fill = false;

    /**
     * Returns the diagonal in inches as the pixel diagonal over densityDpi; for example, 1080x1920
     * at 480 dpi gives about 2203 / 480 ≈ 4.59.
     */
    private float getScreenSizeOfDevice() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return (float) (Math.sqrt(Math.pow(dm.widthPixels, 2) + Math.pow(dm.heightPixels, 2)) / dm.densityDpi);
    }


    public JblCircleView(Context context) {
        this(context, null);
    }

    public JblCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JblCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Logger.d(TAG, "JblCircleView");
        // With the 4.59-inch example this is 700 / 4.59 ≈ 152, truncated to an int; it replaces
        // the field default of 200.
        baseRadius = (int) (REFERENCE_SIZE / getScreenSizeOfDevice());

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint2 = new Paint();
        ringPaint2.setAntiAlias(true);
        ringPaint3 = new Paint();
        ringPaint3.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        final TypedArray a = context.obtainStyledAttributes(
                attrs, CircleViewAttrs.CIRCLE_VIEW, defStyleAttr, 0);

        // Attribute indices 0, 2 and 1 are read as color, maxRadius and circleOffset, each falling
        // back to the current field value when the attribute is not set.
        color = a.getColor(
                0,
                color);
        maxRadius = a.getInt(
                2,
                maxRadius);

        circleOffset = a.getInt(
                1,
                circleOffset);
        a.recycle();

    }

    public boolean isFill() {
        return fill;
    }

    public void setFill(boolean fill) {
        this.fill = fill;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Adds exactly one entry to each of the four lists, starting the alphas at 1 and the radius at
     * baseRadius, so drawFrame's per-index reads stay aligned.
     */
    public void start() {
        Logger.d(TAG, "circle");
        running = true;
        alphaPrimary.add(1);
        alphaSecondary.add(1);
        alphaTertiary.add(1);
        radii.add(baseRadius);
        mainRadius = (getWidth() > getHeight() ? getHeight() : getWidth()) / 2;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Draws into the canvas stored by onDraw, so it relies on an onDraw pass having run first.
     */
    public void drawFrame() {
        ringPaint.setColor(color);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(5.0f);
        ringPaint2.setColor(color);
        ringPaint2.setStyle(Paint.Style.STROKE);
        ringPaint2.setStrokeWidth(5.0f);
        ringPaint3.setColor(color);
        ringPaint3.setStyle(Paint.Style.STROKE);
        ringPaint3.setStrokeWidth(5.0f);
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(18.0f);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, baseRadius + (int) circleOffset, borderPaint);
        // The four lists are read by the same index, so they must always have equal sizes.
        for (int i = 0; i < alphaPrimary.size(); i++) {
            Integer alp = alphaPrimary.get(i);
            ringPaint.setAlpha(alp);
            Integer alps = alphaSecondary.get(i);
            ringPaint2.setAlpha(alps);
            Integer alpt = alphaTertiary.get(i);
            ringPaint3.setAlpha(alpt);
            Integer currentRadius = radii.get(i);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, currentRadius + (int) circleOffset, ringPaint);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, currentRadius + 180 + (int) circleOffset, ringPaint2);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, currentRadius + 320 + (int) circleOffset, ringPaint3);
            // A ring back at baseRadius marks a new cycle and restarts the 148-frame countdown.
            if (currentRadius == baseRadius) {
                frameCountdown = 148;
            }
            // Fade in while the countdown is above 110, fade out afterwards.
            if (--frameCountdown > 110)
            {
                // The countdown runs 147 down to 111 here, which is 37 frames, so phase climbs
                // from 0 to 185; after that it falls by 2 per frame.
                phase = phase + 5;
                if (phase > 0) {
                    alphaPrimary.set(i, phase);
                }
                // The secondary and tertiary alphas trail the primary by 30 and 60, so the outer
                // rings appear later; each is written only while positive and otherwise keeps its
                // last value.
                if (phase - 30 > 0) {
                    alphaSecondary.set(i, phase - 30);
                }
                if (phase - 60 > 0) {
                    alphaTertiary.set(i, phase - 60);
                }
            } else {
                phase = phase - 2;
                if (phase > 0) {
                    alphaPrimary.set(i, phase);
                }
                if (phase - 30 > 0) {
                    alphaSecondary.set(i, phase - 30);
                }
                if (phase - 60 > 0) {
                    alphaTertiary.set(i, phase - 60);
                }
            }
            // Radius grows 3 px per frame, so one cycle lasts about (maxRadius − baseRadius) / 3
            // frames.
            radii.set(i, currentRadius + 3);
        }
        // The cycle restarts with phase 1 rather than 0, so later cycles peak at 186.
        if (radii.size() > 0 && radii.get(radii.size() - 1) >= maxRadius) {
            this.phase = 1;
            alphaPrimary.clear();
            alphaSecondary.clear();
            alphaTertiary.clear();
            radii.clear();
            alphaPrimary.add(1);
            alphaSecondary.add(1);
            alphaTertiary.add(1);
            radii.add(baseRadius);
            ringPaint.reset();
            ringPaint2.reset();
            ringPaint3.reset();
        }
        // This self-requested redraw is what keeps the animation running; once running is false,
        // frames stop being queued.
        if (running) {
            invalidate();
        }
    }
    int phase = 0;
    int frameCountdown = 148;

    /**
     * After this, drawFrame finds empty lists and draws only the border circle; start() must be
     * called again to add a ring.
     */
    public void stop() {
        Logger.d(TAG, "stop");
        ringPaint.reset();
        ringPaint2.reset();
        ringPaint3.reset();
        alphaPrimary.clear();
        alphaSecondary.clear();
        alphaTertiary.clear();
        radii.clear();
        phase = 0;
        mainRadius = 300;
        running = false;
    }

    /**
     * Sets the radius at which the ring cycle restarts, not the view's width.
     */
    public void setWidth(int width) {
        this.maxRadius = width;
    }

    /**
     * While the window lacks focus, redraw requests are dropped, which pauses the animation loop.
     */
    @Override
    public void invalidate() {
        if (hasWindowFocus()) {
            super.invalidate();
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        this.canvas = canvas;
        drawFrame();
    }

    /**
     * Requests a redraw so the loop resumes once focus returns.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Logger.d(TAG, "onWindowFocusChanged");
        mainRadius = (getWidth() > getHeight() ? getHeight() : getWidth()) / 2;
        invalidate();
    }
}
