package app.audio;

/** The scheduler of in-app surveys; it also answers for ScheduleListener. */
public class SurveyScheduler implements ScheduleListener {
}
