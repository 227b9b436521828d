package analytics;

/**
 * The identity of the device a payload belongs to, filled in when the device is registered.
 */
public class HarmanDevice {

    private String macAddress;
    private String deviceName;
    private Integer deviceModel;
    private String firmwareVersion;
    private Integer productId;
    private String region;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Integer getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(Integer deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
