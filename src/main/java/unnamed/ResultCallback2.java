/*
 * One-method callback that hands back a single result of type T.
 */
package unnamed;

public interface ResultCallback2<T> {
    void onResult(T result);
}
