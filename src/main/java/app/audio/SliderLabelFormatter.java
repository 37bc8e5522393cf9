package app.audio;

/** Turns a slider value into the text shown beside the slider. */
public interface SliderLabelFormatter {
    /**
     * Gets the slider's value, not its progress, and answers an Object rather than a String.
     */
    Object format(int value);
}
