/*
 * Sets up crash reporting from a boolean preference and follows later changes to it. init stores
 * the context and registers this object as a listener on the default shared preferences. If the
 * switch is on, it configures the crash handler with a report URI, notification mode and empty
 * extras, installs it and asks it to send reports asynchronously. A missing value counts as on.
 * Turning the switch off later restores the default handler, and turning it on repeats the setup.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class ReportSetup implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String logTag = lil11lll.li1llI1ll(new byte[]{},
            new byte[]{});
    public static final String prefKeyFirst = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    public static final String prefKeySecond = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    public static final String prefKeyThird = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    public static final String prefKeyFourth = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    public static final String prefKeyFifth = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    public static final String prefKeySixth = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    public static final String prefKeySeventh = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    public static final String prefKeyEighth = lil11lll.li1llI1ll(new byte[]{},
            new byte[]{});
    public static final String prefKeyNinth = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    public static final String prefKeyTenth = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    private static final String prefKeyReportSwitch = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

    private Context context = null;
    public SharedPreferences preferences = null;

    /**
     * Needs the context set by init; each call reapplies every setting and registers the handler
     * again, which is what happens when the switch is turned back on.
     */
    private void initReport() {

        AppLog.debug(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + context.getPackageName()
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        CrashHandler inst = CrashHandler.getInstance();
        inst.setReportUri(getReportUri());
        inst.setReportMode(getInteractionMode());
        inst.setExtras(getExtras());
        inst.registerHandler(context.getApplicationContext());
        inst.sendReportAsync();
    }

    public String getEndpoint() {
        return lil11lll.li1llI1ll(new byte[]{},
                new byte[]{});
    }


    /**
     * Must run before anything else here, since initReport reads context. Android holds preference
     * listeners weakly, so this instance has to stay referenced for switch changes to arrive.
     */
    public void init(Context base) {
        this.context = base;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(base.getApplicationContext());
        this.preferences.registerOnSharedPreferenceChangeListener(this);

        boolean enabled = false;
        try {
            // A missing key gives true, but a read that throws, such as a non-boolean value stored
            // under the key, leaves reporting off.
            enabled = preferences.getBoolean(prefKeyReportSwitch, true);
        } catch (Exception e) {
        }

        if (enabled) {
            initReport();
        } else {
            AppLog.debug(logTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + this.context.getPackageName()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These getters are public and non-final, so a subclass can change the mode, URI or extras
     * that initReport applies.
     */
    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    public Uri getReportUri() {
        // The URI is a constant prefix, then getEndpoint(), then a constant suffix, parsed on each
        // call.
        return Uri.parse(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + getEndpoint()
                + lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}));
    }

    public Bundle getExtras() {
        final Bundle bundle = new Bundle();
        return bundle;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        // Changes to other keys are ignored; the switch is reread with the same default and error
        // handling as in init.
        if (ReportSetup.prefKeyReportSwitch.equals(key)) {
            Boolean enabled = Boolean.FALSE;
            try {
                enabled = preferences.getBoolean(prefKeyReportSwitch, true);
            } catch (Exception e) {
            }

            if (enabled) {
                initReport();
            } else {
                // Turning the switch off only restores the default handler on the shared instance;
                // its other settings are left as they were.
                CrashHandler.getInstance()
                        .restoreDefaultHandler();
            }
        }
    }

}
