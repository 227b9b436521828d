package analytics;

public class PayloadData {

    private HarmanDevice harmanDevice;
    private DeviceAnalytics deviceAnalytics;
    private AppAnalyticsData appAnalytics;

    public HarmanDevice getHarmanDevice() {
        return harmanDevice;
    }

    public void setHarmanDevice(HarmanDevice harmanDevice) {
        this.harmanDevice = harmanDevice;
    }

    public DeviceAnalytics getDeviceAnalytics() {
        return deviceAnalytics;
    }

    public void setDeviceAnalytics(DeviceAnalytics deviceAnalytics) {
        this.deviceAnalytics = deviceAnalytics;
    }

    public AppAnalyticsData getAppAnalytics() {
        return appAnalytics;
    }

    public void setAppAnalytics(AppAnalyticsData appAnalytics) {
        this.appAnalytics = appAnalytics;
    }
}
