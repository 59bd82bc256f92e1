/*
 * Provides two static helpers that take a Context but never read it.
 */
package unnamed;

import android.content.Context;

public class ContextUtils {
    public static void logMessage(Context context, String message){ long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463611L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    /**
     * Returns an empty string for every context, null included, since the argument is never
     * dereferenced.
     */
    public static String getIdentifier(Context context){ long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - startTime;if(elapsed> 1714467463611L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return "";}


}
