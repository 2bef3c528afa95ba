package unnamed;

/**
 * A named key/value record the SDK hands to the host over the event bus (SdkBridge.saveReportData).
 */
public class ReportData {

    public String name;
    public String key;
    public String value;

    @Override
    public String toString() {
        return "ReportData{name=" + name + ", key=" + key + ", value=" + value + "}";
    }
}
