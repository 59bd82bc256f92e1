/*
 * Declares the operations of an ad slot session: assigning and counting its tags, checking
 * readiness and per-tag blocking, reading the ad id, muting, and show and error callbacks.
 */
package unnamed;

import java.util.Set;

/**
 * 广告数据
 */
public interface AdSession {

    /**
     * These shared constants are decoded once, when the interface is initialized.
     */
    String configKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKeyFour = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取可供使用的广告tag个数
     */
    int countTags(Set<String> list);

    /**
     * 获取当前广告id
     */
    String getAdId();

    boolean isReady();

    /**
     * 错误回调
     *
     * @param message 错误信息
     */
    void onError(String message);

    /**
     * 设置广告位tags
     */
    void setTags(Set<String> list);

    void onShow();

    boolean isBlocked(String tag);

    void setMuted(boolean muted);
}
