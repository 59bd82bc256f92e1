package unnamed;

/** RegionFinder's matches, seen from the ad list: the price-range shape a price falls in. */
public class RegionMatcher extends RegionFinder {
    public static AdShape.DimensionAttr findShape(double price, RegionMatch match) {
        if (match.region == null || match.region.getDimensions() == null) return null;
        for (AdAutoStrategyFile.Dimensions d : match.region.getDimensions()) if (price >= d.getWidth() && price < d.getHeight()) return new AdShape.DimensionAttr(d.getWidth(), d.getCount());
        return null;
    }
}
