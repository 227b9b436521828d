package app.bluetooth.model;

import com.quavorio.bluetooth.constants.EnumEqPresetIdx;

import listeningmode.AssistantType;
import listeningmode.CommandType;
import listeningmode.ListeningMode;
import listeningmode.SwitchState;
import listeningmode.UpgradeStatus;

/**
 * Fields are public and start null. Each holds the type declared for it, and three fields
 * share SwitchState.
 */
public class DeviceStatus {
    public AssistantType multiAi;
    public UpgradeStatus upgradeStatus;
    public CommandType statusType;
    public ListeningMode ambientMode;
    public SwitchState twsConnection;
    public SwitchState autoPlayPause;
    public EnumEqPresetIdx eqPreset;
    public SwitchState anc;
    public ToggleValue autoOff;

}
