package listeningmode;

/**
 * Personify switch and DJ preset index as the device reports them.
 */
public class PersonifyDjPreset {
    public final SwitchState enable;
    public final int presetId;

    public PersonifyDjPreset(SwitchState enable, int presetId) {
        this.enable = enable;
        this.presetId = presetId;
    }

    public int getPresetId() {
        return presetId;
    }
}
