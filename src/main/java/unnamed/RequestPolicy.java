package unnamed;

public interface RequestPolicy {
}
