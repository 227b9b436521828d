package app.bluetooth.model;

import com.quavorio.bluetooth.constants.EnumEqPresetIdx;

import listeningmode.AssistantType;
import listeningmode.CommandType;
import listeningmode.ListeningMode;
import listeningmode.SwitchState;
import listeningmode.UpgradeStatus;

/**
 * Fields are public and start null. Each holds the type declared for it, whatever its name
 * suggests, and three fields share SwitchState.
 */
public class DeviceStatus {
    public AssistantType sourceState;
    public UpgradeStatus volumeState;
    public CommandType inputState;
    public ListeningMode bassState;
    public SwitchState midState;
    public SwitchState trebleState;
    public EnumEqPresetIdx eqPreset;
    public SwitchState outputState;
    public ToggleValue toggle;

}
