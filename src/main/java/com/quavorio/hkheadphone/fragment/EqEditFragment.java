package com.quavorio.hkheadphone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.firebase.FirebaseReporter;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.listener.OnDeviceStateListener;
import com.quavorio.hkheadphone.listener.OnOrientationListener;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.manager.DeviceManager2;
import com.quavorio.hkheadphone.view.EqualizerAddView;

import app.device.EqModel;
import app.prefs.AppKeys;
import app.prefs.PrefsUtil;

/**
 * The EQ editor, opened over the EQ panel by EqSettingUiManager.showEditDialog. IS_ADD makes a new
 * custom EQ, flat or, with EQ_MODEL (a preset), starting from that curve; otherwise EQ_MODEL is
 * the custom EQ edited. The points are dragged on the curve. OK saves the EQ in the library under
 * the name typed, makes it the chosen EQ, sends it to the headphone and tells the listener
 * (added false: edited in place, true: the list gained one). Leaving goes back through the
 * host, which gives the panel its touch back.
 */
public class EqEditFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "EqEditFragment";

    private OnDeviceStateListener listener;
    private boolean isAdd;
    private EqModel eqModel;
    private EditText nameEdit;
    private EqualizerAddView equalizerView;

    public void setOnDeviceStateListener(OnDeviceStateListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_eq_custom, container, false);
        initBaseView();
        isAdd = getArguments().getBoolean("IS_ADD");
        EqModel given = (EqModel) getArguments().getSerializable("EQ_MODEL");
        eqModel = given != null ? given.clone() : new EqModel();
        eqModel.customEq = !isAdd;
        if (isAdd) {
            int customCount = DeviceManager2.getInstance().getEqList(context).size() - 4;
            eqModel.eqName = getString(R.string.eq_custom_name, customCount + 1);
        }
        nameEdit = rootView.findViewById(R.id.eqNameEdit);
        nameEdit.setText(eqModel.eqName);
        equalizerView = rootView.findViewById(R.id.equalizerView);
        equalizerView.showPoint(eqModel.getPointX(), eqModel.getPointY(), R.color.white);
        setBands(equalizerView.getBandValues());
        equalizerView.setOnEqChangeListener(new OnOrientationListener() {
            @Override
            public void onOrientationChanged(float[] pointX, float[] pointY, float[] bands) {
                eqModel.setPointX(pointX.clone());
                eqModel.setPointY(pointY.clone());
                setBands(bands);
            }

            @Override
            public void onStart() {
            }
        });
        rootView.findViewById(R.id.closeImageView).setOnClickListener(this);
        rootView.findViewById(R.id.addEqOkImage).setOnClickListener(this);
        FirebaseReporter.reportScreen(getActivity(), FirebaseReporter.editEq);
        return rootView;
    }

    /** The gains at 32 Hz to 16 kHz. */
    private void setBands(float[] bands) {
        eqModel.value32 = bands[0];
        eqModel.value64 = bands[1];
        eqModel.value125 = bands[2];
        eqModel.value250 = bands[3];
        eqModel.value500 = bands[4];
        eqModel.value1000 = bands[5];
        eqModel.value2000 = bands[6];
        eqModel.value4000 = bands[7];
        eqModel.value8000 = bands[8];
        eqModel.value16000 = bands[9];
    }

    private void save() {
        String name = nameEdit.getText().toString().trim();
        if (!name.isEmpty()) {
            eqModel.eqName = name;
        }
        DeviceManager2.getInstance().saveEq(eqModel, context);
        PrefsUtil.putDefaultString(AppKeys.eqNameKey, eqModel.eqName, context);
        PrefsUtil.putDefaultString(AppKeys.eqNameExclusiveOffKey, eqModel.eqName, context);
        if (BesConnectionManager.getInstance().isBleConnected()) {
            BesEngine.getInstance().reqSetCustomEq(DeviceManager2.getInstance().buildCustomEq(eqModel));
        }
        if (listener != null) {
            listener.onEqSaved(eqModel, isAdd);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addEqOkImage) {
            save();
        }
        getActivity().onBackPressed();
    }
}
