package unnamed;

public class ExcludedSlot {
}
