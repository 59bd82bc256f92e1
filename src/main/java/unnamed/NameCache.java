/*
 * Keeps a list of names in a lazily created singleton, loaded from and saved to a PrefsStore as
 * one separator-joined string. The constructor reads that string and splits it; saveNames replaces
 * the list and rewrites the store only when the contents differ; findAvailableName returns the
 * first name that FileHelper reports as an installed package.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class NameCache {
    private List<String> names;
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static NameCache instance;
    private PrefsStore prefs;

    public static NameCache getInstance() {
        long t = System.currentTimeMillis();
        if (instance == null) {
            synchronized (NameCache.class) {
                try {
                    // Checked again under the lock because another thread may have created the
                    // instance after the first check.
                    if (instance == null) {
                        instance = new NameCache();
                    }
                } catch (Throwable e) {
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1714467462959L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    // Rethrown after timing, so instance stays null and a later call tries
                    // construction again.
                    throw e;
                }
            }
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714467462959L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }

    public NameCache() {
        this.prefs = new PrefsStore(AppContext.getAppContext(), StringDecoder.decode(new byte[]{},
                new byte[]{}));

        String list = prefs.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // TextUtils.isEmpty covers both null and "", leaving names null; Arrays.asList gives a
        // fixed-size list backed by the split array.
        if (!TextUtils.isEmpty(list)) {
            names = Arrays.asList(list.split(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }
    }

    /**
     * Replaces the cached names and persists them when they differ from the current ones.
     * Returns true if the list changed.
     */
    public boolean saveNames(List<String> names) {
        long t = System.currentTimeMillis();
        boolean result = false;
        // Sizes are compared first, a null list counting as 0; unequal sizes leave result false,
        // meaning changed.
        if ((this.names == null ? 0 : this.names.size()) == (names == null ? 0 : names.size())) {
            if (this.names != null && this.names.size() > 0) {
                for (String s : this.names) {
                    boolean found = false;
                    // Safe to iterate: equal sizes with this.names non-empty mean names is
                    // non-null too.
                    for (String s1 : names) {
                        if (s1.equals(s)) {
                            found = true;
                            break;
                        }
                    }
                    // Membership is checked one way only: stored [a,b] against new [b,a] stays
                    // unchanged, [a,b] against [a,c] stops at b and counts as changed, and [a,a]
                    // against [a,b] counts as unchanged.
                    result = found;
                    if (!result) {
                        break;
                    }
                }
            } else {
                // Both lists null or empty count as unchanged.
                result = true;
            }
        }
        // The caller's list object is kept even when unchanged, so later changes to it by the
        // caller show up here.
        this.names = names;

        if (!result) {
            StringBuffer buf = new StringBuffer();
            // A null list is stored as an empty string, which the constructor reads back as null.
            if (names != null) {
                for (String s : names) {
                    if (buf.length() > 0) {
                        buf.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    buf.append(s);
                }
            }
            prefs.putString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), buf.toString());
        }
        // Inverted so the return value means the list changed.
        result = !result;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714467462959L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public String findAvailableName() {
        long t = System.currentTimeMillis();
        if (names != null && names.size() > 0) {
            // List order sets priority: the first installed name wins.
            for (String name : names) {
                boolean available = FileHelper.isPackageInstalled(AppContext.getAppContext(), name);
                if (available) {
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1714467462959L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return name;
                }
            }
            long cost = System.currentTimeMillis() - t;
            if (cost > 1714467462959L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // No listed name is installed.
            return null;
        } else {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1714467462959L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // Null when no names are loaded.
            return null;
        }
    }
}
