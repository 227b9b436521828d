package com.quavorio.hkheadphone.manager;

import android.content.Context;

import com.quavorio.bluetooth.constants.Band;
import com.quavorio.bluetooth.constants.EnumEqCategory;
import com.quavorio.bluetooth.constants.EnumEqPresetIdx;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.data.DeviceProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.device.EqModel;
import app.prefs.PrefsUtil;
import listeningmode.EqSettings;

/**
 * The EQ library. The list always starts with the four presets off, jazz, vocal and bass
 * (indexes 0 to 3, the order of EnumEqPresetIdx), followed by the custom EQs sorted by index.
 * Only the custom EQs are stored, as a JSON array in the default preferences. Every list handed
 * out is a fresh copy, so callers may change it.
 */
public class DeviceManager2 {

    private static final String CUSTOM_EQ_KEY = "custom_eq_list";
    private static final float[] BAND_FREQS = {32, 64, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};
    private static final int PEAK_FILTER = 1;
    private static final float BAND_Q = 1.41f;
    private static final int SAMPLE_RATE_48K = 48;
    private static final int PRESET_COUNT = 4;
    private static final int[] PRESET_NAMES = {R.string.off, R.string.jazz, R.string.vocal, R.string.bass};
    private static final float[][] PRESET_X = {
            {32, 16000},
            {32, 250, 1000, 4000, 16000},
            {32, 250, 1000, 3000, 16000},
            {32, 64, 250, 1000, 16000}};
    private static final float[][] PRESET_Y = {
            {0, 0},
            {3, 1, -1, 2, 3},
            {-2, 0, 3, 3, 0},
            {6, 5, 1, 0, 0}};

    private static DeviceManager2 instance;

    private String selectedName;

    public enum EqDeleteResult {
        DELETED, NOT_FOUND
    }

    public static synchronized DeviceManager2 getInstance() {
        if (instance == null) {
            instance = new DeviceManager2();
        }
        return instance;
    }

    public List<EqModel> getEqList(Context context) {
        List<EqModel> list = new ArrayList<>();
        for (int i = 0; i < PRESET_COUNT; i++) {
            EqModel preset = new EqModel(DeviceProfile.User.getCurrent(), context.getString(PRESET_NAMES[i]));
            preset.id = i;
            preset.index = i;
            preset.setPointX(PRESET_X[i].clone());
            preset.setPointY(PRESET_Y[i].clone());
            list.add(preset);
        }
        list.addAll(loadCustomEqs(context));
        for (EqModel model : list) {
            model.selected = model.eqName.equals(selectedName);
        }
        return list;
    }

    public List<EqModel> getEqModelList(Context context) {
        return getEqList(context);
    }

    /**
     * The list as AppUtils.isDeviceAdded walks it: the same EQ list.
     */
    public List<EqModel> getDeviceList(Context context) {
        return getEqList(context);
    }

    /**
     * The first entry of that name, or null.
     */
    public EqModel getEqByName(String name, Context context) {
        for (EqModel model : getEqList(context)) {
            if (model.eqName.equals(name)) {
                return model;
            }
        }
        return null;
    }

    public EqModel findEq(String name, Context context) {
        return getEqByName(name, context);
    }

    /**
     * Marks the entry of that name as the selected one in the lists handed out from now on.
     */
    public void selectEq(EqModel eqModel) {
        selectedName = eqModel.eqName;
    }

    /**
     * A custom EQ that is already stored (same id) is replaced. Anything else, a new model or one
     * seeded from a preset, is added as a new custom EQ at the end, with the next free id and
     * index.
     */
    public void saveEq(EqModel eqModel, Context context) {
        List<EqModel> customs = loadCustomEqs(context);
        for (int i = 0; i < customs.size(); i++) {
            if (eqModel.customEq && customs.get(i).id == eqModel.id) {
                customs.set(i, eqModel);
                storeCustomEqs(customs, context);
                return;
            }
        }
        int lastId = PRESET_COUNT - 1;
        int lastIndex = PRESET_COUNT - 1;
        for (EqModel model : customs) {
            lastId = Math.max(lastId, model.id);
            lastIndex = Math.max(lastIndex, model.index);
        }
        eqModel.id = lastId + 1;
        eqModel.index = lastIndex + 1;
        eqModel.customEq = true;
        customs.add(eqModel);
        storeCustomEqs(customs, context);
    }

