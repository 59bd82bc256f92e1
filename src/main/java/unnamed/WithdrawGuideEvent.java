package unnamed;

// EventBus event: show the withdraw guide.
public class WithdrawGuideEvent {
}
