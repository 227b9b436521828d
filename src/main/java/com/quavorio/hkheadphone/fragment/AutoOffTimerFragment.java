/*
 * Lets the user pick an auto-off time of 5, 10 or 30 minutes or never, keeping the choice in
 * default preferences and sending it to the headset through BesEngine. On view creation
 * updateSelection reads the stored flag and minutes and puts a check mark on one row; a tap writes
 * the preferences, moves the check mark and issues reqSetAutoOff. Every select method, including
 * the one run while restoring, calls the TimerChangeListener, so a listener set before the view is
 * created also hears the restored choice.
 */
package com.quavorio.hkheadphone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.prefs.PrefsUtil;
import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;

public class AutoOffTimerFragment extends BaseFragment implements View.OnClickListener {

    private ImageView fiveCheck;
    private ImageView tenCheck;
    private ImageView thirtyCheck;
    private ImageView neverCheck;

    private int connectionStatus;

    private TimerChangeListener timerListener;

    /**
     * Each select method shows only its own check image and hides the other three, so at most one
     * row looks selected; the selected image resource is set again on every call.
     */
    private void selectFiveMinutes() {
        fiveCheck.setVisibility(View.VISIBLE);
        tenCheck.setVisibility(View.GONE);
        thirtyCheck.setVisibility(View.GONE);
        neverCheck.setVisibility(View.GONE);
        fiveCheck.setImageResource(R.mipmap.button_icon_selected);
        if (timerListener != null) {
            timerListener.onTimerSelected();
        }
    }

    private void selectNever() {
        fiveCheck.setVisibility(View.GONE);
        tenCheck.setVisibility(View.GONE);
        thirtyCheck.setVisibility(View.GONE);
        neverCheck.setVisibility(View.VISIBLE);
        neverCheck.setImageResource(R.mipmap.button_icon_selected);
        if (timerListener != null) {
            timerListener.onTimerSelected();
        }
    }

    private void selectTenMinutes() {
        fiveCheck.setVisibility(View.GONE);
        tenCheck.setVisibility(View.VISIBLE);
        thirtyCheck.setVisibility(View.GONE);
        neverCheck.setVisibility(View.GONE);
        tenCheck.setImageResource(R.mipmap.button_icon_selected);
        if (timerListener != null) {
            timerListener.onTimerSelected();
        }
    }

    private void selectThirtyMinutes() {
        fiveCheck.setVisibility(View.GONE);
        tenCheck.setVisibility(View.GONE);
        thirtyCheck.setVisibility(View.VISIBLE);
        neverCheck.setVisibility(View.GONE);
        thirtyCheck.setImageResource(R.mipmap.button_icon_selected);
        if (timerListener != null) {
            timerListener.onTimerSelected();
        }
    }

    /**
     * The minutes string matters only when AutoOffTimerENABLE is true. With the flag true and "10"
     * stored, selectTenMinutes runs; with the flag true and a value matching none of the three,
     * such as the default "0", no select method runs, the check images keep their layout
     * visibility and the listener is not called. A false flag shows Never.
     */
    private void updateSelection() {
        String autotimer = PrefsUtil.getDefaultString("AutoOffTimer", getActivity(), "0");
        if (PrefsUtil.getDefaultBoolean("AutoOffTimerENABLE", getActivity()) == true) {
            if (autotimer.equals("5")) {
                selectFiveMinutes();
            } else if (autotimer.equals("10")) {
                selectTenMinutes();
            } else if (autotimer.equals("30")) {
                selectThirtyMinutes();
            }
        } else {
            selectNever();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_auto_off_timer, container, false);
        fiveCheck = rootView.findViewById(R.id.iv_check_five);
        tenCheck = rootView.findViewById(R.id.iv_check_ten);
        thirtyCheck = rootView.findViewById(R.id.iv_check_thirty);
        neverCheck = rootView.findViewById(R.id.iv_check_never);

        rootView.findViewById(R.id.image_view_back).setOnClickListener(this);
        rootView.findViewById(R.id.fiveminutesLayout).setOnClickListener(this);
        rootView.findViewById(R.id.tenminutesLayout).setOnClickListener(this);
        rootView.findViewById(R.id.thirtyminutesLayout).setOnClickListener(this);
        rootView.findViewById(R.id.neverLayout).setOnClickListener(this);
        connectionStatus = PrefsUtil.getDefaultInt("key_connection_status", getActivity());

        TextView tv_five = rootView.findViewById(R.id.tv_five);
        TextView tv_ten = rootView.findViewById(R.id.tv_ten);
        TextView tv_thirty = rootView.findViewById(R.id.tv_thirty);

        // Each label joins a number with the localized minute suffix; getString needs an attached
        // context, hence the activity check.
        if (getActivity() != null) {
            tv_five.setText("5" + getString(R.string.min));
            tv_ten.setText("10" + getString(R.string.min));
            tv_thirty.setText("30" + getString(R.string.min));
        }

        // Runs only after all four check images are looked up, since every select method touches
        // each of them.
        updateSelection();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseReporter.reportScreen(getActivity(), "Auto off");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_view_back:
                getActivity().onBackPressed();
                break;
            case R.id.fiveminutesLayout:
                // Preferences are written before the UI and engine calls, so a rebuilt view
                // restores the same option; the engine receives the same minute count as the
                // stored string.
                PrefsUtil.putDefaultBoolean("AutoOffTimerENABLE", true, getActivity());
                PrefsUtil.putDefaultString("AutoOffTimer", "5", getActivity());
                selectFiveMinutes();
                BesEngine.getInstance().reqSetAutoOff(true, 5);
                break;
            case R.id.tenminutesLayout:
                PrefsUtil.putDefaultBoolean("AutoOffTimerENABLE", true, getActivity());
                PrefsUtil.putDefaultString("AutoOffTimer", "10", getActivity());
                selectTenMinutes();
                BesEngine.getInstance().reqSetAutoOff(true, 10);
                break;
            case R.id.thirtyminutesLayout:
                PrefsUtil.putDefaultBoolean("AutoOffTimerENABLE", true, getActivity());
                PrefsUtil.putDefaultString("AutoOffTimer", "30", getActivity());
                selectThirtyMinutes();
                BesEngine.getInstance().reqSetAutoOff(true, 30);
                break;
            case R.id.neverLayout:
                // Only the enable flag is cleared; the stored minutes stay as they were and
                // updateSelection ignores them until a timed option is picked again. The engine
                // call passes false together with a minute value of 30.
                PrefsUtil.putDefaultBoolean("AutoOffTimerENABLE", false, getActivity());
                selectNever();
                BesEngine.getInstance().reqSetAutoOff(false, 30);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setTimerListener(TimerChangeListener timerListener) {
        this.timerListener = timerListener;
    }

    /**
     * Implemented by whoever calls setTimerListener; it learns that a row became selected but not
     * which one.
     */
    public interface TimerChangeListener {
        void onTimerSelected();
    }
}
