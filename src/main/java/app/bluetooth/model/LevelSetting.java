/*
 * Pairs an AncTuningType with a float level; both fields stay public and mutable after
 * construction.
 */
package app.bluetooth.model;

import listeningmode.AncTuningType;

public class LevelSetting {
    public AncTuningType mode;
    public float level;

    public LevelSetting(AncTuningType mode, float level) {
        this.mode = mode;
        this.level = level;
    }
}
