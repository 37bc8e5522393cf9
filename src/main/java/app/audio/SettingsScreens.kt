package app.audio

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import de.Maxr1998.modernpreferences.views.ModernSeekBar
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The settings entry of the home screen: the show-clock, show-battery and weather switches, the icon size
 * slider, the battery optimisation entry, and the screens that [PreferenceSetup] builds.
 */
object SettingsScreens {
    /**
     * Used both to read the stored size and as the slider preference's key.
     */
    private const val ICON_SIZE_KEY = "dralalio.launcher.key.ICON_SIZE_PERCENTAGE"

    @JvmStatic
    fun open(context: Context): AppCompatDialog {
        val prefs = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        val host = SettingsHost(context, prefs)
        return DialogPresenter.showSheet(context) { sheet ->
            sheet.setTitle(context.getText(R.string.settings), null)
            // The defaults differ: the clock shows until turned off, while battery and weather
            // stay hidden until turned on.
            addSwitchTile(sheet, "SHOW_CLOCK", context.getText(R.string.show_clock), null, null,
                    PreferenceToggleAction(host, 1),
                    prefs.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true), 0)
            addSwitchTile(sheet, "SHOW_BATTERY", context.getText(R.string.show_battery), null, null,
                    PreferenceToggleAction(host, 0),
                    prefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false), 0)
            // Unlike the other two switches, this one writes its preference directly instead of
            // going through a PreferenceToggleAction.
            addSwitchTile(sheet, "WEATHER_ENABLED", context.getText(R.string.show_weather), null, null,
                    { _, _, checked -> Hashing.putBoolean(prefs, "dralalio.launcher.key.WEATHER_ENABLED", checked) },
                    prefs.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false), 0)
            sheet.addLayout(R.layout.settings_icon_size) { view -> bindIconSize(view, prefs) }
            val openSettings = OptimizationSettingsAction(1, context, null)
            sheet.addSheetItem(TileType.NO_SELECTION, null, context.getText(R.string.battery_optimization), null, null,
                    secondaryAction = null, clickListener = { _, view, _ ->
                        @Suppress("UNCHECKED_CAST")
                        sheet.scope.launch { (openSettings as suspend (CoroutineScope, View) -> Unit)(this, view) }
                    }, checked = false, longClickListener = null)
            addPositiveButton(sheet, "CLOCK_STYLE", context.getText(R.string.clock_style), null, null,
                    { _ -> showClockStyles(context) }, 0)
            addPositiveButton(sheet, "WEB_SEARCH_SUGGESTIONS", context.getText(R.string.web_search_suggestions), null, null,
                    { _ -> showWebSearchEngines(context, prefs) }, 0)
            // PreferenceSetup ids: 2 builds the calendar section, 4 the notifications section, 1
            // the uninstall section.
            addPositiveButton(sheet, "CALENDAR", context.getText(R.string.pref_home_widget_calendar), null, null,
                    { _ -> DialogPresenter.showSheet(context, PreferenceSetup(host, 2)) }, 0)
            addPositiveButton(sheet, "NOTIFICATIONS", context.getText(R.string.notifications), null, null,
                    { _ -> DialogPresenter.showSheet(context, PreferenceSetup(host, 4)) }, 0)
            addPositiveButton(sheet, "UNINSTALL", context.getText(R.string.uninstall_launcher), null, null,
                    { _ -> DialogPresenter.showSheet(context, PreferenceSetup(host, 1)) }, 0)
            // The survey entry is there while surveys are received.
            if (SurveyScreens.surveysEnabled(prefs)) {
                addPositiveButton(sheet, "SURVEY", context.getText(R.string.survey), null, null,
                        { _ -> SurveyScreens.open(context) }, 0)
            }
        }
    }

    /**
     * The clock style picker: FontStyleLoader's options, the selected ones marked; choosing one makes
     * it the style the settings hold. A failure to load them shows as a message.
     */
    private fun showClockStyles(context: Context) {
        val repository = KoinJavaComponent.get<StyleRepository>(StyleRepository::class.java)
        val scope = StyleScope()
        val loader = FontStyleLoader(scope, repository, KoinJavaComponent.get(FontCatalog::class.java),
                { options ->
                    DialogPresenter.showSheet(context) { sheet ->
                        sheet.setTitle(context.getText(R.string.clock_style), null)
                        for (option in options) {
                            // A style with no font is listed under the default label.
                            val name = option.serializedStyle.font?.name ?: context.getString(R.string.clock_style_default)
                            val marker = if (option.isSelected) context.getText(R.string.clock_style_selected) else null
                            addPositiveButton(sheet, option, name, marker, null,
                                    { _ -> repository.setCurrentStyle(option.serializedStyle) }, 0)
                        }
                    }
                },
                object : StyleLoad {},
                { _, _ -> DialogPresenter.show(context) { host -> host.setMessage(context.getText(R.string.clock_styles_failed)) } })
        // The picker sheet opens only after loading finishes, from the loader's callback.
        MainScope().launch { loader.loadFontStyles() }
    }

    /** The web search suggestion engines to choose from, the chosen one marked; choosing one makes it the setting. */
    private fun showWebSearchEngines(context: Context, prefs: SharedPreferences) {
        val suggestions = KoinJavaComponent.get<WebSearchSuggestions>(WebSearchSuggestions::class.java)
        DialogPresenter.showSheet(context) { sheet ->
            sheet.setTitle(context.getText(R.string.web_search_suggestions), null)
            for (engine in suggestions.engines) {
                // This compares identity, so the mark needs the very object that selectedEngine
                // returns.
                val marker = if (engine === suggestions.selectedEngine) context.getText(R.string.clock_style_selected) else null
                addPositiveButton(sheet, engine.id, context.getText(engine.labelRes), marker, null, { host ->
                    prefs.edit().putInt(WebSearchSuggestions.KEY, engine.id).apply()
                    host.dismiss()
                }, 0)
            }
        }
    }

    /** The icon size slider: 50 % to 150 % in steps of 5, live while it moves, saved on release. */
    private fun bindIconSize(view: View, prefs: SharedPreferences) {
        val context = view.context
        val valueText = view.requireViewById<TextView>(R.id.icon_size_value)
        // The minimum is 50 and the step 5. With nothing stored, the size is 100.
        val preference = SliderPreference(ICON_SIZE_KEY, 50, 5, prefs.getInt(ICON_SIZE_KEY, 100))
        preference.sharedPreferences = prefs
        preference.changeListener = SliderChangeListener(
                AppearanceSettings(context, prefs, KoinJavaComponent.get(DefaultIconRepository::class.java),
                    KoinJavaComponent.get(IconConfig::class.java)))
        preference.labelFormatter = SliderLabelFormatter { value -> "$value %" }
        valueText.text = preference.labelFormatter.format(preference.value) as CharSequence
        val seekBar = ModernSeekBar(context)
        // 20 steps of 5 above 50 give the range 50 to 150.
        seekBar.max = 20
        // 100 gives (100 - 50) / 5 = 10, the middle. Integer division rounds a stored value
        // between steps down.
        seekBar.progress = (preference.value - preference.min) / preference.step
        val onChange = IconSizeChangeHandler(preference, PreferenceHolder(view), seekBar, valueText)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user go to the handler; setting the progress from code does
                // not.
                if (fromUser) {
                    // false: the change is shown live but not saved.
                    onChange.invoke(progress, false)
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {
                // true: the final position is saved.
                onChange.invoke(bar.progress, true)
            }
        })
        (view as LinearLayout).addView(seekBar)
    }
}
