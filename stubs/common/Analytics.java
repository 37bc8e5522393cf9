package common;

/** Stands in for Firebase Analytics: the app's analytics client, which sends nothing here. */
public final class Analytics {
}
