/*
 * Receives app-download callbacks from the ad SDK through TTAppDownloadListener. The idle, active,
 * paused, failed and finished callbacks ignore their arguments and produce no output. Only
 * onInstalled produces output: it joins the installed file name and app name and sends them to
 * LogUtils.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadReporter implements TTAppDownloadListener {
    @Override
    public void onIdle() {
        // Idle carries no arguments, and nothing is recorded for it.
        long b = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462514L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {
        // The byte counts and the two strings are received but never read, so download progress is
        // not tracked anywhere in this listener.
        long b = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462514L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onDownloadPaused(long l, long l1, String s, String s1) {
        long b = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462514L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
        long b = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462514L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {
        long b = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462514L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // The file name, a decoded string and the app name are concatenated in that order; a null
        // name becomes the text "null" instead of throwing.
        long b = System.currentTimeMillis();String appInfo = fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName;
        // The joined text is logged at error level under a decoded tag, which makes install the
        // only callback that leaves a record.
        LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo);long elapsed = System.currentTimeMillis() - b;if (elapsed > 1714467462514L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
