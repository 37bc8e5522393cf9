package app.audio;

/** A survey choice: its title and an optional summary. */
public class SurveyOption {
    public final CharSequence title;

    public final CharSequence summary;

    public SurveyOption(CharSequence title, CharSequence summary) {
        this.title = title;
        this.summary = summary;
    }
}
