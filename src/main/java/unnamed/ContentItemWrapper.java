/*
 * Adapts a BaiduCpuContentItem to the ContentItem and MultiItemEntity interfaces so a multi-type
 * list adapter can display it. Nearly every getter delegates straight to the wrapped item, and
 * clicks and impressions are forwarded to it as well. getItemType works out a layout type from the
 * item's underlying CPU data, choosing between video, multi-image and single-image layouts.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class ContentItemWrapper implements MultiItemEntity, ContentItem {
    /**
     * Layout type codes returned by getItemType; the multi-image value is also the fallback when
     * no other case matches.
     */
    public static final int TYPE_MULTI_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_SINGLE_IMAGE = 2;

    /**
     * The wrapped item is set once in the constructor, and every delegating method reads it.
     */
    private final BaiduCpuContentItem info;

    public ContentItemWrapper(BaiduCpuContentItem info) {
        this.info = info;
    }

    @Override
    public List<String> getImageUrls() {
        return info.getImageUrls();
    }

    @Override
    public String getAppPackageName() {
        return info.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return info.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return info.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return info.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return info.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return info.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return info.getCommentCount();
    }

    @Override
    public int getItemType() {
        // Reads the raw CPU data instead of the wrapper's own getters, so cpuData and its type
        // must be non-null or this throws.
        IBasicCPUData cpuData = info.getCpuData();
        String type = cpuData.getType();
        List<String> imageUrls = cpuData.getImageUrls();
        List<String> smallImageUrls = cpuData.getSmallImageUrls();
        // Video is checked first: the type matches one decoded constant, or it matches another
        // decoded constant and also carries a non-empty video URL.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !TextUtils.isEmpty(cpuData.getVUrl()))) {
            return TYPE_VIDEO;
        }
        // Three or more images in either list picks the multi-image layout. This is checked before
        // the single-image case, so 1 small image with 3 large images gives TYPE_MULTI_IMAGE.
        if (smallImageUrls != null && smallImageUrls.size() >= 3
                || imageUrls != null && imageUrls.size() >= 3) {
            return TYPE_MULTI_IMAGE;
        }
        if (smallImageUrls != null && smallImageUrls.size() == 1
                || imageUrls != null && imageUrls.size() == 1) {
            return TYPE_SINGLE_IMAGE;
        }
        // Zero or two images, or both lists null, fall back to the multi-image layout.
        return TYPE_MULTI_IMAGE;
    }

    @Override
    public String getLabel() {
        return info.getLabel();
    }

    @Override
    public String getTitle() {
        return info.getTitle();
    }

    @Override
    public ContentType getType() {
        return info.getType();
    }

    @Override
    public String getUpdateTime() {
        return info.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return info.getVideoDuration();
    }

    public BaiduCpuContentItem getInfo() {
        return info;
    }

    @Override
    public boolean isFinished() {
        return info.isNeedDownloadApp();
    }

    @Override
    public String getCoverUrl() {
        return info.getBrandName();
    }

    @Override
    public int getLikeCount() {
        return info.getPlayCounts();
    }

    @Override
    public long getViewCount() {
        return info.getScore();
    }

    @Override
    public List<String> getSmallImageUrls() {
        return info.getSmallImageUrls();
    }

    @Override
    public String getId() {
        return info.getThumbUrl();
    }

    @Override
    public String getSourceName() {
        return info.getImageWithPrefix();
    }

    @Override
    public String getDetailUrl() {
        return info.getHotWord();
    }

    @Override
    public InfoType getInfoType() {
        return info.getInfoType();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The wrapped item handles the click before the analytics helper records it.
        info.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onImpression(View view) {
        info.onImpression(view);
    }

}
