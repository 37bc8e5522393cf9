package app.audio

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDialog
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.usage.survey.SurveyQuestionType
import org.koin.java.KoinJavaComponent

/**
 * The in-app survey of the settings: the phone-satisfaction question with its options, then the "how did you
 * discover" sheet; each chosen answer is stored in the database, the last one thanked for, and "stop receiving
 * surveys" turns surveys off.
 */
object SurveyScreens {
    const val RECEIVE_SURVEYS_KEY = "dralalio.launcher.key.RECEIVE_SURVEYS"

    /**
     * Surveys stay on until the stop action writes false. A missing key counts as enabled.
     */
    @JvmStatic
    fun surveysEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean(RECEIVE_SURVEYS_KEY, true)

    @JvmStatic
    fun open(context: Context): AppCompatDialog {
        val prefs = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        val dao = KoinJavaComponent.get<Database>(Database::class.java).surveyDao()
        // DialogLambda(0) has to yield a SurveyQuestion, or this cast throws.
        val question = DialogLambda(0).invoke(context) as SurveyQuestion
        return DialogPresenter.showSheet(context) { sheet ->
            sheet.setTitle(question.title, question.description)
            for (option in question.options) {
                // Each option has to be a SurveyOption with a non-null type, because the stored
                // answer is type.ordinal.
                option as SurveyOption
                addTile(sheet, option.type, option.title, option.summary, SheetIcon(option.iconRes), { _ ->
                    dao.insertAnswers(arrayListOf(SurveyAnswer(question.type, question.id ?: "", option.type.ordinal)))
                    // The discovery sheet is opened after the answer is handed to the dao.
                    openDiscovery(context, dao)
                }, null, false, true, null, null, 0)
            }
            // Stopping stores no answer. apply writes the preference asynchronously, then
            // DialogLambda(2) is shown.
            sheet.addSecondaryAction(context.getText(R.string.wi_survey_stop_receiving_surveys_title)) { _ ->
                prefs.edit().putBoolean(RECEIVE_SURVEYS_KEY, false).apply()
                DialogPresenter.show(context, DialogLambda(2))
            }
        }
    }

    /**
     * The next question: the "how did you discover" sheet; the chosen answer is stored as its place among the
     * sheet's answers, and thanked for. Declining only closes the sheet.
     */
    private fun openDiscovery(context: Context, dao: SurveyDao): AppCompatDialog =
        DialogPresenter.showSheet(context) { sheet ->
            DialogLambda(3).invoke(sheet)
            // The keys are captured once, when the sheet is filled. An answer is stored as its
            // index among them, and a key not in the list gives -1, the same value as NO_ANSWER.
            val answers = sheet.items.filterIsInstance<SheetTile>().map { it.key }
            sheet.onChoose = { key ->
                dao.insertAnswers(arrayListOf(SurveyAnswer(SurveyQuestionType.HOW_DID_YOU_DISCOVER, "", answers.indexOf(key))))
                DialogPresenter.show(context, TaskProcessor(9))
            }
        }
}
