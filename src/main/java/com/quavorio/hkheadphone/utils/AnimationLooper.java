/*
 * Loops a RelativeLayout between two animation resources by passing two message codes back and
 * forth through a Handler: IN applies the in-animation and schedules OUT after DURATION_MS, and
 * OUT does the reverse. setMode posts the first OUT message and so starts the cycle. stop only
 * clears the running flag; the loop ends when the next scheduled message arrives and removes any
 * pending ones.
 */
package com.quavorio.hkheadphone.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

public class AnimationLooper {
    private Context context;
    private RelativeLayout view;
    /**
     * Bound to the main looper, so every clearAnimation and setAnimation call below runs on the UI
     * thread whichever thread calls setMode.
     */
    private AnimationHandler handler = new AnimationHandler(Looper.getMainLooper());
    private final static int MSG_START_IN = 1;
    private final static int MSG_START_OUT = 2;
    private boolean running = true;
    private int inAnimRes;
    private int outAnimRes;
    /**
     * Used both as each animation's length and as the delay before the opposite one, so a 1000 ms
     * in-animation is followed by a 1000 ms out-animation.
     */
    private final int DURATION_MS = 1000;
    private int mode;

    private class AnimationHandler extends Handler {

        public AnimationHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            // After stop, the current message schedules no successor and both codes are purged, so
            // nothing already queued fires later.
            if (!running) {
                handler.removeMessages(MSG_START_IN);
                handler.removeMessages(MSG_START_OUT);
                return;
            }

            switch (msg.what) {
                case MSG_START_IN:
                    view.clearAnimation();
                    view.setAnimation(createInAnimation());
                    handler.sendEmptyMessageDelayed(MSG_START_OUT, DURATION_MS);
                    break;
                case MSG_START_OUT:
                    view.clearAnimation();
                    view.setAnimation(createOutAnimation());
                    handler.sendEmptyMessageDelayed(MSG_START_IN, DURATION_MS);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    public AnimationLooper(Context context, RelativeLayout view, int inAnimRes, int outAnimRes) {
        this.context = context;
        this.view = view;
        this.inAnimRes = inAnimRes;
        this.outAnimRes = outAnimRes;
    }

    private Animation createInAnimation() {
        Animation in = AnimationUtils.loadAnimation(context, inAnimRes);
        in.setDuration(DURATION_MS);
        return in;
    }

    private Animation createOutAnimation() {
        Animation out = AnimationUtils.loadAnimation(context, outAnimRes);
        out.setDuration(DURATION_MS);
        return out;
    }

    public void setMode(int mode) {
        this.mode = mode;
        handler.sendEmptyMessage(MSG_START_OUT);
    }

    public int getMode() {
        return mode;
    }

    public void stop() {
        running = false;
    }
}
