/*
 * One-method callback whose single method is onSuccess with a T.
 */
package unnamed;

public interface ResultCallback3<T> {
    void onSuccess(T result);
}
