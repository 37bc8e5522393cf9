package app.audio;

/** The owner of retried loads. */
public class RetryOwner {
}
