/*
 * Closes a Closeable if it is non-null and swallows any exception the close throws.
 */
package unnamed;

import java.io.Closeable;

public class CloseUtils {
    public static void closeQuietly(Closeable c) {
        try {
            if (c != null) c.close();
        } catch (Exception ignored) {
        }
    }
}
