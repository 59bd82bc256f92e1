/*
 * Plain counters for today and for the total, plus a lastTime timestamp held as a long.
 */
package unnamed;

public class DailyRecord {
    public int todayCount;
    public int totalCount;
    public long lastTime;
}
