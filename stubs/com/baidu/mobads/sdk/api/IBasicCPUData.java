// Stand-in for the Baidu mobads SDK (not served): a content item (plain values).
package com.baidu.mobads.sdk.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Getters give fixed values here (type news, else empty or zero); in the Baidu SDK they hold the
 * loaded item's data.
 */
public interface IBasicCPUData {
    default String getTitle() { return ""; }
    default String getType() { return "news"; }
    default String getAuthor() { return ""; }
    default String getBrandName() { return ""; }
    default String getLabel() { return ""; }
    default String getHotWord() { return ""; }
    default String getUpdateTime() { return ""; }
    default String getThumbUrl() { return ""; }
    default String getImage() { return ""; }
    default String getVUrl() { return ""; }
    default List<String> getImageUrls() { return new ArrayList<>(); }
    default List<String> getSmallImageUrls() { return new ArrayList<>(); }
    default int getCommentCounts() { return 0; }
    default int getPlayCounts() { return 0; }
    default int getDuration() { return 0; }
    default double getScore() { return 0; }
    default boolean isNeedDownloadApp() { return false; }
    default String getAppPackageName() { return ""; }
    default String getAppPublisher() { return ""; }
    default String getAppVersion() { return ""; }
    default String getAppPermissionUrl() { return ""; }
    default String getAppPrivacyUrl() { return ""; }
}
