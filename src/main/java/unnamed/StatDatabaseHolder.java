/*
 * Lazily builds one Room database for statistics and exposes its DAO. The database name is a
 * prefix plus the current process name, after two regex replacements, with the package name used
 * when the process name is unavailable.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {
    private static volatile StatDatabaseHolder instance;

    private final StatDatabase database;

    private StatDatabaseHolder() {
        // The first call needs this registry lookup to supply a config with an application
        // context.
        Context context = ModuleRegistry.get(AppConfig2.class).getApplicationContext();
        String processName = AppUtils4.getProcessName(context);
        if (processName == null) {
            processName = context.getPackageName();
        }
        // The two replacements run in order, so the second one works on the output of the first.
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // One database file per process, named from a prefix and the sanitized process name
        String dbName = StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;
        database = Room.databaseBuilder(context, StatDatabase.class, dbName).build();
    }

    public static StatDao getStatDao() {
        return getDatabase().statDao();
    }

    /**
     * Uses double-checked locking on a volatile field, so the database is built once and every
     * later caller gets that same instance.
     */
    public static StatDatabase getDatabase() {
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }
            }
        }
        return instance.database;
    }
}
