/*
 * Declares seven string constants, each the result of a StringDecoder.decode call evaluated once
 * when the interface is initialized; as interface fields they are implicitly public, static and
 * final.
 */
package unnamed;

public interface PrefKeys {

    public static final String KEY_ONE = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_TWO = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_THREE = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_FOUR = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_FIVE = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_SIX = StringDecoder.decode(new byte[0], new byte[0]);

    public static final String KEY_SEVEN = StringDecoder.decode(new byte[0], new byte[0]);
}
