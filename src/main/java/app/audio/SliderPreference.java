package app.audio;

import android.content.SharedPreferences;

/** A slider setting: value = min + progress * step, saved as an int under its key. */
public final class SliderPreference {
    public final String key;
    public final int min;
    public final int step;
    /**
     * Only value changes after construction. For example, min 10, step 5 and progress 3 give value
     * 25.
     */
    public int value;
    public SharedPreferences sharedPreferences;
    public SliderChangeListener changeListener;
    /** Turns a value into the text shown beside the slider. */
    public SliderLabelFormatter labelFormatter;

    public SliderPreference(String key, int min, int step, int value) {
        this.key = key;
        this.min = min;
        this.step = step;
        this.value = value;
    }
}
