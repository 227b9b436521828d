/*
 * Inflates the turn-on-Bluetooth layout and prepares a BluetoothTipPopup whose dismissal hides the
 * blur view behind it. The popup is created in onCreateView and dismissed in onPause, so onPause
 * depends on the view having been created first.
 */
package com.quavorio.hkheadphone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.view.BlurringView;
import com.quavorio.hkheadphone.view.BluetoothTipPopup;

public class TurnOnBluetoothFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "y";
    private View splashLayout;
    private BluetoothTipPopup turnOnPopup;
    private BlurringView blurView;
    private TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_turn_on_bt, container, false);
        splashLayout = rootView.findViewById(R.id.relative_layout_splash_turn_on_bt);
        blurView = (BlurringView) rootView.findViewById(R.id.view_blur);
        // A new popup is made on each view creation, bound to the host activity; the field holds
        // only the latest one.
        turnOnPopup = new BluetoothTipPopup(getActivity());
        turnOnPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // blurView comes from findViewById and is null if the layout lacks that id.
                if (blurView != null) {
                    blurView.setVisibility(View.GONE);
                }
            }
        });

        return rootView;
    }
    @Override
    public void onPause() {
        super.onPause();
        turnOnPopup.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Every id falls through to the default branch, so taps routed here have no effect.
        switch (v.getId()) {
            default:
                break;
        }
    }

}
