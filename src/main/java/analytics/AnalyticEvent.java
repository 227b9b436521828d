package analytics;

/**
 * One device's analytics payload, as stored per device address and uploaded.
 */
public class AnalyticEvent {

    private PayloadData data;

    public PayloadData getData() {
        return data;
    }

    public void setData(PayloadData data) {
        this.data = data;
    }
}
