/*
 * Registers a provider for the MediaStore authority that answers every insert with one fixed image
 * URI, binds an in-memory stream to that URI, saves a 4x4 bitmap as JPEG through
 * FileUtils2.saveImage, and checks the first two bytes written. Native graphics mode makes
 * Bitmap.compress write real encoded data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.syvetor.drama.main.Hidden;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileUtils2Test {
    /**
     * The URI that insert hands back must be the one the output stream is registered for, or the
     * saved bytes would not reach the test's stream.
     */
    private static final Uri SAVED = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build();

    /** The gallery, taking the row whatever its column names (they are hidden strings). */
    private static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * query returns null and delete and update report zero rows, so insert is the only call
         * that gives the code under test anything back.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return SAVED; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** An image saved to the gallery as JPEG is written as JPEG, as its type and name say. */
    @Test
    @Config(shadows = Hidden.Permissions.class, instrumentedPackages = Hidden.PERMISSIONS)
    public void savedImageHasTheAskedFormat() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(""); // the storage permission, named by a hidden string
        // Installs the provider under MediaStore.AUTHORITY so the application's content resolver
        // sends the insert to Gallery.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Makes openOutputStream on SAVED return this stream, which then holds whatever the save
        // wrote.
        shadowOf(app.getContentResolver()).registerOutputStream(SAVED, saved);
        FileUtils2.saveImage(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), true, "photo", Bitmap.CompressFormat.JPEG);
        byte[] bytes = saved.toByteArray();
        // Java bytes are signed: the marker's bytes read as -1 and -40, and %02x formats a
        // negative Byte by adding 256, giving ff and d8.
        assertEquals("ffd8", String.format("%02x%02x", bytes[0], bytes[1])); // JPEG's start of image
    }
}
