package dralalio.launcher.usage.survey

/** The answer chosen on a satisfaction scale, from very dissatisfied to very satisfied. */
enum class SurveyResponseType {
    /**
     * Declared from worst to best, so ordinal order is scale order.
     */
    VERY_DISSATISFIED,
    DISSATISFIED,
    SLIGHTLY_DISSATISFIED,
    SLIGHTLY_SATISFIED,
    SATISFIED,
    VERY_SATISFIED,
}
