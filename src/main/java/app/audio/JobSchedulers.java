package app.audio;

import android.app.job.JobScheduler;
import android.content.Context;

/** The platform job schedulers. */
public final class JobSchedulers {
    /** The namespace of WorkManager's jobs. */
    public static final String WORK_MANAGER_NAMESPACE = "androidx.work.systemjobscheduler";

    private JobSchedulers() {
    }

    /** The job scheduler of WorkManager's own namespace (API 34 and above). */
    public static JobScheduler forWorkManager(Context context) {
        // forNamespace exists only from API 34, so callers must check the API level before calling
        // this.
        return context.getSystemService(JobScheduler.class).forNamespace(WORK_MANAGER_NAMESPACE);
    }
}
