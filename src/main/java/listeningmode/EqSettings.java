/*
 * Mutable holder for one EQ. A RET_CURRENT_EQ request carries one as its payload, and
 * DeviceResponseParserTest reads its preset and category after a multi-packet read.
 */
package listeningmode;

import com.quavorio.bluetooth.constants.Band;

/**
 * One EQ as the device stores it: preset, category (an EnumEqCategory ordinal), calibration,
 * sample rate, the two gains and the filter bands.
 */
public class EqSettings {
    /**
     * Starts as an empty array, so getBands gives no null before setBands is called. bandCount is
     * stored separately and is not derived from this array's length.
     */
    private Band[] bands = new Band[0];
    private int presetIndex;
    private int category;
    private float calib;
    private int sampleRate;
    private float gain0;
    private float gain1;
    private int bandCount;

    public Band[] getBands() {
        return bands;
    }

    public void setBands(Band[] bands) {
        this.bands = bands;
    }

    public int getPresetIndex() {
        return presetIndex;
    }

    public void setPresetIndex(int presetIndex) {
        this.presetIndex = presetIndex;
    }

    public int getCategory() {
        return category;
    }

    /**
     * The setter is named setEqCategory, while the matching getter is getCategory.
     */
    public void setEqCategory(int category) {
        this.category = category;
    }

    public float getCalib() {
        return calib;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public float getGain0() {
        return gain0;
    }

    public void setGain0(float gain0) {
        this.gain0 = gain0;
    }

    public float getGain1() {
        return gain1;
    }

    public void setGain1(float gain1) {
        this.gain1 = gain1;
    }

    public int getBandCount() {
        return bandCount;
    }

    public void setBandCount(int bandCount) {
        this.bandCount = bandCount;
    }
}
