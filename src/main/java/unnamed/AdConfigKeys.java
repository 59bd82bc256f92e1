/*
 * Holds fourteen configuration key strings as interface constants, each produced by
 * StringDecoder.decode from a pair of byte arrays.
 */
package unnamed;

public interface AdConfigKeys {
   /**
    * Interface fields are implicitly public static final, so every decode runs once, when the
    * interface is first initialized, and all callers share the resulting strings.
    */
   String configKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
   String configKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
   String configKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
   String configKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
   String configKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
   String configKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});
   String configKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});
   String configKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});
   String configKey9 = StringDecoder.decode(new byte[]{}, new byte[]{});
   String configKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
   String configKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
   String configKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
   String configKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
   String configKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
