package unnamed;

// EventBus event: the user's movie tickets changed.
public class UserMovieTicketEvent {
}
