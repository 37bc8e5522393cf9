package app.audio;

/** A listener of feedback, as other components look it up. */
public interface FeedbackListener {
}
