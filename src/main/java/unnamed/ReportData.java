package unnamed;

// Event report: name, key and value
public class ReportData {
    public String eventName;
    public String eventKey;
    public String eventValue;
}
