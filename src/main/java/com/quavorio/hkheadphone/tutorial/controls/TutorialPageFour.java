/*
 * Switches the shared tutorial dialog to its fourth page by hiding the page zero to three layouts
 * and showing page four, then wires two ways out. The Next text view is relabelled "got it" and
 * dismisses the dialog directly. A leftward swipe over the page layout calls the dismiss listener
 * instead.
 */
package com.quavorio.hkheadphone.tutorial.controls;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.tutorial.TwsControlsTutorialDialog.DismissListener;

public class TutorialPageFour {
    public static void show(final HomeActivity activity, final Dialog dialog, final DismissListener dismissListener) {
        RelativeLayout rlPageZero = dialog.findViewById(R.id.rlPageZero);
        rlPageZero.setVisibility(View.GONE);
        RelativeLayout rlPageOne = dialog.findViewById(R.id.rlPageOne);
        rlPageOne.setVisibility(View.GONE);
        RelativeLayout rlPageTwo = dialog.findViewById(R.id.rlPageTwo);
        rlPageTwo.setVisibility(View.GONE);
        RelativeLayout rlPageThree = dialog.findViewById(R.id.rlPageThree);
        rlPageThree.setVisibility(View.GONE);

        RelativeLayout rlPageFour = dialog.findViewById(R.id.rlPageFour);
        rlPageFour.setVisibility(View.VISIBLE);
        final TextView textViewNextPageChange = dialog.findViewById(R.id.textViewNext);
        textViewNextPageChange.setVisibility(View.VISIBLE);
        textViewNextPageChange.setText(R.string.got_it);
        textViewNextPageChange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Tracks one horizontal drag: DOWN records the start, MOVE updates the end, and UP tests
        // the distance. Returning true for every event, ACTION_DOWN included, keeps the later MOVE
        // and UP events of the same gesture coming to this listener.
        rlPageFour.setOnTouchListener(new View.OnTouchListener() {
            private float startX = 0;
            private float endX = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        // Resetting endX to startX makes a plain tap with no MOVE event count as
                        // zero distance, so a tap never fires the listener.
                        endX = startX;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        endX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only a leftward drag of more than 25 px counts. For example, a start of
                        // 300 and an end of 260 gives 40 and calls the listener, while a rightward
                        // drag or a 20 px drag does nothing.
                        if ( endX< startX) {
                            if (Math.abs(startX-endX) > 25 ){
                                if(dismissListener!= null)
                                    dismissListener.onDismiss();
                            }
                        }
                        break;
                }
                return true;
            }
        });
    }
}
