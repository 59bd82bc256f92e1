/*
 * Shared string constants, each decoded once by StringDecoder when the interface initialises.
 * Because the initialisers are method calls, the values are not compile-time constants and are not
 * inlined into referencing classes.
 */
package unnamed;

/**
 * 字符串常量接口
 */
public interface StringTable2 {
    String VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    String DEBUG = StringDecoder.decode(new byte[]{}, new byte[]{});
    String APPLICATION_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    String BUILD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TYPE_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TYPE_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_B = StringDecoder.decode(new byte[]{}, new byte[]{});
}
