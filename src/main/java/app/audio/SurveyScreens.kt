package app.audio

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDialog
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import org.koin.java.KoinJavaComponent

/**
 * The in-app survey of the settings: the phone-satisfaction question with its options; the chosen
 * option is stored in the database and thanked for, and "stop receiving surveys" turns surveys off.
 */
object SurveyScreens {
    const val RECEIVE_SURVEYS_KEY = "dralalio.launcher.key.RECEIVE_SURVEYS"

    @JvmStatic
    fun surveysEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean(RECEIVE_SURVEYS_KEY, true)

    @JvmStatic
    fun open(context: Context): AppCompatDialog {
        val prefs = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        val dao = KoinJavaComponent.get<Database>(Database::class.java).surveyDao()
        val question = DialogLambda(0).invoke(context) as SurveyQuestion
        return DialogPresenter.showSheet(context) { sheet ->
            sheet.setTitle(question.title, question.description)
            for (option in question.options) {
                option as SurveyOption
                addTile(sheet, option.type, option.title, option.summary, SheetIcon(option.iconRes), { _ ->
                    dao.insertAnswers(arrayListOf(SurveyAnswer(question.type, question.id ?: "", option.type.ordinal)))
                    DialogPresenter.show(context, TaskProcessor(9))
                }, null, false, true, null, null, 0)
            }
            sheet.addSecondaryAction(context.getText(R.string.wi_survey_stop_receiving_surveys_title)) { _ ->
                prefs.edit().putBoolean(RECEIVE_SURVEYS_KEY, false).apply()
                DialogPresenter.show(context, DialogLambda(2))
            }
        }
    }
}
