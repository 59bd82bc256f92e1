package unnamed;

// Ad events of a loader, plus the SDK set-up result (SyncManager).
public abstract class AdEventListener extends AdListener2 {
    public void onInitResult(boolean success, String userId) {
    }
}
