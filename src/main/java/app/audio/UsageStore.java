package app.audio;

/** The store of app usage. */
public class UsageStore {
}
