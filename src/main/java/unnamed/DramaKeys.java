/*
 * Collects twenty-two string constants that any code in the package can use. As interface fields,
 * they are implicitly public, static and final, and each is produced by StringDecoder.decode when
 * the interface is first initialized.
 */
package unnamed;

public interface DramaKeys {

    /**
     * Every KEY constant is built the same way, so it gets its value once and keeps it for the
     * life of the class loader.
     */
    String KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_22 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
