/*
 * Holds counts and a last time; getCount returns totalCount, not todayCount.
 */
package unnamed;

public class SessionInfo {
    public int todayCount;
    public int totalCount;
    public long lastTime;

    public int getCount() {
        return totalCount;
    }
}
