/*
 * Operations on AdItem lists, namely building, filtering, sorting with a comparator and ranking,
 * plus position config and tag set-up and an asynchronous load that delivers the list through a
 * callback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdListProcessor {
    List<AdItem> assignRanks(List<AdItem> input);
    List<AdItem> buildAdItems();
    List<AdItem> filterValidAds(List<AdItem> input);
    List<AdItem> sortAds(List<AdItem> list, Comparator<AdItem> comparator);
    void loadAsync(AdCallback2<List<AdItem>> callback);
    void setPositionConfig(PositionConfigBean config);
    void setTags(String tag, String prefix);
}
