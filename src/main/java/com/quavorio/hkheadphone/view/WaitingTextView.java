/*
 * A text view that cycles its text through one, two and three dots every 400 ms. A DotHandler
 * posts a self-repeating message; detaching removes all messages, and attaching restarts the loop
 * if none is queued.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class WaitingTextView extends AppCompatTextView {
    String label;
    /**
     * Counts 1, 2, 3 and then wraps to 1, choosing how many dots are shown.
     */
    int dotCount = 1;
    /**
     * Created only by the two-argument constructor; with the one-argument constructor it stays
     * null and the text never animates.
     */
    private DotHandler handler;

    public WaitingTextView(Context context) {
        super(context);
    }

    public WaitingTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handler = new DotHandler();
        // Starts the loop at construction, before the view is attached.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hasMessages check stops a second loop from starting while the constructor's message
        // is still queued.
        if (handler != null && !handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (handler != null) {
            // Removing everything ends the loop; onAttachedToWindow starts it again.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }

    class DotHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // Example: dotCount 1 shows ".", 2 shows "..", and 3 shows "..." and resets to 1.
            if (dotCount % 3 == 1) {
                setText(".");
                dotCount++;
            } else if (dotCount % 3 == 2) {
                setText("..");
                dotCount++;
            } else {
                setText("...");
                dotCount = 1;
            }
            // Reposts the same what value, so the loop runs until onDetachedFromWindow removes it.
            DotHandler.this.sendEmptyMessageDelayed(what, 400);
        }
    }
}
