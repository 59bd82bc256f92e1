/*
 * The same onResult contract as ResultCallback2 under another name.
 */
package unnamed;

public interface ResultCallback<T> extends ResultCallback2<T> {
}
