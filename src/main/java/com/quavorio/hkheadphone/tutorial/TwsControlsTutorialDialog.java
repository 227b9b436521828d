/*
 * A TWS controls tutorial dialog whose next text opens the first page through TutorialPageOne. Its
 * two helper methods hand later steps to TutorialPageFour and TutorialPageTwo. Both constructors
 * wire the skip button, and the skip button is made visible only when the TWS tutorial has been
 * seen before. Only the constructor that takes a DismissListener passes the final dismissal on to
 * its caller.
 */
package com.quavorio.hkheadphone.tutorial;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.controls.ControlsDialog;
import com.quavorio.hkheadphone.tutorial.controls.TutorialPageFour;
import com.quavorio.hkheadphone.tutorial.controls.TutorialPageOne;
import com.quavorio.hkheadphone.tutorial.controls.TutorialPageTwo;
import app.prefs.PrefsUtil;

public class TwsControlsTutorialDialog extends BaseTutorialDialog {

    private DismissListener dismissListener;

    /**
     * The listener may be null, which the dismiss handler checks before calling it.
     */
    public TwsControlsTutorialDialog(final HomeActivity activity, DismissListener dismissListener) {
        super(activity, R.layout.dialog_tws_controls_tutorial);
        this.dismissListener = dismissListener;
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The pages dismiss and show the dialog again between the tutorial's steps; only
                // the last dismiss, after which it stays closed, is passed on.
                if (!isShowing() && TwsControlsTutorialDialog.this.dismissListener != null) {
                    TwsControlsTutorialDialog.this.dismissListener.onDismiss();
                }
            }
        });
        findViewById(R.id.textViewNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TutorialPageOne.show(activity, TwsControlsTutorialDialog.this);
            }
        });
        TutorialViews.setSkipButtonListener(activity, this);
        // The skip button is only ever switched on here; otherwise it keeps the visibility the
        // layout gives it.
        if (PrefsUtil.getDefaultBoolean("is_tutorial_tws_showed", activity.getApplicationContext())) {
            TutorialViews.setSkipButtonVisible(this, true);
        }
    }

    /**
     * Same setup with no dismiss listener, so closing the dialog notifies no caller.
     */
    public TwsControlsTutorialDialog(final HomeActivity activity) {
        super(activity, R.layout.dialog_tws_controls_tutorial);
        findViewById(R.id.textViewNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TutorialPageOne.show(activity, TwsControlsTutorialDialog.this);
            }
        });
        TutorialViews.setSkipButtonListener(activity, this);
        if (PrefsUtil.getDefaultBoolean("is_tutorial_tws_showed", activity.getApplicationContext())) {
            TutorialViews.setSkipButtonVisible(this, true);
        }
    }

    /**
     * Forwards to TutorialPageFour with the dialog passed in, which need not be this one.
     */
    public void showControlsPage(HomeActivity activity, Dialog dialog, DismissListener dismissListener) {
        TutorialPageFour.show(activity, dialog, dismissListener);
    }


    public void showControlsButtons(HomeActivity activity, int pageIndex,
                                    TextView nextTextView,
                                    ControlsDialog controlsDialog,
                                    TwsControlsTutorialDialog tws_dialog,
                                    DismissListener dismissListener) {
        // Forwards to TutorialPageTwo with this dialog, the page index, the next text view, the
        // controls dialog and the listener.
        TutorialPageTwo.show(activity, this, pageIndex, nextTextView, controlsDialog, dismissListener);
    }

    /**
     * Called once the dialog has been dismissed and is no longer showing.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
