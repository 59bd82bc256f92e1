/*
 * Joins AppInfoProvider2 and ConsentManager and adds one decoded configKey constant.
 */
package unnamed;

public interface ApiConfig extends AppInfoProvider2, ConsentManager {

    String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
