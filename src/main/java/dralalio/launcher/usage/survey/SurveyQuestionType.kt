package dralalio.launcher.usage.survey

/** The kind of a survey question. */
enum class SurveyQuestionType {
    /**
     * Declaration order fixes each constant's ordinal and its place in values().
     */
    PHONE_SATISFACTION,
    USAGE_BREAKER_OTHER_FEEDBACK,
    /** How the user discovered the launcher (the "how did you discover" sheet). */
    HOW_DID_YOU_DISCOVER,
}
