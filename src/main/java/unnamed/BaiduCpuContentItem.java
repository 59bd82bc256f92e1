/*
 * Wraps one IBasicCPUData record from the Baidu mobads SDK as a ContentItem, passing most getters
 * straight through to the wrapped record. A few getters derive values instead: getScore scales the
 * record's score to a long, getBrandName substitutes a decoded default for ads without a brand,
 * getImageWithPrefix prepends a decoded prefix, and getInfoType maps the record's type string onto
 * InfoType. The only mutable state is the ContentConfig given to setContentConfig, which onClick
 * and onImpression attach to the events they report. It should therefore be set before those
 * callbacks run; until then they pass null.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

/**
 * One instance per SDK record: the record is fixed at construction, while the config can be
 * replaced at any time and is read afresh on each callback.
 */
public final class BaiduCpuContentItem implements ContentItem {

    /**
     * Null until setContentConfig is called; onClick and onImpression read it at call time, so a
     * later set changes every event reported after it.
     */
    private ContentConfig contentConfig;

    /**
     * Source for every data getter except getType; getCpuData hands out this same instance.
     */
    private final IBasicCPUData cpuData;

    public BaiduCpuContentItem(@NonNull IBasicCPUData cpuData) {
        this.cpuData = cpuData;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The SDK's list is returned without wrapping or copying here, so callers receive whatever
        // list object the record gives.
        List<String> imageUrls = cpuData.getImageUrls();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();
        // This and the next few getters expose the record's app-download details unchanged,
        // including null when the record has none.
        String appPackageName = cpuData.getAppPackageName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long startTime = System.currentTimeMillis();
        String appPermissionUrl = cpuData.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long startTime = System.currentTimeMillis();
        String appPrivacyUrl = cpuData.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long startTime = System.currentTimeMillis();
        String appPublisher = cpuData.getAppPublisher();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String appVersion = cpuData.getAppVersion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String author = cpuData.getAuthor();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    @Override
    public int getCommentCount() {
        long startTime = System.currentTimeMillis();
        // The interface's singular getCommentCount is backed by the SDK's plural getCommentCounts.
        int commentCounts = cpuData.getCommentCounts();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commentCounts;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = cpuData.getLabel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = cpuData.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * 返回ContentItem的类型
     */
    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        // Constant for every record, unlike getInfoType, which depends on the record's type
        // string.
        ContentType type = ContentType.INFO_BAIDU;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public String getUpdateTime() {
        long startTime = System.currentTimeMillis();
        String updateTime = this.cpuData.getUpdateTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    @Override
    public int getVideoDuration() {
        long startTime = System.currentTimeMillis();
        // getVideoDuration reads the SDK's getDuration and keeps whatever unit the SDK uses.
        int duration = cpuData.getDuration();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public IBasicCPUData getCpuData() {
        long startTime = System.currentTimeMillis();
        // Returns the wrapped record itself, so changes made through it are visible to every
        // getter here.
        IBasicCPUData data = this.cpuData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public boolean isNeedDownloadApp() {
        long startTime = System.currentTimeMillis();
        // Passed through unchanged; this class does not act on the flag itself.
        boolean needDownloadApp = cpuData.isNeedDownloadApp();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needDownloadApp;
    }

    /**
     * 广告且没有品牌名时返回缺省名称
     */
    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        // Reads the brand once, then decides whether the default applies.
        String brandName = cpuData.getBrandName();
        // The default applies only when both conditions hold: the brand is null or ""
        // (TextUtils.isEmpty), and getInfoType, which re-reads the record's type, returns Ad. For
        // example, an Ad record with an empty brand gets the decoded default, while a VIDEO record
        // with an empty brand returns that empty value unchanged.
        if (TextUtils.isEmpty(brandName) && getInfoType() == InfoType.Ad) {
            String defaultName = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultName;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return brandName;
        }
    }


    @Override
    public int getPlayCounts() {
        long startTime = System.currentTimeMillis();
        // Passed through unchanged from the record.
        int playCounts = this.cpuData.getPlayCounts();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return playCounts;
    }

    @Override
    public long getScore() {
        long startTime = System.currentTimeMillis();
        // Scales by one million and rounds to the nearest long, keeping six decimal places as an
        // integer: a score of 0.8734567 gives 873456.7, which rounds to 873457. Math.round maps
        // NaN to 0 and clamps results outside the long range to Long.MIN_VALUE or Long.MAX_VALUE.
        long score = Math.round(this.cpuData.getScore() * 1E06);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    /**
     * 设置配置
     */
    public void setContentConfig(ContentConfig contentConfig) {
        long startTime = System.currentTimeMillis();
        // No null check, so passing null makes later click and impression events carry a null
        // config again.
        this.contentConfig = contentConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getSmallImageUrls() {
        long startTime = System.currentTimeMillis();
        // Like getImageUrls, the SDK's list is returned as received.
        List<String> smallImageUrls = cpuData.getSmallImageUrls();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return smallImageUrls;
    }

    /**
     * 获取缩略图
     *
     * @return 缩略图URL
     */
    @Override
    public String getThumbUrl() {
        long startTime = System.currentTimeMillis();
        // Returned without the prefix that getImageWithPrefix adds.
        String thumbUrl = cpuData.getThumbUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return thumbUrl;
    }

    /**
     * 获取大图URL, 拼接了前缀
     *
     * @return 大图URL
     */
    @Override
    public String getImageWithPrefix() {
        long startTime = System.currentTimeMillis();
        // Plain string concatenation, so if getImage returns null the result ends in the text
        // "null" instead of being null.
        String imageUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + cpuData.getImage();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrl;
    }
    @Override
    public String getHotWord() {
        long startTime = System.currentTimeMillis();
        // Passed through unchanged from the record.
        String hotWord = cpuData.getHotWord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hotWord;
    }
    @Override
    public InfoType getInfoType() {
        long startTime = System.currentTimeMillis();
        // The type is read once, and the branches below compare it in order, so the first match
        // wins. Because the decoded string is the receiver of equalsIgnoreCase and the type is the
        // argument, a null type matches no branch and ends at UNKNOWN without throwing.
        String type = cpuData.getType();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.Ad;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        } else if ((StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type))) {
            InfoType infoType = InfoType.INFO;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        } else if ((StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type))) {
            InfoType infoType = InfoType.IMAGE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.VIDEO;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        } else {
            // Covers a null type and any type string not matched above.
            InfoType infoType = InfoType.UNKNOWN;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714467468105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        long startTime = System.currentTimeMillis();
        // Reports a click event under a decoded name with the current config, which is null if
        // setContentConfig has not run. This is sent before the config goes to
        // ActivityLifecycleTracker2.
        EventReporter2
                .newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withConfig(contentConfig)
                .send();
        // Static call, so the config goes to shared state rather than to this item.
        ActivityLifecycleTracker2.setConfig(contentConfig);
        // Sensors Analytics click tracking; this call works together with the
        // @SensorsDataInstrumented annotation on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onImpression(View view) {
        long startTime = System.currentTimeMillis();
        // Sends the impression event under its own decoded name with the current config; unlike
        // onClick, it does not touch ActivityLifecycleTracker2 or Sensors tracking.
        EventReporter2
                .newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withConfig(contentConfig)
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714467468105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
