package unnamed;

/**
 * Interface whose only member is an empty nested final class.
 */
public interface StringTable3 {
    final class CodeValues {
    }
}
