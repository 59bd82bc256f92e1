package unnamed;

/** Event the main activity subscribes to (EventSubscriberIndex). */
public class SubscriberF {
}
