package unnamed;

import android.content.Context;

/**
 * The start-up work that runs off the main thread: the check for a new version, at most once every
 * given number of days.
 */
public class StartupTask implements Runnable {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Context context;
    private final int days;

    public StartupTask(Context context, int days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public void run() {
        // UpdateChecker saves this time on each fetch.
        long lastCheck = context.getSharedPreferences("config", Context.MODE_PRIVATE)
                .getLong("SP_KEY_VERSION_CHECK_DATE", 0);
        if (System.currentTimeMillis() - lastCheck >= days * DAY_MILLIS) {
            new UpdateChecker().checkVersion(context, null);
        }
    }
}
