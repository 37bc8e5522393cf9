package app.audio;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import androidx.work.impl.background.systemjob.SystemJobService;
import java.util.ArrayList;
import java.util.List;

/** WorkManager's jobs in the platform JobScheduler: those that run its SystemJobService. */
public final class SystemJobs {
    private SystemJobs() {
    }

    /** The pending jobs of the app's SystemJobService, or null when the scheduler cannot tell. */
    public static ArrayList<JobInfo> getPendingJobs(Context context, JobScheduler scheduler) {
        List<JobInfo> jobs;
        try {
            jobs = scheduler.getAllPendingJobs();
        } catch (Throwable failure) {
            return null;
        }
        if (jobs == null) {
            return null;
        }
        ComponentName service = new ComponentName(context, SystemJobService.class);
        ArrayList<JobInfo> ours = new ArrayList<>(jobs.size());
        for (JobInfo job : jobs) {
            // A job whose service is null never matches.
            if (service.equals(job.getService())) {
                ours.add(job);
            }
        }
        return ours;
    }

    /** Cancels the job, ignoring a scheduler that refuses. */
    public static void cancelJob(JobScheduler scheduler, int id) {
        try {
            // Any throwable from the scheduler is swallowed; cancelling is best effort.
            scheduler.cancel(id);
        } catch (Throwable ignored) {
        }
    }
}
