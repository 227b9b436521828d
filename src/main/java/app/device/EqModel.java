/*
 * Describes one equalizer preset: a name, type, id and sort index, ten band values named from 32
 * to 16000, and a curve held as separate arrays of x and y points. The point arrays start as the
 * flat two-point curve {32, 16000} and {0, 0}, and they round-trip as comma-joined text through
 * pointXText and pointYText and through parsePointX and parsePointY. clone copies every field into
 * a new instance with its own point arrays, and compareTo orders presets by index.
 */
package app.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quavorio.hkheadphone.data.DeviceProfile;

import java.io.Serializable;
import java.util.Arrays;

public class EqModel implements Serializable, Comparable<EqModel> {

    public static final String SEPARATOR = ",";
    public String eqName = "";
    public int eqType;
    public int id, index;
    public float value32;
    public float value64;
    public float value125;
    public float value250;
    public float value500;
    public float value1000;
    public float value2000;
    public float value4000;
    public float value8000;
    public float value16000;
    private float[] pointX;
    private float[] pointY;

    public boolean selected = false;
    public boolean plusItem = false;

    public boolean customEq = false;

    public String deviceName;

    public DeviceProfile profile;

    public EqModel() {
        // Set default value
        pointX = new float[]{32, 16000};
        pointY = new float[]{0, 0};
    }

    public EqModel(DeviceProfile profile) {
        // Only the profile's eq type is taken here; the profile field itself stays null.
        this.eqType = profile.getEqType();
        this.customEq = false;
        // Set default value
        pointX = new float[]{32, 16000};
        pointY = new float[]{0, 0};
    }

    /**
     * Sets plusItem from plus; every other field keeps its default.
     */
    public EqModel(boolean plus) {
        this.plusItem = plus;
        this.customEq = false;
        // Set default value
        pointX = new float[]{32, 16000};
        pointY = new float[]{0, 0};
    }

    public EqModel(DeviceProfile profile, String eqName) {
        this.eqType = profile.getEqType();
        this.customEq = false;
        this.eqName = eqName;
        // Set default value
        pointX = new float[]{32, 16000};
        pointY = new float[]{0, 0};
    }

    public float[] getPointX() {
        return pointX;
    }

    public float[] getPointY() {
        return pointY;
    }

    public void setPointX(float[] pointX) {
        this.pointX = pointX;
    }

    public void setPointY(float[] pointY) {
        this.pointY = pointY;
    }

    public String pointXText() {
        if (pointX == null) {
            return "";
        }

        // A separator goes before every element and the first character is then stripped: {32,
        // 16000} gives ",32.0,16000.0" and then "32.0,16000.0". An empty array yields "".
        String rst = "";
        for (float f : pointX) {
            rst += (SEPARATOR + f);
        }

        if (rst.startsWith(SEPARATOR)) {
            rst = rst.substring(1);
        }

        return rst;
    }

    public String pointYText() {
        if (pointY == null) {
            return "";
        }

        String rst = "";
        for (float f : pointY) {
            rst += (SEPARATOR + f);
        }

        if (rst.startsWith(SEPARATOR)) {
            rst = rst.substring(1);
        }

        return rst;
    }

    public void parsePointX(String s) {
        // Null or empty text restores the default x points {32, 16000} and leaves pointY alone.
        if (TextUtils.isEmpty(s)) {
            pointX = new float[]{32, 16000};
            return;
        }

        String[] arr = s.split(SEPARATOR);

        // split drops trailing empty strings, so input such as "," yields no elements and also
        // falls back to the default.
        if (arr.length == 0) {
            pointX = new float[]{32, 16000};
            return;
        }

        // pointX is replaced before parsing, so on a bad number such as "32,abc" the catch resets
        // both arrays to the flat two-point curve.
        try {
            pointX = new float[arr.length];
            for (int i = 0; i < arr.length; i++) {
                pointX[i] = Float.parseFloat(arr[i]);
            }
        } catch (Exception e) {
            pointX = new float[]{32, 16000};
            pointY = new float[]{0, 0};
        }
    }

    public void parsePointY(String s) {
        // Mirrors parsePointX: empty text resets only pointY to {0, 0}, while a parse error resets
        // both arrays.
        if (TextUtils.isEmpty(s)) {
            pointY = new float[]{0, 0};
            return;
        }

        String[] arr = s.split(SEPARATOR);

        if (arr.length == 0) {
            pointY = new float[]{0, 0};
            return;
        }

        try {
            pointY = new float[arr.length];
            for (int i = 0; i < arr.length; i++) {
                pointY[i] = Float.parseFloat(arr[i]);
            }
        } catch (Exception e) {
            pointX = new float[]{32, 16000};
            pointY = new float[]{0, 0};
        }

    }

    @Override
    public String toString() {
        return "EQModel{" +
                "eqType=" + eqType +
                ", eqName='" + eqName + '\'' +
                ", id=" + id +
                ", index=" + index +
                ", value_32=" + value32 +
                ", value_64=" + value64 +
                ", value_125=" + value125 +
                ", value_250=" + value250 +
                ", value_500=" + value500 +
                ", value_1000=" + value1000 +
                ", value_2000=" + value2000 +
                ", value_4000=" + value4000 +
                ", value_8000=" + value8000 +
                ", value_16000=" + value16000 +
                ", pointX=" + Arrays.toString(pointX) +
                ", pointY=" + Arrays.toString(pointY) +
                ", isSelected=" + selected +
                ", isPlusItem=" + plusItem +
                ", isCustomEq=" + customEq +
                ", deviceName=" + deviceName +
                '}';
    }

    @Override
    public EqModel clone() {
        // Built through the no-arg constructor rather than Object.clone. The point arrays are
        // copied, so edits to the copy's curve do not touch this preset, while profile is shared
        // by reference.
        EqModel obj = new EqModel();

        obj.eqName = eqName;
        obj.eqType = eqType;
        obj.id = id;
        obj.index = index;
        obj.value32 = value32;
        obj.value64 = value64;
        obj.value125 = value125;
        obj.value250 = value250;
        obj.value500 = value500;
        obj.value1000 = value1000;
        obj.value2000 = value2000;
        obj.value4000 = value4000;
        obj.value8000 = value8000;
        obj.value16000 = value16000;
        obj.selected = selected;
        obj.plusItem = plusItem;
        // Arrays.copyOf needs both point arrays to be non-null here.
        obj.pointX = Arrays.copyOf(pointX, pointX.length);
        obj.pointY = Arrays.copyOf(pointY, pointY.length);
        obj.deviceName = deviceName;
        obj.customEq = customEq;
        obj.profile = profile;

        return obj;
    }

    @Override
    public int compareTo(@NonNull EqModel o) {
        // Ascending by index: index 2 against 5 returns -3, so the lower index sorts first.
        return this.index - o.index;
    }
}
