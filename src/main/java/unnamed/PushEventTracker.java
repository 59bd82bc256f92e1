/*
 * Each method builds one EventTracker event, puts the given strings under keys decoded by
 * StringDecoder and sends it.
 */
package unnamed;

// Reports what the drama notification shows and which of its elements was clicked.
public class PushEventTracker {
    /**
     * Values go in as drama id, title, then source, and send() ends the builder chain;
     * trackPushElement puts the element value between title and source.
     */
    public static void trackPushMessage(String dramaId, String title, String source) {
        EventTracker.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), title)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), source).send();
    }

    public static void trackPushElement(String dramaId, String title, String element, String source) {
        EventTracker.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaId)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), title)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), element)
                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), source).send();
    }
}
