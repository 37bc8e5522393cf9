package dralalio.launcher.usage.survey

/** The kind of a survey question. */
enum class SurveyQuestionType {
    PHONE_SATISFACTION,
    USAGE_BREAKER_OTHER_FEEDBACK,
}
