/*
 * Generic one-method callback that receives a single result of type T.
 */
package unnamed;

public interface AdCallback2<T> {
    void onResult(T result);
}
