/*
 * Holds eight audio settings for one device. Each is read and written only through a plain getter
 * and setter pair with no checks or events, so any int, negatives included, is stored exactly as
 * given.
 */
package app.bluetooth.model;

public class AudioState {
    /**
     * Before any setter runs, the booleans are false and the ints are 0.
     */
    private boolean muted;
    private int volume;
    private boolean locked;
    private int level;
    private boolean active;
    private int gain;
    /**
     * leftBalance and rightBalance are set independently, and nothing here bounds them or ties one
     * to the other.
     */
    private int leftBalance;
    private int rightBalance;

    public int getLeftBalance() {
        return leftBalance;
    }

    public int getRightBalance() {
        return rightBalance;
    }

    public int getLevel() {
        return level;
    }

    public int getVolume() {
        return volume;
    }

    public int getGain() {
        return gain;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isActive() {
        return active;
    }

    public void setLocked(boolean b) {
        locked = b;
    }

    public void setMuted(boolean b) {
        muted = b;
    }

    public void setActive(boolean b) {
        active = b;
    }

    public void setLeftBalance(int left) {
        leftBalance = left;
    }

    public void setRightBalance(int right) {
        rightBalance = right;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }
}
