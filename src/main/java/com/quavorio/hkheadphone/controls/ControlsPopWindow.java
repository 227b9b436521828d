/*
 * Shows a full-screen popup where the user picks the touch-panel swipe action, either for a
 * forward swipe (type 0: none, TalkThru or ambient aware) or for forward/backward swipes (any
 * other type: none or volume). Callers build it with a dismiss listener, then call updateForType
 * to set the title, the visible rows and the orange highlight from the stored preference before
 * showing it. A row tap writes the choice back to the same preference key, sends the matching
 * ConnectedDevice command through BesEngine, moves the highlight and reports the row's label to
 * the selection listener.
 */
package com.quavorio.hkheadphone.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.hkheadphone.R;
import com.quavorio.log.Logger;

import app.prefs.PrefsUtil;
import listeningmode.ConnectedDevice;
import listeningmode.SwipeAction;
import listeningmode.SwipeGesture;
import listeningmode.SwitchState;

/**
 * Acts as its own click listener for the three rows and the close arrow, and onClick dispatches on
 * the view id.
 */
public class ControlsPopWindow extends PopupWindow implements View.OnClickListener {

    private TextView titleView;
    private TextView selectionOneView, selectionTwoView, selectionThreeView;
    private View selectionThreeDivider;
    private PopupWindow.OnDismissListener dismissListener;
    private OnSelectionListener selectionListener;
    /**
     * Set by updateForType: 0 selects the forward-swipe mode and any other value the
     * forward/backward mode; onClick branches on it.
     */
    private int popupType;
    /**
     * Read by sendPendingCommand when it runs, not when it is posted, so it must be assigned
     * before each post.
     */
    private ConnectedDevice pendingCommand;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * popup.
     */
    private Handler handler = new Handler();
    /**
     * Posted from onClick in forward-swipe mode, so the command reaches BesEngine after the click
     * handler returns rather than inside it.
     */
    Runnable sendPendingCommand = new Runnable() {
        @Override
        public void run() {
            BesEngine.getInstance().setTouchPanelStatus(pendingCommand);
        }
    };
    private Context context;

    /**
     * The listener is stored and called from the close-arrow branch of onClick; context is kept
     * for the preference and colour work done after construction.
     */
    public ControlsPopWindow(Context context, PopupWindow.OnDismissListener dismissListener) {
        super(context);

        this.dismissListener = dismissListener;
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_controls, null, false);
        setContentView(view);
        // A transparent background with match-parent width and height makes the popup cover the
        // whole window, and focusable lets it take focus from the window below.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);


        setAnimationStyle(R.style.style_down_to_top_controls);

