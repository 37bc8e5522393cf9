package app.audio;

import dralalio.launcher.usage.survey.SurveyResponseType;

/** A survey choice: its title and an optional summary; a scale answer also has its type and icon. */
public class SurveyOption {
    public final CharSequence title;

    public final CharSequence summary;

    /**
     * This is null for choices made with the two-argument constructor.
     */
    public final SurveyResponseType type;

    public final int iconRes;

    /**
     * A plain choice: type is null and iconRes is 0.
     */
    public SurveyOption(CharSequence title, CharSequence summary) {
        this.title = title;
        this.summary = summary;
        this.type = null;
        this.iconRes = 0;
    }

    public SurveyOption(SurveyResponseType type, CharSequence title, CharSequence summary, int iconRes) {
        this.title = title;
        this.summary = summary;
        this.type = type;
        this.iconRes = iconRes;
    }

    /** An answer without a summary; the mask stands for the defaulted summary. */
    public SurveyOption(SurveyResponseType type, CharSequence title, int iconRes, int mask) {
        // The mask is not used, and summary is always null here.
        this(type, title, null, iconRes);
    }
}
