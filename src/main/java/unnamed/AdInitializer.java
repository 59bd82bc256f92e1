package unnamed;

public interface AdInitializer {
}
