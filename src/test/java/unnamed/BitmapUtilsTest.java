package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {
    /** A cropped capture of an image view showing a bitmap leaves that bitmap for the view to draw. */
    @Test
    public void croppingAnImageViewKeepsTheBitmapItShows() {
        Bitmap shown = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(shown);
        view.layout(0, 0, 10, 10);
        assertNotNull(BitmapUtils.captureViewCropped(view, 1, 1, 1, 1));
        assertFalse(shown.isRecycled());
    }
}
