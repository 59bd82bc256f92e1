/*
 * Receives an APK action type, either directly or through the callback variant.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

public interface ApkActionCallback {
    void setAction(GdtApkType.Type type);

    void setActionWithCallback(GdtApkType.Type type);
}
