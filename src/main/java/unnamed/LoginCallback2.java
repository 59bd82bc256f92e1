/*
 * Callback with a no-argument onAgreed and an int state report.
 */
package unnamed;

public interface LoginCallback2 {
    void onAgreed();

    void onPolicyState(int state);
}
