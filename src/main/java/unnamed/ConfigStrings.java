/*
 * Exposes one configuration string, decoded when the interface initializes.
 */
package unnamed;

public interface ConfigStrings {
    String configValue = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
