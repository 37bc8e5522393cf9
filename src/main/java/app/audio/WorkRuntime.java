package app.audio;

import android.content.Context;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import java.util.List;

/** WorkManager's running instance as its parts: the app context, configuration, work database and schedulers. */
public final class WorkRuntime {
    public final Context context;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;
    public final List<Scheduler> schedulers;

    /**
     * Reads the four parts once, here. The fields hold what the WorkManager gave at construction.
     */
    public WorkRuntime(WorkManagerImpl workManager) {
        this.context = workManager.getApplicationContext();
        this.configuration = workManager.getConfiguration();
        this.workDatabase = workManager.getWorkDatabase();
        this.schedulers = workManager.getSchedulers();
    }

    /** The WorkManager of the app (initialized on first use). */
    public static WorkRuntime getInstance(Context context) {
        // Each call makes a new WorkRuntime around the same WorkManager, so compare parts, not
        // WorkRuntime objects.
        return new WorkRuntime(WorkManagerImpl.getInstance(context));
    }
}
