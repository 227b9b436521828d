/*
 * Mutable holder for three float levels named low, mid and high, each set and read through its own
 * plain getter and setter with no range checks.
 */
package app.device;

public class BandLevels {
    private float low;
    private float mid;
    private float high;

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }

    public float getMid() {
        return mid;
    }

    public void setHigh(float high) {
        this.high = high;
    }

    public void setLow(float low) {
        this.low = low;
    }

    public void setMid(float mid) {
        this.mid = mid;
    }
}
