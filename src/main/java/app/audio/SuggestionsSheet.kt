package app.audio

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import dralalio.launcher.R

/** Shows a suggestion item as a dialog: its description over the entries it loads, kept current while it is shown. */
class SuggestionsSheet(private val context: Context) : SuggestionsHost {
    var dialog: AppCompatDialog? = null
        private set
    private var list: LinearLayout? = null
    private var title: TextView? = null

    override fun show(item: BaseSuggestionItem) {
        val listener: (BaseSuggestionItem) -> Unit = { render(it) }
        item.listeners.add(listener)
        dialog = DialogPresenter.show(context) { host ->
            host.setContentLayout(R.layout.suggestions_list) { view ->
                title = view.requireViewById(R.id.suggestions_title)
                list = view.requireViewById(R.id.suggestions_items)
            }
            host.dismissListener = android.content.DialogInterface.OnDismissListener {
                item.listeners.remove(listener)
                item.onDetach()
            }
        }
        item.onAttach()
        render(item)
    }

    private fun render(item: BaseSuggestionItem) {
        title?.text = item.shownDescription?.text
        val list = list ?: return
        list.removeAllViews()
        item.loaded?.items?.forEach { entry ->
            list.addView(TextView(list.context).apply { text = entry.title })
        }
    }
}

/** Opens the widgets that can be added, from the home screen. */
object WidgetSuggestions {
    @JvmStatic
    fun open(context: Context): WidgetSuggestionsItem {
        val sheet = SuggestionsSheet(context)
        val item = WidgetSuggestionsItem(
            sheet, org.koin.java.KoinJavaComponent.get(SuggestionProvider::class.java), false,
            // Nothing of these is asked for by the widget suggestions.
            object : ImageLoader {}, object : Preferences {}, object : ItemStore {}, Launcher,
            object : TitleSource {}, org.koin.java.KoinJavaComponent.get(IconSourceImpl::class.java),
            object : Format {}, object : ScopeProvider {},
        )
        sheet.show(item)
        return item
    }
}
