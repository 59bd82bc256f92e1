/*
 * Callback with a success flag and a message.
 */
package unnamed;

public interface SettingCallback {
    void onResult(boolean success, String message);
}
