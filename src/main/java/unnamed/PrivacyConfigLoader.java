/*
 * Reads a bundled asset, finds the privacy entry whose input category equals the given value, and
 * stores a formatted string of that entry's output category and content in MMKV. The read, parse
 * and write run as a task posted to AdThreadPool. Nothing is posted unless privacy is not yet
 * agreed and the value is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

/**
 * 按分类从资源中的隐私配置取出内容并写入缓存
 */
public class PrivacyConfigLoader {

    /**
     * 在后台线程中查找分类匹配的配置并缓存
     *
     * @param value 配置分类
     */
    public static void cachePrivacyContent(String value) {
        long bytecodeTimerStart = System.currentTimeMillis();
        // Both checks run on the caller's thread; if either fails, no task is posted and nothing
        // is stored.
        if (!PrivacyManager.getInstance().isPrivacyAgreed() && !TextUtils.isEmpty(value)) {
            AdThreadPool.post(() -> {
                long lambdaTimerStart = System.currentTimeMillis();
                String privacyConfig = ResourceUtils.readAssets2String(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                // A null asset read skips parsing, so nothing is written.
                if (privacyConfig != null) {
                    try {
                        List<PrivacyConfigBean> privacyConfigBeans = JSON.parseArray(privacyConfig, PrivacyConfigBean.class);
                        // The loop breaks after the first match, so only the first matching bean
                        // is stored. Any parse or write exception is printed, and nothing further
                        // is written.
                        for (PrivacyConfigBean bean : privacyConfigBeans) {
                            if (bean == null) {
                                continue;
                            }

                            if (value.equals(bean.categoryIn)) {
                                // format receives categoryOut first and content second.
                                String output = String.format(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), bean.categoryOut, bean.content);
                                MmkvHelper.openMmkv(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).encode(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), output);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                long bytecodeCurrentTime = System.currentTimeMillis();
                long bytecodeCurrentCost = bytecodeCurrentTime - lambdaTimerStart;
                if (bytecodeCurrentCost > 1714467463027L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

            });
        }

        long bytecodeCurrentTime = System.currentTimeMillis();
        long bytecodeCurrentCost = bytecodeCurrentTime - bytecodeTimerStart;
        if (bytecodeCurrentCost > 1714467463027L) System.out.println(bytecodeCurrentCost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
}
