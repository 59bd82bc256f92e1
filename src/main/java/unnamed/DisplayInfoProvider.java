/*
 * Eagerly created single instance that reports screen density in dpi, for example 480 on an xxhdpi
 * screen, from the resources passed in.
 */
package unnamed;

import android.content.res.Resources;

public class DisplayInfoProvider {
    private static final DisplayInfoProvider INSTANCE = new DisplayInfoProvider();

    public static DisplayInfoProvider getInstance() {
        return INSTANCE;
    }

    public int getDisplayValue(Resources resources) {
        return resources.getDisplayMetrics().densityDpi;
    }
}
