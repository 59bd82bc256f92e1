/*
 * Converts dp to pixels by delegating to ScreenUtils2.dpToPx.
 */
package unnamed;

public class FloatToIntHelper {
    public static int dpToPx(int dp) {
        return ScreenUtils2.dpToPx(dp);
    }
}
