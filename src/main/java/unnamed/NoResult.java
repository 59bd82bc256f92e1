package unnamed;

// Result type of callbacks that return nothing.
public final class NoResult {
}
