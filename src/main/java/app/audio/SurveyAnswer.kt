package app.audio

import dralalio.launcher.usage.survey.SurveyQuestionType

/**
 * An answer to a survey question: the question's type, the text that refers to the question
 * ([text], the question's id) and the chosen answer, stored as a number.
 */
class SurveyAnswer(
        @JvmField val questionType: SurveyQuestionType,
        @JvmField val text: String,
        @JvmField val answer: Int)
