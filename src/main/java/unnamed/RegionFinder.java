/*
 * Looks up a Parcel2 in the cached AdAutoStrategyFile by slot, strategy id text and serial, then
 * picks the Dimensions whose half-open range from width to height holds a price. tryLoad only
 * checks that such a parcel exists. findMatch builds a RegionMatch that carries the parcel, the
 * range's weight as offset and its count as regionId. Both report nothing when there is no cache.
 */
package unnamed;

import java.util.ArrayList;

/** Finds, in the cached auto strategy, the layer group a position level and price fall in. */
public class RegionFinder {
    /**
     * Returns the parcel with the given serial from the first shelf whose slot equals positionType
     * and whose title equals String.valueOf(strategyId) and that holds one; a null strategyId
     * compares as the text "null". Returns null when there is no cache, no sections or no hit.
     */
    private static AdAutoStrategyFile.Parcel2 findParcel(int positionType, String strategyId, int level) {
        AdAutoStrategyFile file = AdDataManager.hasCache() ? AdDataManager.getCache() : null;
        if (file == null || file.getSections() == null) return null;
        for (AdAutoStrategyFile.Shelf shelf : file.<AdAutoStrategyFile.Shelf>getSections()) {
            // Shelves without parcels are skipped instead of failing the loop.
            if (shelf.getSlot() != positionType || !String.valueOf(strategyId).equals(shelf.getTitle()) || shelf.getParcels() == null) continue;
            for (AdAutoStrategyFile.Parcel2 parcel : shelf.<AdAutoStrategyFile.Parcel2>getParcels()) if (parcel.getSerial() == level) return parcel;
        }
        return null;
    }

    public static boolean tryLoad(int positionType, String strategyId, int level) {
        return findParcel(positionType, strategyId, level) != null;
    }

    public static RegionMatch findMatch(int positionType, String strategyId, int level, double price, String platform) {
        AdAutoStrategyFile.Parcel2 parcel = findParcel(positionType, strategyId, level);
        if (parcel == null || parcel.getDimensions() == null) return null;
        for (AdAutoStrategyFile.Dimensions d : parcel.getDimensions()) {
            // Lower bound inclusive, upper bound exclusive: with ranges 0–10 and 10–20, a price of
            // 10 matches the second, and a price of 20 matches neither.
            if (price >= d.getWidth() && price < d.getHeight()) {
                // start and end both take the price, text takes the strategy id and displayName
                // takes the platform.
                RegionMatch match = RegionMatch.create(strategyId, price, price, platform);
                match.region = parcel;
                match.offset = d.getWeight();
                match.regionId = String.valueOf(d.getCount());
                return match;
            }
        }
        return null;
    }

    public static class RegionMatch {
        public AdAutoStrategyFile.Parcel2 region;
        public String text;
        public String displayName;
        public String label;
        public String regionId;
        public double start;
        public double end;
        public double offset;

        public static RegionMatch create(String text, double start, double end, String displayName) {
            RegionMatch match = new RegionMatch();
            match.text = text;
            match.start = start;
            match.end = end;
            match.displayName = displayName;
            return match;
        }

        /**
         * Space-joined text, displayName, start, end and offset, e.g. "s1 p 12.0 12.0 3.0".
         */
        public String getSummary() { return text + ' ' + displayName + ' ' + start + ' ' + end + ' ' + offset; }
    }
}
