package app.audio;

/** One answer of a survey: the step it answers and the option given. */
public final class SurveyStepAnswer {
    public final SurveyOption step;

    public final Item option;

    /**
     * Both values are kept exactly as passed; neither is checked for null.
     */
    public SurveyStepAnswer(SurveyOption step, Item option) {
        this.step = step;
        this.option = option;
    }
}
