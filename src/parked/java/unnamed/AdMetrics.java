package unnamed;

public class AdMetrics extends AdPositionConfig {
}
