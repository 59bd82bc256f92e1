/*
 * One item in a content feed, covering its type, text fields, app-download details, image lists,
 * counters, and impression and click hooks. The required getters describe the item, while the
 * defaults return null, 0, true or false, so a source implements only what it carries.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public interface ContentItem {
    ContentType getType();
    InfoType getInfoType();
    String getTitle();
    String getLabel();
    String getAuthor();
    String getUpdateTime();
    String getAppVersion();
    String getAppPublisher();
    String getAppPrivacyUrl();
    String getAppPermissionUrl();
    String getAppPackageName();
    List<String> getImageUrls();
    int getVideoDuration();
    int getCommentCount();
    void onImpression(View view);
    void onClick(View view);
    /**
     * Defaulted strings and lists come back null, so callers must check for null before using
     * them.
     */
    default String getId() { return null; }
    default String getCoverUrl() { return null; }
    default List<String> getSmallImageUrls() { return null; }
    /**
     * getThumbnailUrls falls back to getSmallImageUrls, so overriding the latter feeds both.
     */
    default List<String> getThumbnailUrls() { return getSmallImageUrls(); }
    default long getViewCount() { return 0; }
    default long getScore() { return 0; }
    default long getCreateTime() { return 0; }
    default int getShareCount() { return 0; }
    default int getPlayCounts() { return 0; }
    /**
     * getPlayCount reads getPlayCounts, so only getPlayCounts needs overriding.
     */
    default int getPlayCount() { return getPlayCounts(); }
    default int getLikeCount() { return 0; }
    /**
     * Items count as visible unless an implementer overrides isVisible.
     */
    default boolean isVisible() { return true; }
    default boolean isNeedDownloadApp() { return false; }
    /**
     * isAppDownload mirrors isNeedDownloadApp.
     */
    default boolean isAppDownload() { return isNeedDownloadApp(); }
    default boolean isFinished() { return false; }
    default String getThumbUrl() { return null; }
    default String getSubtitle() { return null; }
    default String getSourceName() { return null; }
    default String getImageWithPrefix() { return null; }
    default String getHotWord() { return null; }
    default String getDetailUrl() { return null; }
    default String getDescription() { return null; }
    default String getBrandName() { return null; }
    /**
     * getAppName falls back to getBrandName.
     */
    default String getAppName() { return getBrandName(); }
    default List<String> getTags() { return null; }
}
