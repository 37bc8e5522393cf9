package app.audio;

import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.util.List;

/** A survey question: its type, id, title, description and the options to answer with. */
public final class SurveyQuestion {
    public final SurveyQuestionType type;
    public final String id;
    public final CharSequence title;
    public final CharSequence description;
    public final Object extra;
    /**
     * This is a raw list. SurveyScreens casts each element to SurveyOption, so any other element
     * type fails there.
     */
    public final List options;

    public SurveyQuestion(SurveyQuestionType type, String id, CharSequence title, CharSequence description,
            Object extra, List options) {
        // This delegates with mask 0. The mask is never stored and changes no field.
        this(type, id, title, description, extra, options, 0);
    }

    /** The mask stands for the parameters left at their defaults. */
    public SurveyQuestion(SurveyQuestionType type, String id, CharSequence title, CharSequence description,
            Object extra, List options, int mask) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.description = description;
        this.extra = extra;
        this.options = options;
    }
}
