/*
 * Shows one noise-canceling toggle in slot A and hides slot B. A change stores the ANC setting in
 * the shared device status, tells HomeActivity, and locks the box by making it unclickable until
 * onAncAckReceived sets clickability again. Changes made through updateButtonA set the box without
 * the lock and without touching the stored status.
 */
package com.quavorio.hkheadphone.homeui;

import static com.quavorio.log.Logger.log;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.activity.HomeActivity;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.view.CustomFontTextView;

public class NoiseCancelPanel extends HomePanel implements View.OnClickListener {

	private static final String TAG = "b";
	private RelativeLayout layoutA;
	private CheckBox checkBoxA;
	private TextView textViewA;
	private RelativeLayout layoutB;
	private TextView textViewB;

	/**
	 * checkBoxB and activity come from HomePanel; slot B's views are looked up only to hide them.
	 */
	public NoiseCancelPanel(Activity activity) {
		this.activity = activity;
		layoutA = (RelativeLayout) activity.findViewById(R.id.relative_layout_home_a);
		layoutA.setVisibility(View.VISIBLE);
		checkBoxA = (CheckBox) this.activity.findViewById(R.id.check_box_home_a);
		checkBoxA.setBackgroundResource(R.drawable.checkbox_noise_cancel_selector);
		checkBoxA.setVisibility(View.VISIBLE);
		textViewA = (CustomFontTextView) this.activity.findViewById(R.id.text_view_home_a);
		textViewA.setVisibility(View.VISIBLE);
		textViewA.setText(R.string.text_noise_canceling);
		layoutB = (RelativeLayout) this.activity.findViewById(R.id.relative_layout_home_b);
		layoutB.setVisibility(View.GONE);
		checkBoxB = (CheckBox) this.activity.findViewById(R.id.check_box_home_b);
		checkBoxB.setVisibility(View.GONE);
		textViewB = (TextView) this.activity.findViewById(R.id.text_view_home_b);
		textViewB.setVisibility(View.GONE);
	}

	/**
	 * Clickability doubles as the pending flag: while it is false, calls are ignored. Example: a
	 * tap turns the box on, clickable becomes false, true is stored and onAncChanged runs; a
	 * second call before the ack does nothing.
	 */
	private void applyAnc(boolean anc) {
		if(checkBoxA.isClickable()) {
			log(TAG, "setANC");
			checkBoxA.setClickable(false);
			checkBoxA.setChecked(anc);
			BesConnectionManager.getInstance().getDeviceStatus().setAncEnabled(checkBoxA.isChecked());
			if (activity instanceof HomeActivity) {
				((HomeActivity) activity).onAncChanged();
			}
		}
	}

	@Override
	public void onAncAckReceived(boolean v) {
		log(TAG, "on receive, cmd anc ack ");
		// A false ack keeps the box locked.
		checkBoxA.setClickable(v);
	}

	@Override
	public boolean isButtonAChecked() {
		return checkBoxA.isChecked();
	}

	/**
	 * Uses the locked path, so it is dropped while an earlier change still awaits its ack.
	 */
	@Override
	public void setButtonAChecked(boolean v) {
		log(TAG, "setButtonAChecked: " + v);
		applyAnc(v);
	}

	// state 1 dims and disables the controls, state 2 restores them
	@Override
	public void setControlState(int deviceState) {
		if(deviceState == 1) {
			layoutA.setAlpha(0.5f);
			checkBoxA.setAlpha(0.5f);
			textViewA.setAlpha(0.5f);
			checkBoxA.setEnabled(false);
		}
		else if(deviceState == 2) {
			layoutA.setAlpha(1.0f);
			checkBoxA.setAlpha(1.0f);
			textViewA.setAlpha(1.0f);
			checkBoxA.setEnabled(true);
			// setOnClickListener makes a view clickable, so the saved value is put back; otherwise
			// reaching state 2 would release a lock that is still waiting for an ack.
			boolean clickable = checkBoxA.isClickable();
			checkBoxA.setOnClickListener(this);
			checkBoxA.setClickable(clickable);
		}
	}

	@Override
	public void updateButtonA(boolean v) {
		// Skips the lock and the device status; it only mirrors v and passes it to HomeActivity
		// with index 0.
		log(TAG, "updateButtonA: " + v);
		if (checkBoxA != null) {
			checkBoxA.setChecked(v);
			if (activity instanceof HomeActivity) {
				((HomeActivity) activity).updateButtonState(0, v);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.check_box_home_a:
			// The box has already toggled, so isChecked is the requested state.
			applyAnc(checkBoxA.isChecked());
			break;

		default:
			break;
		}
	}

	public NoiseCancelPanel(Activity activity, View view) {
		this.activity = activity;
		layoutA = (RelativeLayout) view.findViewById(R.id.relative_layout_home_a);
		layoutA.setVisibility(View.VISIBLE);
		checkBoxA = (CheckBox) view.findViewById(R.id.check_box_home_a);
		checkBoxA.setBackgroundResource(R.drawable.checkbox_noise_cancel_selector);
		checkBoxA.setVisibility(View.VISIBLE);
		textViewA = (CustomFontTextView) view.findViewById(R.id.text_view_home_a);
		textViewA.setVisibility(View.VISIBLE);
		textViewA.setText(R.string.text_noise_canceling);

		layoutB = (RelativeLayout) view.findViewById(R.id.relative_layout_home_b);
		layoutB.setVisibility(View.GONE);
		checkBoxB = (CheckBox) view.findViewById(R.id.check_box_home_b);
		checkBoxB.setVisibility(View.GONE);
		textViewB = (TextView) view.findViewById(R.id.text_view_home_b);
		textViewB.setVisibility(View.GONE);
	}

	@Override
	public void resetTitle() {
		// Unlike ControlsPanel, this does not call super.resetTitle.
		textViewA.setText(R.string.text_noise_canceling);
	}
}
