/*
 * Holds one shared name constant, decoded once when the interface is first initialized.
 */
package unnamed;

public interface StrategyConstants {

    String NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
