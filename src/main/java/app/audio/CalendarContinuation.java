package app.audio;

import java.util.Calendar;

/**
 * Continuation that holds the state of a suspension point in the calendar scheduler.
 */
public final class CalendarContinuation extends ContinuationBase {
    public final CalendarScheduler scheduler;
    public int state;
    public long resumeAt;
    public Calendar calendar;
    public long stepMillis;
    public long wakeAt;
    public Object result;

    public CalendarContinuation(
            CalendarScheduler scheduler,
            ContinuationBase completion
    ) {
        super(completion);
        this.scheduler = scheduler;
    }

    /**
     * Stores the result, marks the continuation as resumed and resumes the scheduler.
     *
     * @param result The result to process and pass back to the continuation.
     * @return Result from resuming the continuation in the CalendarScheduler.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as resumed while the lower state bits are kept.
        this.state |= Integer.MIN_VALUE;
        // The result is stored first, so the scheduler sees it when it picks this continuation up.
        return this.scheduler.schedule(0, this);
    }
}
