/*
 * Holds project label constants, decoded once when the interface initializes.
 */
package unnamed;

/**
 * 项目常量
 */
public class Constants {

    public interface Labels {
        String labelOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
