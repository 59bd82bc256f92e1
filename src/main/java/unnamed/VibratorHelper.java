/*
 * Starts vibration through a system service fetched from the context and cast to Vibrator, either
 * once for a duration or by a timing pattern.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibratorHelper {
    /**
     * -1 means play once; otherwise the pattern loops from repeatIndex.
     */
    public static void vibratePattern(Context context, long[] pattern, boolean isRepeat, int repeatIndex) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(pattern, !isRepeat ? -1 : repeatIndex);
    }

    public static void vibrate2(Context context, long milliseconds) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(milliseconds);
    }
}
