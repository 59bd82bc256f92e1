package unnamed;

public class StrategyResponse {
}
