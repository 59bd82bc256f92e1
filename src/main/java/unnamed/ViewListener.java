package unnamed;

import android.view.View;

public interface ViewListener {
    void onView(View view, int width, int height, Object extra);
}