    /**
     * Only custom EQs can be deleted; a preset name gives NOT_FOUND.
     */
    public EqDeleteResult deleteEq(String name, Context context) {
        List<EqModel> customs = loadCustomEqs(context);
        for (int i = 0; i < customs.size(); i++) {
            if (customs.get(i).eqName.equals(name)) {
                customs.remove(i);
                storeCustomEqs(customs, context);
                return EqDeleteResult.DELETED;
            }
        }
        return EqDeleteResult.NOT_FOUND;
    }

    /**
     * The EQ as the headphone takes a user EQ: ten peak filters at 32 Hz to 16 kHz with the
     * model's band gains, in the graphic EQ category.
     */
    public EqSettings buildCustomEq(EqModel eqModel) {
        float[] gains = {eqModel.value32, eqModel.value64, eqModel.value125, eqModel.value250, eqModel.value500,
                eqModel.value1000, eqModel.value2000, eqModel.value4000, eqModel.value8000, eqModel.value16000};
        Band[] bands = new Band[gains.length];
        for (int i = 0; i < gains.length; i++) {
            bands[i] = new Band(PEAK_FILTER, gains[i], BAND_FREQS[i], BAND_Q);
        }
        EqSettings settings = new EqSettings();
        settings.setPresetIndex(EnumEqPresetIdx.USER.ordinal());
        settings.setEqCategory(EnumEqCategory.GRAPHIC_EQ.ordinal());
        settings.setSampleRate(SAMPLE_RATE_48K);
        settings.setBandCount(bands.length);
        settings.setBands(bands);
        return settings;
    }

    public EqSettings getEqSettings(EqModel eqModel) {
        return buildCustomEq(eqModel);
    }

    private List<EqModel> loadCustomEqs(Context context) {
        List<EqModel> customs = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(PrefsUtil.getDefaultString(CUSTOM_EQ_KEY, context, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                EqModel model = new EqModel();
                model.eqName = json.getString("name");
                model.id = json.getInt("id");
                model.index = json.getInt("index");
                model.eqType = json.getInt("type");
                model.customEq = true;
                JSONArray values = json.getJSONArray("values");
                model.value32 = (float) values.getDouble(0);
                model.value64 = (float) values.getDouble(1);
                model.value125 = (float) values.getDouble(2);
                model.value250 = (float) values.getDouble(3);
                model.value500 = (float) values.getDouble(4);
                model.value1000 = (float) values.getDouble(5);
                model.value2000 = (float) values.getDouble(6);
                model.value4000 = (float) values.getDouble(7);
                model.value8000 = (float) values.getDouble(8);
                model.value16000 = (float) values.getDouble(9);
                model.parsePointX(json.getString("pointX"));
                model.parsePointY(json.getString("pointY"));
                customs.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Collections.sort(customs);
        return customs;
    }

    private void storeCustomEqs(List<EqModel> customs, Context context) {
        JSONArray array = new JSONArray();
        try {
            for (EqModel model : customs) {
                JSONObject json = new JSONObject();
                json.put("name", model.eqName);
                json.put("id", model.id);
                json.put("index", model.index);
                json.put("type", model.eqType);
                JSONArray values = new JSONArray();
                for (float value : new float[]{model.value32, model.value64, model.value125, model.value250,
                        model.value500, model.value1000, model.value2000, model.value4000, model.value8000,
                        model.value16000}) {
                    values.put((double) value);
                }
                json.put("values", values);
                json.put("pointX", model.pointXText());
                json.put("pointY", model.pointYText());
                array.put(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PrefsUtil.putDefaultString(CUSTOM_EQ_KEY, array.toString(), context);
    }
}
