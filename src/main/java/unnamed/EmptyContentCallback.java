/*
 * Implements ContentAdCallback with handlers that do nothing beyond timing themselves, for callers
 * that need a callback but ignore ad and load events. Each method reads the clock twice in a row
 * and prints the difference only if it exceeds a fixed constant. getSourceName returns an empty
 * string.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * 空的回调实现
 */
public class EmptyContentCallback implements ContentAdCallback {

    /**
     * Neither adType nor msg is read, so null arguments pass through here without effect.
     */
    @Override
    public void onAdFailed(ContentAdType adType, String msg) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467468090L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdDismissed() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467468090L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShow(ContentAdType adType) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467468090L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClick(ContentAdType adType) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467468090L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStart(ContentAdType adType) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467468090L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callers get the empty string as the source name, never null.
     */
    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467468090L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    @Override
    public void onLoaded() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467468090L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load errors are dropped here; msg is neither logged nor forwarded.
     */
    @Override
    public void onLoadedError(String msg) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714467468090L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
