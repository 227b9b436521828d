package com.quavorio.hkheadphone.homeui;

import android.app.Activity;
import android.widget.CheckBox;

/**
 * The home screen's control panel (slots A, B and C under the device image), as HomePanelFactory
 * picks it for the product. HomeActivity calls these hooks with the headphone's state; a panel
 * overrides the ones its slots show.
 */
public abstract class HomePanel {

    protected Activity activity;

    protected CheckBox checkBoxB;

    /** The headphone acknowledged a noise-cancelling change. */
    public void onAncAckReceived(boolean v) {
    }

    public boolean isButtonAChecked() {
        return false;
    }

    public void setButtonAChecked(boolean v) {
    }

    public void setButtonCChecked(boolean v) {
    }

    /** 1 dims and disables the controls, 2 enables them. */
    public void setControlState(int deviceState) {
    }

    /** Shows the headphone's noise-cancelling state in slot A. */
    public void updateButtonA(boolean v) {
    }

    public void resetTitle() {
    }

    /** The headphone's listening mode: 0 off, 1 talk-thru, 2 ambient aware. */
    public void setAmbientValue(int v) {
    }
}
