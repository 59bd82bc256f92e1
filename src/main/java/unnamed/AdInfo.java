package unnamed;

// The ad a position component holds; adInfo is null until an ad of a known source is there.
public class AdInfo extends AdInfo2 {
    public AdInfo2 getAdInfo() { return getSourceType() == null ? null : this; }

    public double getValue() { return getEcpm(); }
}
