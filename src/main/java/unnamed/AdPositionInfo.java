package unnamed;

public class AdPositionInfo {
    private String summary;

    public String getSummary() { return summary; }
}
