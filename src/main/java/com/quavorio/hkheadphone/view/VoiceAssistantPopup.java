/*
 * Full-screen voice assistant tip popup whose title and body depend on the type given at
 * construction: 0 selects the voice-assistant-setting texts and any other value selects the switch
 * tips. The got-it button either reports a stored position to an OnPositionSelectedListener or,
 * when none is set, dismisses the popup. The close arrow always dismisses it.
 */
package com.quavorio.hkheadphone.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.listener.OnPositionSelectedListener;

/**
 * Voice assistant popup
 */
public class VoiceAssistantPopup extends PopupWindow implements View.OnClickListener {

    private Context context;
    private TextView titleView;
    /**
     * Holds the body text view. In initView a parameter with the same name, the inflated root,
     * hides this field, so that method reaches the field through this.contentView.
     */
    private TextView contentView;
    private Button gotItButton;
    private OnPositionSelectedListener listener;
    private int position;

    public VoiceAssistantPopup(Context context, int type) {
        super(context);
        this.context = context;
        initView(context, type);
    }

    /**
     * The listener and position are stored together, and the position is passed back unchanged;
     * for example, setting position 2 makes a got-it tap call onPositionSelected(2).
     */
    public void setPositionSelectedListener(OnPositionSelectedListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // When a listener is set, the popup stays open after the callback.
        if (i == R.id.button_got_it) {
            if (listener != null) {
                listener.onPositionSelected(position);
            } else {
                dismiss();
            }
        } else if (i == R.id.aa_popup_close_arrow) {
            dismiss();
        }
    }

    private void initView(Context context, int type) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_voice_assistant, null, false);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.style_down_to_top);
        titleView = contentView.findViewById(R.id.textPopupTitle);
        this.contentView = contentView.findViewById(R.id.textPopupContent);
        if (type == 0) {
            titleView.setText(R.string.voice_assistant_setting);
            this.contentView.setText(R.string.set_voice_assistant_later_from_setting);
        } else {
            titleView.setText(R.string.switch_popup_tips_title);
            this.contentView.setText(R.string.switch_popup_tips_content);
        }
        // Here contentView is the inflated root, not the field, so the button and the close arrow
        // are looked up in the whole layout.
        gotItButton = contentView.findViewById(R.id.button_got_it);
        gotItButton.setOnClickListener(this);
        contentView.findViewById(R.id.aa_popup_close_arrow).setOnClickListener(this);
    }
}
