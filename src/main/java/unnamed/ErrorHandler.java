/*
 * Single-method callback that receives a load error message.
 */
package unnamed;

public interface ErrorHandler {
    void onLoadedError(String msg);
}
