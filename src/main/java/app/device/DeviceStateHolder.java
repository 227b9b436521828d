package app.device;

import com.quavorio.hkheadphone.listener.OnValueChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners are called synchronously, in the order they were added. Adding the same listener twice
 * has no effect.
 */
public class DeviceStateHolder {
    private List<OnValueChangeListener> listeners = new ArrayList<>();
    private int batteryLevel;
    private boolean connected;

    public DeviceDescriptor device;

    private void notifyBatteryLevel(int batteryLevel) {
        // Listeners must not add or remove listeners from a callback, as the ArrayList iterator
        // would throw.
        for (OnValueChangeListener listener : listeners) {
            listener.onIndexChanged(batteryLevel);
        }
    }

    private void notifyConnected(boolean connected) {
        for (OnValueChangeListener listener : listeners) {
            listener.onFlagChanged(connected);
        }
    }

    public void addListener(OnValueChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnValueChangeListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void setAmbientMode(int batteryLevel) {
        // The value is stored before notifying, so listeners reading getters see it. Every set
        // notifies, even when the value is unchanged.
        this.batteryLevel = batteryLevel;
        notifyBatteryLevel(batteryLevel);
    }

    public void setAncEnabled(boolean connected) {
        this.connected = connected;
        notifyConnected(connected);
    }

    public int getAmbientMode() {
        return batteryLevel;
    }

    public boolean isAncOn() {
        return connected;
    }
}
