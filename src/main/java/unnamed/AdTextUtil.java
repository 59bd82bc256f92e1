/*
 * Static, globally readable slots for the material text of an ad and the details of the last ad
 * error. Each setter overwrites exactly one field, and readers take the public fields directly.
 */
package unnamed;

// Material text of the ad last loaded and details of the last ad error, kept for the reports.
public final class AdTextUtil {
    /**
     * volatile applies to each field on its own: a write is seen by other threads at once, but
     * nothing groups the fields, so a reader that runs between two setter calls sees values from
     * different ads.
     */
    public static volatile String title, packageName, appSize, corporationName, description, extraInfo, h5Url, icon, recordInfo;
    public static volatile String errorClassName, errorCode, errorDetail, errorExtra, errorMessage, errorNotifyUrl, errorSlotId, errorStackTrace;

    public static void setTitle(String v) { title = v; }
    public static void setPackageName(String v) { packageName = v; }
    public static void setAppSize(String v) { appSize = v; }
    public static void setCorporationName(String v) { corporationName = v; }
    public static void setDescription(String v) { description = v; }
    public static void setExtraInfo(String v) { extraInfo = v; }
    public static void setH5Url(String v) { h5Url = v; }
    public static void setIcon(String v) { icon = v; }
    public static void setRecordInfo(String v) { recordInfo = v; }
    /**
     * Nothing shown here clears the error fields, so each one keeps its last value until it is
     * written again.
     */
    public static void recordClassName(String v) { errorClassName = v; }
    public static void recordCode(String v) { errorCode = v; }
    public static void recordDetail(String v) { errorDetail = v; }
    public static void recordExtra(String v) { errorExtra = v; }
    public static void recordMessage(String v) { errorMessage = v; }
    public static void recordNotifyUrl(String v) { errorNotifyUrl = v; }
    public static void recordSlotId(String v) { errorSlotId = v; }
    public static void recordStackTrace(String v) { errorStackTrace = v; }
}
