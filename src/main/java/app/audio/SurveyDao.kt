package app.audio

import androidx.room.RoomDatabase
import dralalio.launcher.usage.survey.SurveyQuestionType

/** Stores survey questions and answers in the database [db]. */
abstract class SurveyDao(@JvmField val db: RoomDatabase) {
    /**
     * Records the question as asked, before any answer to it exists.
     */
    abstract fun insertQuestion(questionType: SurveyQuestionType, text: String)

    abstract fun insertAnswer(answer: SurveyAnswer)
}
