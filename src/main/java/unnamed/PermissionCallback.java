/*
 * Two no-argument callbacks, one when a request starts and one when it completes.
 */
package unnamed;

public interface PermissionCallback {
    void onRequestStart();

    void onComplete();
}
