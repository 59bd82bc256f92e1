/*
 * Holds fourteen shared string constants. Each one is produced by a StringDecoder.decode call
 * instead of a literal, so none is a compile-time constant. They are computed when the interface
 * is first initialized, and every user then reads the same values.
 */
package unnamed;

public interface StringKeys {
    /**
     * Because the value comes from a method call, callers read it at run time rather than having
     * it copied into their own code when compiled.
     */
    String stringKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
