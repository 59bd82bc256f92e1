/*
 * Holds a report-related key, decoded when ReportKeys is first initialized.
 */
package unnamed;

public interface ConfigKeys {

    interface ReportKeys {
        String sdkKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
