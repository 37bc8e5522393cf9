package app.audio;

/** Told that something the at-a-glance header shows has changed (clock text, weather, calendar, battery). */
public interface ClockView {
    /**
     * No details are passed, so the view reads the header state again.
     */
    void onUpdate();
}
