package unnamed;

// EventBus event: refresh balance and views; status says what changed.
public class RefreshEvent {
    public int status;

    public RefreshEvent() {
    }

    public RefreshEvent(int status) {
        this.status = status;
    }
}
