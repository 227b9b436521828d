/*
 * Keeps an ambient mode index and an ANC flag for a device and pushes each change to the
 * registered OnValueChangeListener objects. Each setter stores the value first and then calls
 * every listener synchronously in registration order, so a listener that reads the getters sees
 * the new value. Listeners are called even when the value did not change.
 */
package app.device;

import com.quavorio.hkheadphone.listener.OnValueChangeListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceStateHolder {
    private List<OnValueChangeListener> listeners = new ArrayList<>();
    private int ambientMode;
    private boolean ancOn;

    public DeviceDescriptor device;

    private void notifyAmbientMode(int ambientMode) {
        for (OnValueChangeListener listener : listeners) {
            listener.onIndexChanged(ambientMode);
        }
    }

    private void notifyAncOn(boolean ancOn) {
        for (OnValueChangeListener listener : listeners) {
            listener.onFlagChanged(ancOn);
        }
    }

    public void addListener(OnValueChangeListener listener) {
        // The contains check keeps a listener from being registered twice, so it gets one callback
        // per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnValueChangeListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void setAmbientMode(int ambientMode) {
        this.ambientMode = ambientMode;
        notifyAmbientMode(ambientMode);
    }

    public void setAncEnabled(boolean ancOn) {
        this.ancOn = ancOn;
        notifyAncOn(ancOn);
    }

    public int getAmbientMode() {
        return ambientMode;
    }

    public boolean isAncOn() {
        return ancOn;
    }
}
