/*
 * Finds or creates rows in the shared MediaStore Images and Downloads collections through the
 * application's ContentResolver. Each lookup runs a fixed selection, reads column 0 of the first
 * row as the row ID and appends it to the collection URI. The get-or-insert methods insert a new
 * row from ContentValues only when the lookup returns no row. deleteDownload resolves a URI
 * through findDownload and then deletes that row.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * MediaStore.Downloads exists only from API 29, so callers must check the SDK level before using
 * this class.
 */
@RequiresApi(Build.VERSION_CODES.Q)
public class MediaStoreHelper {
    /**
     * Downloads collection on the primary external volume; the two download methods and
     * deleteDownload query and insert against it.
     */
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

    /**
     * Images collection on the primary external volume, used by the image methods.
     */
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * Returns the URI of the first matching image row; otherwise it inserts a row with the title,
     * display name, relative path and a fixed fourth value, and returns the URI that insert gives
     * back, which can be null.
     */
    public static Uri getOrInsertImage(final String title, final String displayName, final String relativePath) {
        ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
        Uri outputUri = null;
        Cursor query = contentResolver.query(imagesUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null);
        // moveToFirst returns false on an empty cursor; when several rows match, only the first is
        // used.
        if (query != null && query.moveToFirst()) {
            long id = query.getLong(0);
            outputUri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + outputUri;
        }
        // The cursor is closed before either return path.
        if (query != null) {
            query.close();
        }
        if (outputUri != null) {
            return outputUri;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        outputUri = contentResolver.insert(imagesUri, contentValues);
        return outputUri;
    }

    /**
     * Same lookup as getOrInsertImage without the insert; it returns null when the query returns
     * no cursor or no row.
     */
    public static Uri findImage(final String relativePath) {
        ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
        Cursor query = contentResolver.query(imagesUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null);
        Uri outputUri = null;
        if (query != null && query.moveToFirst()) {
            long id = query.getLong(0);
            outputUri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + outputUri;
        }
        if (query != null) {
            query.close();
        }
        if (outputUri != null) {
            return outputUri;
        }
        return null;
    }

    /**
     * Works like getOrInsertImage on the Downloads collection, but the fourth inserted value is
     * the caller's mimeType instead of a fixed string.
     */
    public static Uri getOrInsertDownload(String title, final String displayName, final String relativePath, final String mimeType) {
        ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
        Uri outputUri = null;
        Cursor query = contentResolver.query(downloadsUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null);
        if (query != null && query.moveToFirst()) {
            long id = query.getLong(0);
            outputUri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + outputUri;
        }
        if (query != null) {
            query.close();
        }
        if (outputUri != null) {
            return outputUri;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        outputUri = contentResolver.insert(downloadsUri, contentValues);
        return outputUri;
    }

    /**
     * Lookup-only counterpart of getOrInsertDownload; it returns null when nothing matches.
     */
    public static Uri findDownload(final String relativePath) {
        ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
        Cursor query = contentResolver.query(downloadsUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null);
        Uri outputUri = null;
        if (query != null && query.moveToFirst()) {
            long id = query.getLong(0);
            outputUri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + outputUri;
        }
        if (query != null) {
            query.close();
        }
        if (outputUri != null) {
            return outputUri;
        }
        return null;
    }

    /**
     * Passes name to findDownload as the relative-path argument; when no row is found nothing is
     * deleted.
     */
    public static void deleteDownload(String name) {
        ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
        Uri uri = findDownload(name);
        if (uri != null) {
            contentResolver.delete(uri, null, null);
        }
    }

}
