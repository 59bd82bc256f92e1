package unnamed;

// Content route carried by a pushed command
public class RouteInfo {
    public boolean contentType;
    public boolean contentId;
    public boolean contentData;
    public boolean contentExtra;
}
