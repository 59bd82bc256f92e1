/*
 * Generic consumer that accepts one value of type T and returns nothing.
 */
package unnamed;

public interface Callback4<T> {
    void accept(T t);
}
