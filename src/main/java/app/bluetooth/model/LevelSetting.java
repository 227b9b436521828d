package app.bluetooth.model;

import listeningmode.LevelMode;

/**
 * The level is stored as given, with no range check.
 */
public class LevelSetting {
    public LevelMode mode;
    public float level;

    public LevelSetting(LevelMode mode, float level) {
        this.mode = mode;
        this.level = level;
    }
}
