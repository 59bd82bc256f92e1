/*
 * Holds start time, end time and result set by its setters; with no getters, ReportBuilder.report
 * reads it through Gson's field serialization.
 */
package unnamed;

public class RequestStat {
    private long startTime;
    private long endTime;
    private int result;

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public void setEndTime(long endTime) { this.endTime = endTime; }

    public void setResult(int result) { this.result = result; }
}
