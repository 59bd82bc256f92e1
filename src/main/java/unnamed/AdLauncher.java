/*
 * Lets an AdInitializer hand its context to StatsReporter: init reports channel info and loadAd
 * reports user info with fallback. A private helper starts a given activity class. Each body sits
 * inside an elapsed-time check that prints only when the measured time exceeds a fixed constant,
 * and that check never changes what the method does.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class AdLauncher extends ApplicationHolder implements AdInitializer {

    /**
     * Uses the caller's intent if one is given and otherwise creates one. setClass overwrites any
     * component the intent already named. setFlags replaces every existing flag with
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a
     * non-activity context.
     */
    private void launchActivity(Context context, Class<?> activityClass, Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, activityClass);
        intent.setFlags(268435456);
        FileHelper.startActivitySafely(context, intent);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462381L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        StatsReporter.reportChannelInfo(context);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462381L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        StatsReporter.reportUserInfoWithFallback(context);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714467462381L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
