package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

// Loads a (possibly animated) cover image into an image view.
public class AnimationLoader {
    public static void loadImage(Context context, View view, String url) {
        if (context != null && view instanceof ImageView) Glide.with(context).load(url).into((ImageView) view);
    }
}
