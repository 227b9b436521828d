/*
 * Shows the user's EQ presets in a grid, dropping the first four entries of the stored list when
 * it has at least four. onCreateView inflates the layout, then initViews binds the views,
 * highlights whichever of the jazz, vocal or bass labels matches the stored EQ name, and links the
 * grid to the arc and scroll views. Only after that does populatePresets fill the grid, since it
 * needs eqGridView bound. When the adapter reports completion, the list is rebuilt and, if the
 * stored EQ is custom and BLE is connected, its settings go to the headphone again. The close
 * image and the back key both use the activity's back handling.
 */
package com.quavorio.hkheadphone.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.adapter.EqGridAdapter;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.manager.DeviceManager2;
import com.quavorio.hkheadphone.view.CustomScrollView;
import com.quavorio.hkheadphone.view.EqArcView;
import com.quavorio.hkheadphone.view.EqGridView;
import com.quavorio.log.Logger;

import java.util.ArrayList;
import java.util.List;

import app.device.EqModel;
import app.prefs.AppKeys;
import app.prefs.PrefsUtil;

public class EqMoreSettingFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "t";

    private TextView jazzText,vocalText,bassText;
    private ImageView closeImage;
    /**
     * Replaced by the list from DeviceManager2 on every populatePresets call; the empty list only
     * fills the field until then.
     */
    private List<EqModel> presets = new ArrayList<>();
    private EqGridView eqGridView;
    private CustomScrollView scrollView;
    private EqArcView eqArcView;

    private EqGridAdapter eqAdapter;
    /**
     * Filled in initViews from the display metrics.
     */
    private int screenWidth, screenHeight;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_eq_more_setting_new, container, false);
        initBaseView();
        initViews();
        setCloseListener();
        populatePresets();
        FirebaseReporter.reportScreen(getActivity(), "EQ more");
        return rootView;
    }

    private void populatePresets() {

        // Fetched again on every call, including from the completion listener, so the grid is
        // rebuilt from the manager's current list.
        presets = DeviceManager2.getInstance().getEqModelList(context);

        // the first four presets are not shown here
        if (presets != null && presets.size() >= 4) {
            // Removing index 0 four times drops entries 0 to 3, so a list of 6 keeps its former
            // entries 4 and 5; a list of 3 is shown whole.
            for (int i = 0; i < 4; i++) presets.remove(0);
        }

        Logger.d(TAG, "size:" + presets.size());

        eqAdapter = new EqGridAdapter() {
            // the grid holds the list from index 4 on; the adapter deletes by index in the whole list
            @Override
            public void onItemDelete(int deletePosition) {
                // For example, delete on the grid's first item (position 0) asks the adapter to
                // delete index 4, the fifth entry of the full list.
                super.onItemDelete(deletePosition + 4);
            }
        };
        // The listener refills the grid by calling populatePresets, which builds a fresh adapter
        // and registers this same listener on it.
        eqAdapter.setCompleteListener(() -> {
            populatePresets();
            // as in the panel, the chosen EQ goes to the headphone again (off the adapter sends)
            EqModel chosen = DeviceManager2.getInstance().getEqByName(PrefsUtil.getDefaultString(AppKeys.eqNameKey, context, ""), context);
            // Sends only when the stored name resolves to an EQ, that EQ is custom, and the BLE
            // link is up; non-custom EQs are not resent here.
            if (chosen != null && chosen.customEq && BesConnectionManager.getInstance().isBleConnected()) {
                BesEngine.getInstance().reqSetCustomEq(DeviceManager2.getInstance().getEqSettings(chosen));
            }
        });
        eqGridView.setAdapter(eqAdapter);
        eqAdapter.setData(presets, false, false, eqGridView);

    }

    private void initViews() {
        // An empty default means no EQ is stored, and then none of the three labels below is
        // highlighted.
        String eqName = PrefsUtil.getDefaultString(AppKeys.eqNameKey, context,"");
        jazzText = rootView.findViewById(R.id.tv_jazz);
        vocalText = rootView.findViewById(R.id.tv_vocal);
        bassText = rootView.findViewById(R.id.tv_bass);
        // Only the first match is highlighted. Names are compared with the localized strings, so
        // the stored name must equal the current locale's text.
        if (!TextUtils.isEmpty(eqName) && eqName.equals(getResources().getString(R.string.jazz))) {
            jazzText.setBackgroundResource(R.drawable.shape_circle_eq_name_bg_selected);
        } else if (!TextUtils.isEmpty(eqName) && eqName.equals(getResources().getString(R.string.vocal))) {
            vocalText.setBackgroundResource(R.drawable.shape_circle_eq_name_bg_selected);
        } else if (!TextUtils.isEmpty(eqName) && eqName.equals(getResources().getString(R.string.bass))) {
            bassText.setBackgroundResource(R.drawable.shape_circle_eq_name_bg_selected);
        }
        closeImage = rootView.findViewById(R.id.closeImageView);
        eqGridView = rootView.findViewById(R.id.eqGridView);
        scrollView = rootView.findViewById(R.id.scrollview);
        eqArcView = rootView.findViewById(R.id.eqArcView);
        // The grid gets its arc and scroll views here, before populatePresets attaches the
        // adapter.
        eqGridView.setmEqArcView(eqArcView);
        eqGridView.setScrollView(scrollView);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        Logger.d(TAG, "height:" +String.valueOf(screenHeight));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is taken on every resume so that the root view receives the key events the
        // listener below handles.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN calls onBackPressed once per press, not again on key
                // up; other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Logger.d(TAG, "click back");
                    getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeImageView:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Must run after initViews, which binds closeImage.
     */
    private void setCloseListener() {
        closeImage.setOnClickListener(this);
    }
}
