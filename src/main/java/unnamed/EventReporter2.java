/*
 * Builder methods forward to two EventTracker.TrackEvent operations, put and setContent. Each
 * returns this Builder so calls chain without casting back from the base type. report() with no
 * argument ends the chain by calling send.
 */
package unnamed;

import com.talratra.guang.content.base.model.ContentConfig;

// Content event builder of the content modules: EventTracker's event under the names these callers use.
public final class EventReporter2 {
    public static Builder newBuilder(String eventName) {
        return new Builder(eventName);
    }

    public static class Builder extends EventTracker.TrackEvent {
        public Builder(String name) { super(name); }

        /**
         * Covariant override that returns Builder so the alias methods can chain.
         */
        @Override
        public Builder put(String k, Object v) { super.put(k, v); return this; }
        public Builder addParam(String k, Object v) { return put(k, v); }
        /**
         * Same as put, but accepts only String values.
         */
        public Builder dispatchSafely(String k, String v) { return put(k, v); }
        @Override
        public Builder setContent(ContentConfig config) { super.setContent(config); return this; }
        public Builder config(ContentConfig config) { return setContent(config); }
        public Builder setConfig(ContentConfig config) { return setContent(config); }
        public Builder setContentConfig(ContentConfig config) { return setContent(config); }
        public Builder withConfig(ContentConfig config) { return setContent(config); }
        public Builder withContentConfig(ContentConfig config) { return setContent(config); }
        /**
         * Shares the name report with the sending method but only sets the content config and
         * sends nothing.
         */
        public Builder report(ContentConfig config) { return setContent(config); }
        public void report() { send(); }
    }
}
