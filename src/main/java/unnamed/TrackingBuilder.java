/*
 * The Builder collects an Application and an event name, and build stores each new tracker in the
 * static instance3, replacing any earlier one. On its first call, init sends one event named
 * eventName through EventTracker. The started flag makes later calls on the same instance do
 * nothing, but a tracker from a fresh build starts unsent again.
 */
package unnamed;

import android.app.Application;

// Event tracker set up for the app: build() makes the shared tracker, init() starts it.
public class TrackingBuilder {
    /**
     * Most recently built tracker; null until build runs.
     */
    public static TrackingBuilder instance3;
    private final Application application;
    private final String eventName;
    private boolean started;

    private TrackingBuilder(Application application, String eventName) {
        this.application = application;
        this.eventName = eventName;
    }

    public void init() {
        if (started) return;
        started = true;
        EventTracker.newBuilder(eventName).send();
    }

    public static class Builder {
        private final Application application;
        private String eventName;

        public Builder(Application application) { this.application = application; }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public TrackingBuilder build() { return instance3 = new TrackingBuilder(application, eventName); }
    }
}
