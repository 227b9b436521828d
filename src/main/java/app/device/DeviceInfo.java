/*
 * Plain record of two EQ flags and a maximum EQ id, all public and mutable, printed by toString.
 */
package app.device;

public class DeviceInfo {

    public boolean eqOn = false;
    public boolean hasEq = false;
    public int maxEqId = 0;

    @Override
    public String toString() {
        return "DeviceInfo{" +
                ", eqOn=" + eqOn +
                ", hasEq=" + hasEq +
                ", maxEqId=" + maxEqId +
                '}';
    }
}
