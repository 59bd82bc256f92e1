/*
 * Plain data holder of a key and two nullable Integer values.
 */
package unnamed;

public class StreakRecord {
    public String key;
    public Integer first;
    public Integer second;
}
