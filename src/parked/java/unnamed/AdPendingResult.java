package unnamed;

public class AdPendingResult {
    private String contentUrl;

    public String getContentUrl() { return contentUrl; }
}
