package app.audio

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * Shows a suggestion item as a dialog: its description over the entries it loads, kept current while it is shown; a tap
 * on an entry closes the dialog and hands the entry to [onPick].
 */
class SuggestionsSheet(private val context: Context, private val onPick: (BaseItem) -> Unit) : SuggestionsHost {
    var dialog: AppCompatDialog? = null
        private set
    private var list: LinearLayout? = null
    private var title: TextView? = null

    override fun show(item: BaseSuggestionItem) {
        // The listener is kept in a local so the dismiss listener removes this same instance. A
        // new lambda would not match, and the item would keep calling render after the dialog is
        // gone.
        val listener: (BaseSuggestionItem) -> Unit = { render(it) }
        item.listeners.add(listener)
        // The dialog is stored before any entry can be tapped, because the entries close it
        // through this field.
        dialog = DialogPresenter.show(context) { host ->
            host.setContentLayout(R.layout.suggestions_list) { view ->
                title = view.requireViewById(R.id.suggestions_title)
                list = view.requireViewById(R.id.suggestions_items)
            }
            // Every way of closing, a pick included, takes the listener off and calls onDetach.
            // This pairs with the add above and with onAttach below.
            host.dismissListener = android.content.DialogInterface.OnDismissListener {
                item.listeners.remove(listener)
                item.onDetach()
            }
        }
        item.onAttach()
        // The first render shows the item's current state without waiting for a change.
        render(item)
    }

    private fun render(item: BaseSuggestionItem) {
        title?.text = item.shownDescription?.text
        // Before the layout has been inflated, list is null and only the title is set.
        val list = list ?: return
        // Every render rebuilds the rows from scratch, so repeated updates never duplicate
        // entries. A null loaded or items leaves the list empty.
        list.removeAllViews()
        item.loaded?.items?.forEach { entry ->
            list.addView(TextView(list.context).apply {
                text = entry.title
                setOnClickListener {
                    // The dialog is dismissed before onPick, so the item is already detached when
                    // the pick is handled.
                    dialog?.dismiss()
                    onPick(entry)
                }
            })
        }
    }
}

/** Opens the widgets that can be added, from the home screen; a tap on one adds its widget to the home list. */
object WidgetSuggestions {
    @JvmStatic
    fun open(home: HomeActivity): WidgetSuggestionsItem {
        // The pick only launches add in the home's scope and returns at once. The waits for the
        // bind and configure answers happen in that coroutine.
        val sheet = SuggestionsSheet(home) { entry -> home.scope.launch { add(home, entry.ref) } }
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

    /**
     * Adds the widget of the installed provider that [ref] names (its index among them) to [home]'s list: a new id of
     * the launcher's widget host, bound where the launcher may bind widgets, else once the user allows it on the
     * system's bind request; then set up by the provider's configure activity where it names one. A refused bind or
     * set-up frees the id and adds nothing.
     */
    suspend fun add(home: HomeActivity, ref: ItemRef) {
        val manager = AppWidgetManager.getInstance(home) ?: return
        // ref.itemId is an index into the provider list as read now. A missing manager, or an
        // index outside 0 until size, adds nothing.
        val info = manager.installedProviders.getOrNull(ref.itemId) ?: return
        val host = KoinJavaComponent.get<LauncherWidgetHost>(LauncherWidgetHost::class.java)
        // From here, every path that does not store the id must delete it again.
        val appWidgetId = host.allocateAppWidgetId()
        // The installed providers listed are those of the launcher's own profile, which this form binds for.
        val bound = manager.bindAppWidgetIdIfAllowed(appWidgetId, info.provider, null) || home.awaitOk("widget_bind",
            Intent(AppWidgetManager.ACTION_APPWIDGET_BIND).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE, info.profile))
        // && binds tighter than ||, so clean-up runs when binding failed, or when a configure
        // activity exists and did not answer OK. Configuration is asked for only after a
        // successful bind.
        if (!bound || info.configure != null && !home.awaitOk("widget_configure",
                Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(info.configure)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))) {
            host.deleteWidgetId(appWidgetId)
            return
        }
        // The label is loaded on the calling thread; only the insert moves to IO.
        val label = info.loadLabel(home.packageManager)
        withContext(Dispatchers.IO) {
            KoinJavaComponent.get<WidgetDao>(WidgetDao::class.java)
                .insert(ComponentKey(info.provider, info.profile), appWidgetId, label)
        }
        // The list refreshes only after the insert has finished. A null itemList skips the
        // refresh.
        home.itemList?.refresh()
    }

    /** Starts [intent] from the activity and waits for its answer: whether it is OK. */
    private suspend fun ComponentActivity.awaitOk(key: String, intent: Intent): Boolean =
        activityResultRegistry.awaitResult(key, ActivityResultContracts.StartActivityForResult(), intent).resultCode ==
            Activity.RESULT_OK
}
