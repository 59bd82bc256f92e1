package unnamed;

// What the main screen was opened with: a route path and a url.
public class LaunchParams {
    public String path;
    public String url;
}
