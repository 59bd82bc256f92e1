/*
 * Generic one-method function from a T argument to an R result.
 */
package unnamed;

public interface Callback<T, R> {
    R invoke(T t);
}
