package unnamed;

/** Sticky event of the reward ad state, posted by RewardAdController for the main activity. */
public class ShowStatusEvent {
    public final boolean status;

    public ShowStatusEvent(boolean status) {
        this.status = status;
    }
}
