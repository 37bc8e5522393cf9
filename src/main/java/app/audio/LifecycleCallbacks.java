package app.audio;

/** The lifecycle of an image request's target: attached, started, stopped, released, destroyed. */
public interface LifecycleCallbacks {
    void onAttach();

    void onStart();

    void onStop();

    void onRelease();

    void onDestroy();
}
