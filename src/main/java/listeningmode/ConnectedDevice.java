package listeningmode;

/**
 * One touch-panel setting: whether the panel is on, the gesture, and the action bound to it.
 */
public class ConnectedDevice {
    private final SwitchState panelSwitch;
    private final SwipeGesture gesture;
    private final SwipeAction action;

    public ConnectedDevice(SwitchState panelSwitch, SwipeGesture gesture, SwipeAction action) {
        this.panelSwitch = panelSwitch;
        this.gesture = gesture;
        this.action = action;
    }

    public SwitchState getPanelSwitch() {
        return panelSwitch;
    }

    public SwipeGesture getGesture() {
        return gesture;
    }

    public SwipeAction getAction() {
        return action;
    }
}
