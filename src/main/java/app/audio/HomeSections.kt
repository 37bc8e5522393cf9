package app.audio

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/** The optional sections of the home screen. */
enum class SectionType { MOST_USED, MOST_USED_EXPLANATION }

/** Told to check its sections again, or that its list is gone. */
interface SectionListener {
    fun refreshAll()

    fun onDetached()
}

/** The listeners of the section sources, told when what the sections show may have changed. */
class SectionSources {
    @JvmField val items = ArrayList<SectionListener>()

    fun refreshAll() {
        // Iterates a copy, so a listener may add itself to items or remove itself during the
        // refresh.
        ArrayList(items).forEach { it.refreshAll() }
    }
}

/** Decides whether a section shows, and makes its list entry. */
interface SectionFilter {
    fun shouldShow(section: SectionType): Boolean

    fun wrap(section: SectionType, task: SectionTask): ListEntry
}

/** A section that is shown, with the filter that decides it. */
class TrackedSection(@JvmField val section: SectionType, @JvmField val filter: SectionFilter)

/** An entry of a section list. */
open class ListEntry

/** The entry of a shown [section]; [task] fills its [text]. */
class SectionEntry(@JvmField val section: SectionType, @JvmField val task: SectionTask) : ListEntry() {
    @JvmField var text: CharSequence = ""
}

/** Kind 23: loads what a tracked section shows on [executor] and hands it to the host on [handler]. */
class SectionTask(
    private val handler: Handler,
    @JvmField val tracked: TrackedSection,
    private val executor: Executor,
    private val kind: Int,
) {
    fun run(entry: SectionEntry, load: () -> CharSequence, show: () -> Unit) {
        // load runs on the executor, off the main thread. The text is set and then show is called
        // on the handler's thread, in that order.
        executor.execute {
            val text = load()
            handler.post {
                // The text is set before show, so show can read entry.text.
                entry.text = text
                show()
            }
        }
    }
}

/** Refreshes a section that depends on the others. */
fun interface SectionNotifier {
    fun refresh(section: SectionType, host: SectionListHost)
}

/**
 * The home screen's section list in [container]: entries come (code 1) and go (code 2) through [enqueue]; the most-used
 * explanation shows while the most-used section does.
 */
class SectionListHost(private val container: LinearLayout, private val database: Database) {
    /**
     * Section results come back to the main thread through this handler before they touch any
     * view.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * The database reads of the sections run on the IO dispatcher.
     */
    @JvmField val executor: Executor = Dispatchers.IO.asExecutor()
    @JvmField val entries = ArrayList<ListEntry>()
    @JvmField var isActive = true
    /**
     * Only a refresh of MOST_USED_EXPLANATION changes anything.
     */
    @JvmField val notifier = SectionNotifier { section, host -> host.refreshExplanation(section) }
    private val views = HashMap<ListEntry, TextView>()
    /**
     * requireViewById throws at construction if the container has no explanation view.
     */
    private val explanation: TextView = container.requireViewById(R.id.home_section_explanation)

    fun enqueue(entry: ListEntry, code: Int) {
        when (code) {
            1 -> {
                entries.add(entry)
                // New rows take the explanation's text colours.
                val view = TextView(container.context).apply { setTextColor(explanation.textColors) }
                // Views are kept by entry, so that code 2 can find and remove the same view.
                views[entry] = view
                container.addView(view)
                if (entry is SectionEntry) {
                    // Only section entries load text; other entries stay as empty rows.
                    entry.task.run(entry, { load(entry.section) }) { view.text = entry.text }
                }
            }
            2 -> {
                entries.remove(entry)
                // An entry that was never added has no view, and then the container is left as it
                // is.
                views.remove(entry)?.let { container.removeView(it) }
            }
            else -> throw dralalio.launcher.util.SwitchCaseException(code)
        }
    }

    private fun refreshExplanation(section: SectionType) {
        // Other sections leave the explanation's visibility alone.
        if (section == SectionType.MOST_USED_EXPLANATION) {
            // Shown while any MOST_USED entry is in the list, and gone otherwise.
            explanation.visibility =
                if (entries.any { it is SectionEntry && it.section == SectionType.MOST_USED }) View.VISIBLE else View.GONE
        }
    }

    /** The most used items' labels, most used first. */
    private fun load(section: SectionType): CharSequence {
        val labels = ArrayList<String>()
        // Apps and shortcuts are ranked together. Ties in usage go by label, and items never
        // launched (usage 0) are left out.
        database.openHelper.writableDatabase.query(
            "SELECT label FROM (SELECT label, usage FROM App UNION ALL SELECT label, usage FROM Shortcut)" +
                " WHERE usage > 0 ORDER BY usage DESC, label LIMIT ?", arrayOf<Any>(MOST_USED_COUNT)
        ).use { while (it.moveToNext()) labels.add(it.getString(0)) }
        // The labels are joined with commas, for example "Mail, Maps, Phone".
        return container.context.getString(R.string.home_section_most_used, labels.joinToString(", "))
    }

    companion object {
        /**
         * At most three labels appear in the most-used line.
         */
        const val MOST_USED_COUNT = 3
    }
}

/** The home screen's filter: the most-used section shows once an item has been launched. */
class HomeSectionFilter(private val database: Database) : SectionFilter {
    override fun shouldShow(section: SectionType): Boolean = when (section) {
        // LIMIT 1 with moveToFirst: true as soon as any app or shortcut has been launched.
        SectionType.MOST_USED -> database.openHelper.writableDatabase.query(
            "SELECT 1 FROM App WHERE usage > 0 UNION ALL SELECT 1 FROM Shortcut WHERE usage > 0 LIMIT 1"
        ).use { it.moveToFirst() }
        // The explanation is never shown by this filter; the host shows it while MOST_USED is
        // shown.
        SectionType.MOST_USED_EXPLANATION -> false
    }

    override fun wrap(section: SectionType, task: SectionTask): ListEntry = SectionEntry(section, task)
}
