package unnamed;

import android.app.Activity;

// One ad of a position as the ad provider hands it out (createAdComponent); AdLoader4 drives it.
public interface AdComponent {
    ActivityInfo2 getParams();

    AdInfo getAdInfo();

    void setListener(AdListener3 listener);

    void load();

    void preload();

    void refresh();

    boolean isReady();

    void show(Activity activity);

    void pause();

    void resume();

    void release();
}
