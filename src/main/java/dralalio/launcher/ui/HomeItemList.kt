package dralalio.launcher.ui

import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.InvalidationTracker
import app.audio.AppEntry
import app.audio.AppHost
import app.audio.AppItemInfo
import app.audio.AppLaunchHandler
import app.audio.AudioSectionState
import app.audio.CheckAppsChangedTask
import app.audio.DefaultAssets
import app.audio.DefaultIconRepository
import app.audio.DeferredHolder
import app.audio.DeviceList
import app.audio.DeviceListObservers
import app.audio.IconCache
import app.audio.IconCacheKey
import app.audio.IconConfig
import app.audio.IconPack
import app.audio.IconViewHolder
import app.audio.LauncherItemInfo
import app.audio.MediaSectionController
import app.audio.OverlayDrawable
import app.audio.PackageInfoUtil
import app.audio.ResultHolder
import app.audio.SavedApps
import app.audio.SectionOrigin
import app.audio.ShortcutExecutor
import app.audio.ShortcutItemInfo
import app.audio.ShortcutLaunchAction
import app.audio.UserManagerImpl
import app.audio.WidgetDao
import app.audio.WidgetLayout
import app.audio.WidgetRow
import app.audio.WidgetTileFactory
import app.audio.WidgetViewHolder
import app.audio.WidgetsFactory
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent

/** One row of the home list: the item as the icon pack sees it, its label, its icon, and the item that a tap launches. */
class HomeEntry(
    @JvmField val info: LauncherItemInfo,
    @JvmField val label: String,
    @JvmField val icon: Drawable?,
    @JvmField val item: ResultHolder,
)

/** A row of a home section: its label and its icon. */
class SectionRow(@JvmField val label: CharSequence, @JvmField val icon: Drawable?)

/**
 * The home screen's item list: the media section while it shows, the widgets of the database, then its apps and
 * visible shortcuts by label, each with its pack icon.
 */
