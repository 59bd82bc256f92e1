/*
 * Pauses and resumes a BaseVideoView as Android audio focus is lost and regained.
 * requestAudioFocus asks for STREAM_MUSIC focus and records GAIN on success; if refused, it marks
 * a pending play. onAudioFocusChange drops repeats of the last state and posts the change to the
 * main thread. There, handleFocusChange pauses a playing view on loss and restarts it on gain if
 * focus loss or a refused request had stopped it. The view is held weakly, so callbacks after it
 * is collected do nothing.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.syvetor.drama.play.inner.BaseVideoView;

import java.lang.ref.WeakReference;

public class VideoAudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Focus callbacks can come on another thread, so view calls are posted here.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private WeakReference<BaseVideoView> videoViewRef;
    private AudioManager audioManager;
    /**
     * Set when a focus request is refused, so a later gain starts playback.
     */
    private boolean pendingPlay = false;
    /**
     * Set only when a loss actually paused playback, so a pause the user made is not undone on
     * gain.
     */
    private boolean pausedByFocus = false;
    /**
     * Last focus state seen, starting at 0. It skips redundant requests and repeated callbacks.
     */
    private int focusState;

    public VideoAudioFocusHelper(@NonNull BaseVideoView videoView) {
        videoViewRef = new WeakReference<>(videoView);
        // Looked up from the application context rather than the view's own context.
        audioManager = (AudioManager) videoView.getContext().getApplicationContext().getSystemService(
                StringDecoder.decode(new byte[]{},new byte[]{}));

    }

    private void handleFocusChange(int focusChange) {
        BaseVideoView videoView = videoViewRef.get();
        if (videoView == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                if (videoView.isPlaying()) {
                    pausedByFocus = true;
                    videoView.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                // Both flags are cleared after restarting, so a second gain does not restart
                // again.
                if (pendingPlay || pausedByFocus) {
                    videoView.start();
                    pendingPlay = false;
                    pausedByFocus = false;
                }
                // Restores full volume on gain, unless the view is muted.
                if (!videoView.isMute()) {
                    videoView.setVolume(1.0f, 1.0f);
                }
                break;
            default:
                break;
        }
    }

    public void requestAudioFocus() {
        // Already holding GAIN, so no new request is made.
        if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
            return;
        }
        if (audioManager == null) {
            return;
        }
        boolean granted = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(
                this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (granted) {
            focusState = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            pendingPlay = true;
        }
    }

    public void abandonAudioFocus() {
        if (audioManager == null) {
            return;
        }
        // Clears the pending play so that a later gain does not start playback after focus was
        // given up.
        pendingPlay = false;
        audioManager.abandonAudioFocus(this);
    }


    @Override
    public void onAudioFocusChange(final int focusChange) {
        // A repeat of the last state is ignored before anything is posted.
        if (focusState == focusChange) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleFocusChange(focusChange);
            }
        });
        // Updated at once on the callback thread, while the posted handler runs later on the main
        // thread.
        focusState = focusChange;
    }
}