        titleView = view.findViewById(R.id.textPopupTitle);
        selectionOneView = view.findViewById(R.id.textPopupSelectionOne);
        selectionOneView.setOnClickListener(this);
        selectionTwoView = view.findViewById(R.id.textPopupSelectionTwo);
        selectionTwoView.setOnClickListener(this);
        selectionThreeDivider = view.findViewById(R.id.selectionThreeLine);
        selectionThreeView = view.findViewById(R.id.textPopupSelectionThree);
        selectionThreeView.setOnClickListener(this);
        View closeView = view.findViewById(R.id.aa_popup_close_arrow);
        closeView.setOnClickListener(this);


    }


    /**
     * Call this before showing the popup, or the rows keep the text and colours of the previous
     * call. All rows are first reset to grey, so at most one ends up orange.
     */
    public void updateForType(int type) {
        Logger.debug("ControlsPopWindow", "type1:" + type);
        String leftForwardValue = PrefsUtil.getDefaultString("controls_swipe_left_forward_value", context, "None");
        String forwardBackwardValue = PrefsUtil.getDefaultString("controls_swipe_forward_backward_value", context, "None");
        this.popupType = type;
        selectionOneView.setTextColor(context.getResources().getColor(R.color.gray_4C596B));
        selectionTwoView.setTextColor(context.getResources().getColor(R.color.gray_4C596B));
        selectionThreeView.setTextColor(context.getResources().getColor(R.color.gray_4C596B));
        // Forward-swipe mode shows three rows; e.g. a stored "TalkThru" turns selection two
        // orange, while a value that matches none of the three strings leaves every row grey.
        if (type == 0) {
            titleView.setText(R.string.swipe_forward);
            selectionOneView.setText(R.string.none);
            selectionTwoView.setText(R.string.talkthru);
            selectionThreeDivider.setVisibility(View.VISIBLE);
            selectionThreeView.setVisibility(View.VISIBLE);
            selectionThreeView.setText(R.string.ambientAware);
            if (leftForwardValue.equals("None")) {
                selectionOneView.setTextColor(context.getResources().getColor(R.color.orange));
            } else if (leftForwardValue.equals("TalkThru")) {
                selectionTwoView.setTextColor(context.getResources().getColor(R.color.orange));
            } else if (leftForwardValue.equals("ambient_aware")) {
                selectionThreeView.setTextColor(context.getResources().getColor(R.color.orange));
            }
        } else {
            // Forward/backward mode hides the third row and its divider; any stored value other
            // than "None", such as the "volume_up_down" written by onClick, highlights selection
            // two.
            titleView.setText(R.string.swipe_forward_or_backward);
            selectionOneView.setText(R.string.none);
            selectionTwoView.setText(R.string.controls_swipe_forward_backward_vol);
            selectionThreeDivider.setVisibility(View.GONE);
            selectionThreeView.setVisibility(View.GONE);
            if (forwardBackwardValue.equals("None")) {
                selectionOneView.setTextColor(context.getResources().getColor(R.color.orange));
            } else {
                selectionTwoView.setTextColor(context.getResources().getColor(R.color.orange));
            }
        }
    }

    /**
     * Each row case saves the choice, sends the device command, recolours the rows and passes the
     * row's displayed label, not the stored preference string, to the selection listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textPopupSelectionOne:
                // In forward-swipe mode the command is stored in the field and posted, so
                // sendPendingCommand picks it up when it runs.
                if (popupType == 0) {
                    PrefsUtil.putDefaultString("controls_swipe_left_forward_value", "None", context);
                    pendingCommand = new ConnectedDevice(SwitchState.OFF, SwipeGesture.LEFT_SWIPE_FORWARD, SwipeAction.DEFAULT);
                    handler.post(sendPendingCommand);
                } else {
                    PrefsUtil.putDefaultString("controls_swipe_forward_backward_value", "None", context);
                    // This local shadows the field, so the forward and then the backward command
                    // go to BesEngine directly and synchronously, without sendPendingCommand.
                    ConnectedDevice pendingCommand = new ConnectedDevice(SwitchState.OFF, SwipeGesture.RIGHT_SWIPE_FORWARD, SwipeAction.DEFAULT);
                    BesEngine.getInstance().setTouchPanelStatus(pendingCommand);

                    pendingCommand = new ConnectedDevice(SwitchState.OFF, SwipeGesture.RIGHT_SWIPE_BACKWARD, SwipeAction.DEFAULT);
                    BesEngine.getInstance().setTouchPanelStatus(pendingCommand);
                }
                selectionOneView.setTextColor(context.getResources().getColor(R.color.orange));
                selectionTwoView.setTextColor(context.getResources().getColor(R.color.gray_4C596B));
                selectionThreeView.setTextColor(context.getResources().getColor(R.color.gray_4C596B));
                if (selectionListener != null) {
                    selectionListener.onSelected(selectionOneView.getText().toString());
                }
                break;
            case R.id.textPopupSelectionTwo:
                if (popupType == 0) {
                    PrefsUtil.putDefaultString("controls_swipe_left_forward_value", "TalkThru", context);
                    pendingCommand = new ConnectedDevice(SwitchState.ON, SwipeGesture.LEFT_SWIPE_FORWARD, SwipeAction.TALK_THRU);
                    handler.post(sendPendingCommand);
                } else {
                    // E.g. in forward/backward mode this stores "volume_up_down" and sends
                    // RIGHT_SWIPE_FORWARD with VOLUME_UP, then RIGHT_SWIPE_BACKWARD with
                    // VOLUME_DOWN.
                    PrefsUtil.putDefaultString("controls_swipe_forward_backward_value", "volume_up_down", context);
                    ConnectedDevice pendingCommand = new ConnectedDevice(SwitchState.ON, SwipeGesture.RIGHT_SWIPE_FORWARD, SwipeAction.VOLUME_UP);
                    BesEngine.getInstance().setTouchPanelStatus(pendingCommand);

                    pendingCommand = new ConnectedDevice(SwitchState.ON, SwipeGesture.RIGHT_SWIPE_BACKWARD, SwipeAction.VOLUME_DOWN);
                    BesEngine.getInstance().setTouchPanelStatus(pendingCommand);
                }
                selectionOneView.setTextColor(context.getResources().getColor(R.color.gray_4C596B));
                selectionTwoView.setTextColor(context.getResources().getColor(R.color.orange));
                selectionThreeView.setTextColor(context.getResources().getColor(R.color.gray_4C596B));
                if (selectionListener != null) {
                    selectionListener.onSelected(selectionTwoView.getText().toString());
                }
                break;
            case R.id.textPopupSelectionThree:
                // The third row is visible only in forward-swipe mode, where it stores
                // "ambient_aware" and queues an AMBIENT_AWARE command.
                if (popupType == 0) {
                    PrefsUtil.putDefaultString("controls_swipe_left_forward_value", "ambient_aware", context);
                    pendingCommand = new ConnectedDevice(SwitchState.ON, SwipeGesture.LEFT_SWIPE_FORWARD, SwipeAction.AMBIENT_AWARE);
                }
                handler.post(sendPendingCommand);
                selectionOneView.setTextColor(context.getResources().getColor(R.color.gray_4C596B));
                selectionTwoView.setTextColor(context.getResources().getColor(R.color.gray_4C596B));
                selectionThreeView.setTextColor(context.getResources().getColor(R.color.orange));
                if (selectionListener != null) {
                    selectionListener.onSelected(selectionThreeView.getText().toString());
                }
                break;
            // The dismiss listener is called before the popup closes itself.
            case R.id.aa_popup_close_arrow:
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    ControlsPopWindow.this.dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void setSelectionListener(OnSelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * Receives the label text of the tapped row as it appears on screen.
     */
    public interface OnSelectionListener {
        void onSelected(String selection);
    }

}
