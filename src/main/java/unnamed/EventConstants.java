/*
 * Holds tracking constants built from decoded strings; eventCode parses one and adds 100000.
 */
package unnamed;

public interface EventConstants {
    interface TrackKeys {
        String eventName =
                StringDecoder.decode(new byte[]{},new byte[]{});
        int eventCode = Integer.parseInt(
                StringDecoder.decode(new byte[]{},new byte[]{})
        ) + 100000;
    }
}
