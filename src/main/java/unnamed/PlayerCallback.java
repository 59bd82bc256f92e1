/*
 * Callbacks for playback start, play, pause, completion, an error code with a message, and page
 * close.
 */
package unnamed;

public interface PlayerCallback {
    void onStart();

    void onPlay();

    void onPause();

    void onCompletion();

    void onError(int code, String message);

    void onPageClose();
}
