package app.audio

import dralalio.launcher.usage.survey.SurveyQuestionType

/** Writes one survey question through [dao]. */
class QuestionInsert(
        private val dao: SurveyDao,
        private val questionType: SurveyQuestionType,
        private val text: String,
        kind: Int) : () -> Unit {
    /**
     * kind is not kept; every instance only inserts its type and text.
     */
    override fun invoke() {
        dao.insertQuestion(questionType, text)
    }
}