class HomeItemList(private val view: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Listed items sorted by lowercased label. A position past the media rows and the widgets
     * indexes into this list. It stays empty until refresh runs, because init does not load
     * anything.
     */
    var entries: List<HomeEntry> = emptyList()
        private set

    /** The rows of the media section while it shows: its header, then its music apps. */
    var mediaRows: List<SectionRow> = emptyList()
        /**
         * Empty when the media controller has no devices, so no header shows either. Otherwise it
         * holds the header, then one row per device.
         */
        private set

    /** The shortcuts of the connected Sesame app, which join the items. */
    var sesameItems: List<app.audio.SesameShortcutItem> = emptyList()

    /** The widget rows, above the items. */
    var widgets: List<WidgetRow> = emptyList()
        /**
         * Positions between the media rows and the entries, in the order the DAO returns them.
         */
        private set

    private val media = KoinJavaComponent.get<MediaSectionController>(MediaSectionController::class.java)
    private val mediaState = KoinJavaComponent.get<AudioSectionState>(AudioSectionState::class.java)
    /**
     * Rebuilds only when the dispatched list is the very same instance as mediaState.devices
     * (identity, not equality). Other device lists sent to the shared observers leave the rows
     * alone.
     */
    private val mediaObserver: (DeviceList) -> Unit = { list ->
        if (list === mediaState.devices) {
            mediaRows = mediaRows()
            notifyDataSetChanged()
        }
    }

    // When a transaction has written the saved apps (the installed-apps sync), the list loads again.
    private val database = KoinJavaComponent.get<Database>(Database::class.java)
    /**
     * Room may call this off the main thread. Posting runs refresh on the view's thread, which
     * also owns the adapter.
     */
    private val appsObserver = object : InvalidationTracker.Observer("App") {
        override fun onInvalidated(tables: Set<String>) {
            view.post { refresh() }
        }
    }

    // The icons are drawn at the icon size setting's percentage, and again when the setting is reloaded.
    private val iconConfig = KoinJavaComponent.get<IconConfig>(IconConfig::class.java)
    private val iconRepository = KoinJavaComponent.get<DefaultIconRepository>(DefaultIconRepository::class.java)
    /**
     * The icon size is read in onBindViewHolder, so rebinding is enough and nothing is reloaded.
     */
    private val iconSizeObserver = Runnable { notifyDataSetChanged() }

    // The list loads again when the widgets change or the icon cache is cleared; a page request shows its widget.
    private val widgetsFactory = KoinJavaComponent.get<WidgetsFactory>(WidgetsFactory::class.java)
    private val widgetLayout = KoinJavaComponent.get<WidgetLayout>(WidgetLayout::class.java)
    private val iconCache = KoinJavaComponent.get<IconCache>(IconCache::class.java)
    /**
     * This one instance is registered with both the widgets factory and the icon cache, so detach
     * removes it from each.
     */
    private val reloadObserver = Runnable { refresh() }
    /**
     * Page indexes at or past the widget count are ignored. Widgets follow the media rows, so with
     * 2 media rows page 1 scrolls to position 3.
     */
    private val pageObserver: (Int) -> Unit = { page ->
        if (page < widgets.size) {
            (view.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(mediaRows.size + page, 0)
        }
    }

    /**
     * Every observer added here is held by a shared registry that reaches this adapter. Each must
     * be removed again in detach.
     */
    init {
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = this
        DeviceListObservers.add(mediaObserver)
        database.invalidationTracker.addObserver(appsObserver)
        iconRepository.observers.add(iconSizeObserver)
        widgetsFactory.observers.add(reloadObserver)
        widgetsFactory.pageRequests.observers.add(pageObserver)
        iconCache.observers.add(reloadObserver)
    }

    /** Stops following the media section, the saved apps, the icon size, the widgets and the icon cache. */
    fun detach() {
        // Removes exactly the instances init added. Keep the two lists in step.
        DeviceListObservers.remove(mediaObserver)
        database.invalidationTracker.removeObserver(appsObserver)
        iconRepository.observers.remove(iconSizeObserver)
        widgetsFactory.observers.remove(reloadObserver)
        widgetsFactory.pageRequests.observers.remove(pageObserver)
        iconCache.observers.remove(reloadObserver)
    }

    /** Reads the items again from the database and shows them. */
    fun refresh() {
        // Runs wholly on the calling thread, blocking it while the icons load.
        val context = view.context
        val pack = KoinJavaComponent.get<IconPack>(IconPack::class.java)
        val host = KoinJavaComponent.get<AppHost>(AppHost::class.java)
        val items = ArrayList<Pair<LauncherItemInfo, ResultHolder>>()
        val saved = SavedApps(database)
        val apps = saved.loadAll(CheckAppsChangedTask.DISABLED or CheckAppsChangedTask.HIDDEN)
        // Apps without a result for host are left out of the entries. They still reach
        // reloadMedia, which gets every loaded app.
        apps.forEach { app -> app.result(host)?.let { items.add(AppItemInfo(app) to it) } }
        val executor = KoinJavaComponent.get<ShortcutExecutor>(ShortcutExecutor::class.java)
        val assets = KoinJavaComponent.get<DefaultAssets>(DefaultAssets::class.java)
        saved.loadShortcuts().forEach { (shortcut, _) ->
            val action = ShortcutLaunchAction(shortcut, host, executor, assets)
            items.add(ShortcutItemInfo(action.toParcel()) to action)
        }
        // Serial of the current user, stamped on each connected shortcut's entity.
        val serial = UserManagerImpl.serialOf(context, host.userManager.currentUser)
        sesameItems.forEach {
            val action = ShortcutLaunchAction(it.toEntity(serial), host, executor, assets)
            items.add(ShortcutItemInfo(action.toParcel()) to action)
        }
        // Case-insensitive and stable, so equal labels keep their insertion order: apps, then
        // saved shortcuts, then connected shortcuts.
        items.sortBy { it.second.labelText.lowercase() }
        // icon suspends, so each entry's icon is resolved before the list is replaced.
        entries = runBlocking {
            items.map { (info, item) -> HomeEntry(info, item.labelText, icon(context, pack, info), item) }
        }
        widgets = KoinJavaComponent.get<WidgetDao>(WidgetDao::class.java).loadAll()
        // The media rows are rebuilt before the single notify, so getItemCount and the bound rows
        // agree.
        reloadMedia(apps)
        notifyDataSetChanged()
    }

    /** The media section's items are the saved [apps] of the audio category; the section hears of them. */
    private fun reloadMedia(apps: List<AppEntry>) {
        val packageManager = view.context.packageManager
        val music = apps.filter {
            // Apps whose package info cannot be read count as not music.
            PackageInfoUtil.get(packageManager, it.packageName)?.applicationInfo?.category == ApplicationInfo.CATEGORY_AUDIO
        }
        // Filled in place, so the DeviceList stays the instance mediaObserver compares against.
        mediaState.devices.items.clear()
        mediaState.devices.items.addAll(music)
        KoinJavaComponent.get<DeferredHolder>(DeferredHolder::class.java).events.dispatch(mediaState.devices)
        // Built from media.getDevices(), not from music directly.
        mediaRows = mediaRows()
    }

    private fun mediaRows(): List<SectionRow> {
        val devices = media.getDevices()
        // No devices means no header either.
        if (devices.isEmpty()) return emptyList()
        val context = view.context
        val pack = KoinJavaComponent.get<IconPack>(IconPack::class.java)
        val header = SectionRow(context.getText(media.config.titleRes), context.getDrawable(media.config.iconRes))
        return listOf(header) + runBlocking {
            // Every device must be an AppEntry; any other type fails the cast.
            devices.map { app -> (app as AppEntry).let { SectionRow(it.label, icon(context, pack, AppItemInfo(it))) } }
        }
    }

    private suspend fun icon(context: Context, pack: IconPack, info: LauncherItemInfo): Drawable? {
        val fallback: suspend () -> Drawable? = { context.packageManager.defaultActivityIcon }
        // Null only when the pack returns null. The default activity icon is the pack's fallback.
        val icon = pack.getItemInfoIcon(context, info, fallback, 0, info is ShortcutItemInfo) ?: return null
        // A shortcut of another app (not a folder or a link) carries that app's icon as a badge.
        if (info !is ShortcutItemInfo || info.shortcut.kind == 3 || info.shortcut.kind == 4 ||
            info.shortcut.packageName == context.packageName) {
            return icon
        }
        val pkg = info.shortcut.packageName
        // Looked up under "app_" plus the package, with an empty class name. The fallback gives
        // null, so a missing badge leaves the plain icon.
        val badge = pack.resolveIcon("app_$pkg", IconCacheKey(pkg, ComponentName(pkg, "")), 0, { null }, false)
        return if (badge == null) icon else OverlayDrawable(icon, badge)
    }

    /** Launches the listed Sesame shortcut of [item] from [view], as a tap on its row does. */
    fun launchSesame(item: app.audio.SesameShortcutItem, view: android.view.View) {
        // Only entries whose action has type 2 and the same shortcut id match. With no match,
        // nothing launches.
        val entry = entries.firstOrNull {
            val action = it.item as? ShortcutLaunchAction
            action != null && action.actionType == 2 && action.shortcutId == item.shortcut.id
        } ?: return
        launch(entry.item, view)
    }

    /** Launches [item] from [view], as an item of the home list's favorites (a tap on its row or its search result). */
    fun launch(item: ResultHolder, view: android.view.View) {
        // Every launch from this list reports the favorites section as its origin.
        item.execute(KoinJavaComponent.get<AppLaunchHandler>(AppLaunchHandler::class.java), view,
            SectionOrigin(SectionOrigin.FAVORITES), null)
    }

    /**
     * Positions run as media rows, then widgets, then entries.
     */
    override fun getItemCount(): Int = mediaRows.size + widgets.size + entries.size

    /**
     * With 2 media rows and 3 widgets, positions 2 to 4 are type 1 and every other position is
     * type 0.
     */
    override fun getItemViewType(position: Int): Int =
        if (position >= mediaRows.size && position < mediaRows.size + widgets.size) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) {
            WidgetTileFactory.create(parent)
        } else {
            IconViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_list_item, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WidgetViewHolder) {
            // A widget is shown at its row's size in dp (0: the list's), the first below the widget area's top padding.
            val row = widgets[position - mediaRows.size]
            val density = view.resources.displayMetrics.density
            holder.bindWidget(row.item)?.view?.layoutParams = FrameLayout.LayoutParams(
                if (row.width > 0) (row.width * density).toInt() else FrameLayout.LayoutParams.MATCH_PARENT,
                if (row.height > 0) (row.height * density).toInt() else FrameLayout.LayoutParams.MATCH_PARENT)
            // Only the first widget gets the top padding. The others are set to 0, which also
            // clears padding left on a reused holder.
            val padding = if (position == mediaRows.size) widgetLayout.topPadding * density else 0f
            holder.widgetFrame.setPadding(0, padding.toInt(), 0, 0)
            return
        }
        holder as IconViewHolder
        // Multiplied before dividing, so the percentage is not lost to integer division. For
        // example, 48 px at 80% gives 38.
        val iconSize = view.resources.getDimensionPixelSize(R.dimen.home_item_icon_size) * iconConfig.sizePercent / 100
        holder.iconImageView.layoutParams.apply { width = iconSize; height = iconSize }
        if (position < mediaRows.size) {
            holder.iconImageView.setImageDrawable(mediaRows[position].icon)
            holder.itemView.requireViewById<TextView>(R.id.home_item_label).text = mediaRows[position].label
            return
        }
        // Entries start after both the media rows and the widgets.
        val entry = entries[position - mediaRows.size - widgets.size]
        holder.iconImageView.setImageDrawable(entry.icon)
        holder.itemView.requireViewById<TextView>(R.id.home_item_label).text = entry.label
        holder.itemView.setOnClickListener { launch(entry.item, it) }
        holder.itemView.setOnLongClickListener {
            // The row's context must be a HomeActivity. Returning true consumes the press, so no
            // click follows.
            ItemMenu(it.context as HomeActivity, this).show(entry, it)
            true
        }
    }
}
