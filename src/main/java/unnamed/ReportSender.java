/*
 * Declares reporting calls: record an event with its response code, record an error, and send JSON
 * to a URL returning an int.
 */
package unnamed;

public interface ReportSender {
    String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void reportEvent(String deviceId, String interfaceName, String params, int responseCode, String traceId);

    void reportError(String deviceId, String interfaceName, String traceId);

    int sendRequest(String deviceId, String url, String json, boolean isShareData, boolean isShareLaunch);
}
