/*
 * Keeps a lazily created singleton holding three numbered entries, each with a priority, title,
 * message and an enabled flag that starts false. Callers switch entries on by id through
 * enableEntry and query them through isEntryEnabled; the list is only filled in the constructor.
 * checkAndShow runs from an Activity only while AppBootstrap.isLogEnabled() is true. Its first
 * call records a start time. The first call more than 20 seconds later reads a stored flag and, if
 * the flag is unset, shows a dialog listing the entries when any is still disabled. It then stores
 * the flag so later runs skip the check. lastCheckTime and hasShow are plain fields read and
 * written without locking.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class EntryRegistry {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built registry to
     * other threads.
     */
    private volatile static EntryRegistry instance;

    /**
     * -1 marks that timing has not started; checkAndShow treats any value of 0 or below as the
     * first call.
     */
    private long lastCheckTime = -1L;
    /**
     * Once true, checkAndShow returns early on every later call. Nothing in this class sets it
     * back to false.
     */
    private boolean hasShow = false;

    private List<Entry> entries = new ArrayList<>();

    /**
     * Ids are 1, 2 and 3 with priorities 0, 1 and 2, and all three start disabled. The third id is
     * the literal 3 because StateFlags stops at STATE_TWO.
     */
    private EntryRegistry() {
        entries.add(new Entry(StateFlags.STATE_ONE, 0,
                StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}),
                false));
        entries.add(new Entry(StateFlags.STATE_TWO, 1,
                StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}),
                false));
        entries.add(new Entry(3, 2,
                StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}),
                false));
    }

    /**
     * Ids passed to isEntryEnabled and enableEntry. STATE_NONE matches no entry, so
     * isEntryEnabled(STATE_NONE) returns true.
     */
    public interface StateFlags {
        int STATE_NONE = 0;
        int STATE_ONE = 1;
        int STATE_TWO = 2;
    }


    /**
     * Joins each entry's toString with newlines, putting a separator only between entries, so
     * three entries produce two newline separators. The entries appear in list order, not by
     * priority.
     */
    public static String describeEntries() {
        long bgmstts = System.currentTimeMillis();
        EntryRegistry instance = getInstance();
        StringBuffer sb = new StringBuffer();
        int i = 0;
        for (Entry entry : instance.entries) {
            if (i != 0) {
                sb.append("\n");
            }
            i++;
            sb.append(entry.toString());
        }
        String localResult = sb.toString();
        long bgmendts = System.currentTimeMillis();
        long bgmspenttm = bgmendts - bgmstts;
        if (bgmspenttm > 1714467463038L) {
            System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return localResult;
    }


    /**
     * A linear search by id. An id that matches no entry, such as 0 or 7, falls through and
     * returns true, so unknown ids count as enabled.
     */
    public static boolean isEntryEnabled(int state) {
        long bgmstts = System.currentTimeMillis();
        EntryRegistry instance = getInstance();
        for (Entry it : instance.entries) {
            if (it.id == state) {
                boolean localResult = Entry.isEnabled(it);
                long bgmendts = System.currentTimeMillis();
                long bgmspenttm = bgmendts - bgmstts;
                if (bgmspenttm > 1714467463038L) {
                    System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return localResult;
            }
        }
        long bgmendts = System.currentTimeMillis();
        long bgmspenttm = bgmendts - bgmstts;
        if (bgmspenttm > 1714467463038L) {
            System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }


    public static void enableEntry(int state) {
        long bgmstts = System.currentTimeMillis();
        EntryRegistry instance = getInstance();
        // Only the first entry with a matching id is changed. An unknown id changes nothing and
        // raises no error.
        for (Entry e : instance.entries) {
            if (e.id == state) {
                e.enable();
                break;
            }
        }
        long bgmendts = System.currentTimeMillis();
        long bgmspenttm = bgmendts - bgmstts;
        if (bgmspenttm > 1714467463038L) {
            System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static EntryRegistry getInstance() {
        long bgmstts = System.currentTimeMillis();
        // This null test runs without the lock and skips locking once the instance exists. The
        // second test inside the lock stops two racing threads from both constructing one.
        if (instance == null) {
            try {
                synchronized (EntryRegistry.class) {
                    if (instance == null) {
                        instance = new EntryRegistry();
                    }
                }
            } catch (Throwable e) {
                long bgmendts = System.currentTimeMillis();
                long bgmspenttm = bgmendts - bgmstts;
                if (bgmspenttm > 1714467463038L) {
                    System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw e;
            }
        }
        EntryRegistry localResult = instance;
        long bgmendts = System.currentTimeMillis();
        long bgmspenttm = bgmendts - bgmstts;
        if (bgmspenttm > 1714467463038L) {
            System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return localResult;
    }


    public static void checkAndShow(Activity activity) {
        long bgmstts = System.currentTimeMillis();
        // When logging is off the method returns before touching the singleton, so no timer starts
        // and no dialog can appear.
        if (!AppBootstrap.isLogEnabled()) {
            long bgmendts = System.currentTimeMillis();
            long bgmspenttm = bgmendts - bgmstts;
            if (bgmspenttm > 1714467463038L) {
                System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        EntryRegistry instance = getInstance();
        // After the check has run once in this process, or a stored true flag has been read, every
        // call returns here.
        if (instance.hasShow) {
            long bgmendts = System.currentTimeMillis();
            long bgmspenttm = bgmendts - bgmstts;
            if (bgmspenttm > 1714467463038L) {
                System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (instance.lastCheckTime <= 0) {
            // First call: remember when checking started
            instance.lastCheckTime = SystemClock.elapsedRealtime();
        } else {
            // Show the result once more than 20 seconds have passed since the first call
            long elapsed = SystemClock.elapsedRealtime() - instance.lastCheckTime;
            // The elapsedRealtime clock keeps counting through device sleep. For example, a first
            // call at 5,000 and a later call at 25,001 gives 20,001 ms and proceeds, while a call
            // at 25,000 does not.
            if (elapsed > 20 * 1000) {
                PrefsStore spHelper = new PrefsStore(activity.getApplicationContext(),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // The stored flag is read into hasShow first, so a true value saved by an earlier
                // run ends all checking without a dialog.
                instance.hasShow = spHelper.getBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (!instance.hasShow) {
                    // hasShow is set before the dialog is built. If showing it throws, later calls
                    // in this process still return early, but the flag is then never stored.
                    instance.hasShow = true;
                    // allEnabled stops at the first disabled entry.
                    boolean isGoodStandard = instance.allEnabled();
                    if (!isGoodStandard) {
                        CheckStandardDialog dialog = new CheckStandardDialog(activity);
                        String contentInfo = EntryRegistry.describeEntries();
                        // describeEntries adds each disabled entry's message on its own line under
                        // the entry.
                        dialog.showContent(contentInfo);
                    }
                    // The flag is stored whether or not a dialog appeared, so an all-enabled first
                    // check also ends checking for good.
                    spHelper.putBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), true);
                }
            }
        }
        long bgmendts = System.currentTimeMillis();
        long bgmspenttm = bgmendts - bgmstts;
        if (bgmspenttm > 1714467463038L) {
            System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * id is the lookup key for the registry methods. priority is stored and returned by
     * getPriority, but nothing in this class orders by it.
     */
    public class Entry {
        private int id;
        private int priority;
        private String title;
        private boolean enabled;
        private String message;

        public Entry(int id, int priority, String title, String msg, boolean enabled) {
            this.id = id;
            this.priority = priority;
            this.title = title;
            this.message = msg;
            this.enabled = enabled;
        }

        /**
         * Reads the flag of the given entry; a null argument throws NullPointerException.
         */
        public static boolean isEnabled(Entry e) {
            long bgmstts = System.currentTimeMillis();
            boolean localResult = e.enabled;
            long bgmendts = System.currentTimeMillis();
            long bgmspenttm = bgmendts - bgmstts;
            if (bgmspenttm > 1714467463038L) {
                System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return localResult;
        }

        public static int getPriority(Entry e) {
            long bgmstts = System.currentTimeMillis();
            int localResult = e.priority;
            long bgmendts = System.currentTimeMillis();
            long bgmspenttm = bgmendts - bgmstts;
            if (bgmspenttm > 1714467463038L) {
                System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return localResult;
        }

        public void enable() {
            long bgmstts = System.currentTimeMillis();
            this.enabled = true;
            long bgmendts = System.currentTimeMillis();
            long bgmspenttm = bgmendts - bgmstts;
            if (bgmspenttm > 1714467463038L) {
                System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }


        @Override
        public String toString() {
            long bgmstts = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(this.id);
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            sb.append(title);
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            sb.append(enabled ? StringDecoder.decode(new byte[]{},
                    new byte[]{}) : StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (!enabled) {
                sb.append("\n ");
                sb.append(message);
            }
            String localResult = sb.toString();
            long bgmendts = System.currentTimeMillis();
            long bgmspenttm = bgmendts - bgmstts;
            if (bgmspenttm > 1714467463038L) {
                System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return localResult;
        }
    }

    /**
     * Reads the static instance field rather than this, so it always checks the singleton's list.
     * It returns false at the first disabled entry and true only when all entries are enabled.
     */
    public boolean allEnabled() {
        long bgmstts = System.currentTimeMillis();
        for (Entry e : instance.entries) {
            if (!Entry.isEnabled(e)) {
                long bgmendts = System.currentTimeMillis();
                long bgmspenttm = bgmendts - bgmstts;
                if (bgmspenttm > 1714467463038L) {
                    System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
        }
        long bgmendts = System.currentTimeMillis();
        long bgmspenttm = bgmendts - bgmstts;
        if (bgmspenttm > 1714467463038L) {
            System.out.println(bgmspenttm + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }


}
