package app.audio

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDateTime

/** A view holder of the app's list adapters, which can be recycled. */
abstract class RecyclableHolder(view: View) : RecyclerView.ViewHolder(view)

/** A view holder that shows one list item at a time: [bind] shows it, [unbind] lets it go. */
abstract class BindableViewHolder(view: View) : RecyclableHolder(view) {
    abstract fun bind(item: Any?)

    abstract fun unbind()
}

/** The holder of a list's footer. */
abstract class FooterHolder(view: View) : RecyclableHolder(view)

/** The items a preview shows. */
class PreviewItemList(@JvmField val items: List<Any?>)

/** What the preview of a theme reads from its adapter: the clock's time, its texts and its items. */
interface PreviewState {
    fun currentTime(): LocalDateTime

    fun hasFooter(): Boolean

    fun getLabel(stripParens: Boolean): String

    fun getTitle(): String

    fun getSubtitle(): String

    fun isReady(): Boolean

    fun getPreviewItems(): PreviewItemList?
}

/**
 * The app's list adapter of items of [itemClass]: it makes the holders by view type and binds the
 * [items] to them; [recyclerAdapter] shows it in a RecyclerView, and a tap on an item goes to
 * [onItemClick].
 */
abstract class PreviewAdapterBase(@JvmField val itemClass: Class<*>) {
    /**
     * Setting the list replaces it whole and redraws every row, since no per-item change is
     * reported.
     */
    var items: List<Item> = emptyList()
        set(value) {
            field = value
            recyclerAdapter.notifyDataSetChanged()
        }

    @JvmField var onItemClick: ((Item) -> Unit)? = null

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder

    abstract fun hasStableIds(): Boolean

    abstract fun onCreateFooter(view: View, viewType: Int): FooterHolder

    abstract fun getViewType(item: Item): Int

    /** Lets a holder go before its view is reused; true when the view can be reused. */
    abstract fun recycleItem(holder: RecyclableHolder): Boolean

    /**
     * Made on first use, so the subclass's hasStableIds() is asked then. It is set in init because
     * RecyclerView refuses a change to the flag once the adapter is observed.
     */
    val recyclerAdapter: RecyclerView.Adapter<BindableViewHolder> by lazy {
        object : RecyclerView.Adapter<BindableViewHolder>() {
            init {
                setHasStableIds(this@PreviewAdapterBase.hasStableIds())
            }

            override fun getItemCount() = items.size

            /**
             * The id is the hash of the item's text. With stable ids on, two items with equal text
             * share an id.
             */
            override fun getItemId(position: Int) = items[position].text.hashCode().toLong()

            override fun getItemViewType(position: Int) = getViewType(items[position])

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                this@PreviewAdapterBase.onCreateViewHolder(parent, viewType)

            override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
                val item = items[position]
                holder.bind(item)
                // Set on every bind, so the reused view's listener is replaced and always passes
                // the item now at this position.
                holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
            }

            override fun onViewRecycled(holder: BindableViewHolder) {
                // The holder is unbound only when recycleItem says its view may be reused.
                if (recycleItem(holder)) {
                    holder.unbind()
                }
            }
        }
    }
}
