package app.audio;

/** The collector of user feedback; it also answers for FeedbackListener. */
public class FeedbackCollector implements FeedbackListener {
}
