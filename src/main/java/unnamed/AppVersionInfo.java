/*
 * Reads the app's version name from PackageManager once and derives integer major, minor and patch
 * parts plus a major-separator-minor string, caching each in static fields for the life of the
 * process.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionInfo {
   private static String versionName;
   private static String fullVersionCache;
   private static int majorCache = -1;
   private static int minorCache = -1;
   private static int patchCache = -1;

   public static String getVersionName(Context context) {
      // A failed lookup leaves versionName null, so the lookup is retried on the next call while
      // callers get an empty string.
      if (versionName == null) {
         PackageManager packageManager = context.getPackageManager();

         try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return versionName == null ? "" : versionName;
   }

   private static int parseMajor(Context context) {
      if (majorCache == -1) {
         String version = getVersionName(context);
         String[] parts = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (parts.length != 0) {
            // Integer.parseInt throws NumberFormatException on a non-numeric part; the cache then
            // stays at -1 and the next call parses again.
            majorCache = Integer.parseInt(parts[0]);
         }
      }
      return majorCache;
   }

   private static int parseMinor(Context context) {
      if (minorCache == -1) {
         String version = getVersionName(context);
         String[] parts = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
         // With fewer than two parts the method returns -1 and retries on later calls.
         if (parts.length >= 2) {
            minorCache = Integer.parseInt(parts[1]);
         }
      }

      return minorCache;
   }

   public static int getPatch(Context context) {
      if (patchCache == -1) {
         String version = getVersionName(context);
         String[] parts = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (parts.length >= 3) {
            patchCache = Integer.parseInt(parts[2]);
         }
      }

      return patchCache;
   }

   public static String getFullVersion(Context context) {
      if (fullVersionCache == null || fullVersionCache.equals("")) {
         // Example: a version with one part such as 3 leaves minor at -1, giving 3, the separator,
         // then -1; patch is never included.
         fullVersionCache = parseMajor(context)
               + StringDecoder.decode(new byte[]{}, new byte[]{})
               + parseMinor(context);
      }

      return fullVersionCache;
   }
}
