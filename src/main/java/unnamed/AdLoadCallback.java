package unnamed;

// A one-off ad load for a request (AdLoader.load); onAdFailed answers whether the failure was handled.
public abstract class AdLoadCallback {
    final AdRequest request;

    public AdLoadCallback(AdRequest request) { this.request = request; }

    public boolean onAdFailed(int code, String message) { return false; }
}
