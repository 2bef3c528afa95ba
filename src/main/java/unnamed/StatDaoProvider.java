/*
 * Lazily builds one Room StatDatabase per process, named from a prefix plus the process name, and
 * hands out its StatDao. getDatabase uses double-checked locking on the volatile instance, so
 * concurrent first calls build the database only once.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDaoProvider {
    private static volatile StatDaoProvider instance;
    private final StatDatabase database;

    private StatDaoProvider() {
        Context context = ModuleRegistry.getInstance(SdkConfig2.class).getContext();
        // When no process name is available, the package name takes its place.
        String processName = AppUtils2.getProcessName(context);
        if (processName == null) {
            processName = context.getPackageName();
        }

        // Two regex replacements rewrite the process name before it becomes part of the database
        // name.
        String safeProcessName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String databaseName = StringDecoder.decode(new byte[]{}, new byte[]{}) + safeProcessName;
        this.database = Room.databaseBuilder(context, StatDatabase.class, databaseName).build();
    }

    public static StatDao getStatDao() {
        return getDatabase().statDao();
    }

    public static StatDatabase getDatabase() {
        if (instance == null) {
            synchronized (StatDaoProvider.class) {
                if (instance == null) {
                    instance = new StatDaoProvider();
                }
            }
        }

        return instance.database;
    }
}
