package app.audio

import dralalio.launcher.usage.survey.SurveyQuestionType

/** An answer to a survey question: the question's type and the answer text. */
class SurveyAnswer(@JvmField val questionType: SurveyQuestionType, @JvmField val text: String)
