/*
 * Holds fifteen string constants, lookupKey1 through lookupKey15, each produced by
 * StringDecoder.decode when the interface is first initialized. Callers refer to them by name. The
 * values are computed at initialization rather than written as literals, so they are not
 * compile-time constants and cannot serve as switch case labels.
 */
package unnamed;

public interface LookupKeys2 {
    String lookupKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKey9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lookupKey14 = StringDecoder.decode(new byte[]{},
             new byte[]{});
    String lookupKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
