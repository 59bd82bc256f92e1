/*
 * Holder of one public string value, with no checks.
 */
package unnamed;

public class SubConfig {
    public String value;
}
