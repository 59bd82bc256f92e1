// Stand-in for the Baidu mobads SDK (not served): a native ad's data (plain values).
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Defaults give fixed values here, action type 1 and empty or zero otherwise; the Baidu SDK
 * returns the loaded ad's own data.
 */
public interface NativeResponse {
    default String getTitle() { return ""; }
    default String getDesc() { return ""; }
    default String getIconUrl() { return ""; }
    default String getImageUrl() { return ""; }
    default List<String> getMultiPicUrls() { return new ArrayList<>(); }
    default String getBaiduLogoUrl() { return ""; }
    default String getBrandName() { return ""; }
    default String getVideoUrl() { return ""; }
    default int getDuration() { return 0; }
    default int getAdActionType() { return 1; }
    default int getStyleType() { return 0; }
    default String getAppVersion() { return ""; }
    default String getAppPermissionLink() { return ""; }
    default String getAppPrivacyLink() { return ""; }
    default String getPublisher() { return ""; }
    String getECPMLevel();
    void biddingSuccess(String price);
    void biddingFail(String reason, HashMap<String, Object> info);
    void recordImpression(View view);
    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l);

    interface AdInteractionListener {
        void onADExposed();
        void onADExposureFailed(int reason);
        void onADStatusChanged();
        void onAdClick();
        void onAdUnionClick();
    }
}
