/*
 * Same shape as ResultCallback2 but not related to it by type.
 */
package unnamed;

public interface ResultCallback4<T> {
    void onResult(T result);
}
