/*
 * Generic single-method observer that receives each new state value of type T.
 */
package unnamed;

public interface StateObserver<T> {
    void onChanged(T state);
}
