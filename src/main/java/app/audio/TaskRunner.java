/*
 * Runs one of many unrelated small jobs, chosen by an integer id fixed at construction together
 * with a single untyped payload. Each call to invoke casts the payload to the type its branch
 * expects, does the work, and returns either a computed value or Unit.INSTANCE. Ids 0 to 25 have
 * their own cases, and every other value, negative ones included, runs the default branch, which
 * cancels and reschedules background work. Any Throwable raised inside a branch, checked or not,
 * leaves invoke unchanged through rethrow.
 */
package app.audio;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.Schedulers;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.theming.ThemeOwner;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okio.FileSystem;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.concurrent.Callable;

/**
 * The payload must match the type the chosen branch casts to. A mismatch only shows up when invoke
 * runs, as a ClassCastException thrown unchanged.
 */
public final class TaskRunner implements Task {

    /**
     * Selects the branch in invoke and is never changed after construction.
     */
    public final int taskId;
    public final Object payload;

    /**
     * Nothing is validated here, so a wrong id or payload pairing goes unnoticed until invoke
     * runs.
     */
    public TaskRunner(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        // The try spans the whole switch so that exceptions from any branch reach the single catch
        // below.
        try {
            // Every branch returns a value. Actions that only cause side effects return
            // Unit.INSTANCE so that all callers get one uniform result.
            switch (taskId) {
                case 0:
                    return new ParseResult(((JsonElementFactory) payload).create());
                case 1:
                    // The builder already holds the opening quote, and the closing quote is passed
                    // in separately, so the remaining input appears quoted in the message.
                    return ParseMessages.buildMessage(new StringBuilder("Unexpected end of input: yet to parse '"), ((ParseState) payload).remainingInput, '\'');
                case 2:
                    Context context = ((ContextHolder) payload).context;
                    Context applicationContext = context.getApplicationContext();
                    // Prefers the application context so the holder does not keep a shorter-lived
                    // context such as an Activity alive, and falls back to the given context when
                    // getApplicationContext returns null.
                    return new ServiceHolder(new ServiceFactory(applicationContext != null ? applicationContext : context));
                case 3:
                    ViewHolderState viewHolderState = (ViewHolderState) payload;
                    // The view keeps its layout space while its content is torn down.
                    viewHolderState.contentView.setVisibility(View.INVISIBLE);
                    // Items are cleared and the adapter is detached before the pool is emptied, so
                    // no recycled holder built for the old adapter can be reused later.
                    viewHolderState.itemAdapter.setItems(null);
                    RecyclerView recyclerView = viewHolderState.recyclerView;
                    recyclerView.setAdapter(null);
                    recyclerView.getRecycledViewPool().clear();
                    return Unit.INSTANCE;
                case 4:
                    ThemeSource themeSource = (ThemeSource) payload;
                    return new ThemeAppearance(new ColorPaletteHolder(AnyconsConfig.Sticker.ColorPalette.OPAL), ThemeStates.getAppearanceState(themeSource), ((ThemeOwner) themeSource).getAppearanceState().value, null, 0, 24);
                case 5:
                    ClasspathResources classpathResources = (ClasspathResources) payload;
                    ClassLoader classLoader = classpathResources.classLoader;
                    FileSystem fileStore = classpathResources.fileStore;
                    // Only URLs with the file protocol become roots. Any other protocol maps to
                    // null and is skipped below.
                    Enumeration<URL> resources = classLoader.getResources("");
                    ArrayList rootUrls = Collections.list(resources);
                    ArrayList directoryRoots = new ArrayList();
                    Iterator it = rootUrls.iterator();
                    while (it.hasNext()) {
                        URL url = (URL) it.next();
                        // toURI can throw URISyntaxException, which invoke does not declare; it
                        // leaves through rethrow.
                        ClasspathRoot classpathRoot = !Intrinsics.areEqual(url.getProtocol(), "file") ? null : new ClasspathRoot(fileStore, PathFactory.fromFile(new File(url.toURI())));
                        if (classpathRoot != null) {
                            directoryRoots.add(classpathRoot);
                        }
                    }
                    // Each jar on the class loader's path that holds a manifest shows up here
                    // once, so the manifest URLs locate the jars themselves.
                    Enumeration<URL> manifests = classLoader.getResources("META-INF/MANIFEST.MF");
                    ArrayList manifestUrls = Collections.list(manifests);
                    ArrayList jarRoots = new ArrayList();
                    Iterator it2 = manifestUrls.iterator();
                    while (it2.hasNext()) {
                        String manifestUrl = ((URL) it2.next()).toString();
                        int separator;
                        // Jar entries look like "jar:file:<path>!/...": open the archive part as a root
                        ClasspathRoot jarRoot = (StringsKt.startsWith(manifestUrl, "jar:file:", false) && (separator = manifestUrl.lastIndexOf("!")) != -1) ? new ClasspathRoot(ArchiveStores.open(PathFactory.fromFile(new File(URI.create(manifestUrl.substring(4, separator)))), fileStore, new PathPredicate(15)), ClasspathResources.ROOT_PATH) : null;
                        if (jarRoot != null) {
                            jarRoots.add(jarRoot);
                        }
                    }
                    // Directory roots come first and jar roots after them, each in the order the
                    // class loader reported them.
                    return CollectionsKt.plus(directoryRoots, jarRoots);
                case 6:
                    ((Runnable) payload).run();
                    return Unit.INSTANCE;
                case 7:
                    // Checked exceptions from call are not wrapped; they reach the caller as
                    // thrown.
                    return ((Callable) payload).call();
                case 8:
                    return DeferredValues.compute((DeferredSource) payload);
                case 9:
                    Controller controller = (ScreenController) payload;
                    // The action is posted to the dispatcher instead of being run here, so it
                    // executes later on the dispatcher's side.
                    controller.getDispatcher().post(new ControllerAction(0, controller));
                    return Unit.INSTANCE;
                case 10:
                    LifecycleHolder lifecycleHolder = ((LifecycleBinding) payload).holder;
                    ((ObserverRegistry) lifecycleHolder.lifecycle).register(new LifecycleCallback(lifecycleHolder, 0));
                    return Unit.INSTANCE;
                case 11:
                    BaseSlot slot = (SessionSlot) payload;
                    Session session = (Session) slot.content;
                    // The coroutine is launched before pending is cleared and the slot released,
                    // so the launched block is created while the session still holds its pending
                    // value.
                    CoroutineLaunchers.launchDefault(session.scope, null, 0, new SuspendBlock(session, null, null, 7), 3);
                    session.pending = null;
                    slot.release();
                    return Unit.INSTANCE;
                case 12:
                    String id = ((IdSource) payload).id;
                    StringBuilder sb = new StringBuilder(id.length() <= 16 ? id.length() : 16);
                    int length = id.length();
                    for (int i = 0; i < length; i++) {
                        char c = id.charAt(i);
                        // Drop control character 0x17
                        if (c != 23) {
                            sb.append(c);
                        }
                    }
                    return sb.toString();
                case 13:
                    StyledItem styledItem = (StyledItem) payload;
                    return StyleResolver.resolve(styledItem, styledItem.style);
                case 14:
                    SharedStatement sharedStatement = (SharedStatement) payload;
                    String sql = sharedStatement.createQuery();
                    RoomDatabase baseDatabase = sharedStatement.database;
                    // Both assertions throw before anything is compiled: one if called on the main
                    // thread, the other if inside a suspending transaction.
                    baseDatabase.assertNotMainThread();
                    baseDatabase.assertNotSuspendingTransaction();
                    // The statement is compiled against the writable database on every call and is
                    // not cached here.
                    return baseDatabase.getOpenHelper().getWritableDatabase().compileStatement(sql);
                case 15:
                    LazyInitializer lazyInitializer = (LazyInitializer) payload;
                    // The flag check skips initialize once it has run; nothing here synchronizes
                    // concurrent callers.
                    if (!lazyInitializer.initialized) {
                        lazyInitializer.initialize();
                    }
                    return Unit.INSTANCE;
                case 16:
                    LottieAnimationView lottieAnimationView = ((LoadingScreen) payload).rootView.findViewById(R.id.loading_animation_view);
                    // Throws NullPointerException when no view with that id exists under rootView.
                    Intrinsics.checkNotNull(lottieAnimationView);
                    return lottieAnimationView;
                case 17:
                    Flags.markSet(((TermsMigration) payload).preferences, "terms_migration_clicked_links");
                    return Unit.INSTANCE;
                case 18:
                    SearchController searchController = (SearchController) payload;
                    String query = CommonUtils.textOf(searchController.queryInput);
                    HomeActivity homeActivity = searchController.activity;
                    SearchPanel searchPanel = searchController.searchPanel;
                    // Outside SEARCH mode the query is ignored and nothing changes.
                    if (searchPanel.getMode() == LocationType.SEARCH) {
                        // A leading '/' marks the query as a command
                        if (!(query.length() > 0) || query.charAt(0) != '/') {
                            SearchTarget searchTarget = homeActivity.searchTarget;
                            searchPanel.setVisibilityState(searchTarget, 1);
                        } else {
                            String substring = query.substring(1);
                            CommandRequest command = CommandRequest.find(substring, searchController.commandContext);
                            if (command != null) {
                                // The command runs in a coroutine on the activity's scope, so this
                                // branch returns before the command finishes.
                                CoroutineLaunchers.launchDefault(KotlinSupport.scopeOf(homeActivity), null, 0, new SuspendBlock(searchController, command, null, 25), 3);
                            } else {
                                SearchTarget searchTarget = homeActivity.searchTarget;
                                searchPanel.setVisibilityState(searchTarget, 1);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 19:
                    Context context2 = ((UpdateChecker) payload).context;
                    ComponentHolder componentHolder;
                    // Locking on CommonUtils.class makes concurrent first callers build
                    // componentHolder once. Later calls reuse the cached holder and ignore their
                    // own context.
                    synchronized (CommonUtils.class) {
                        if (CommonUtils.componentHolder == null) {
                            Context context3 = context2.getApplicationContext();
                            CommonUtils.componentHolder = new ComponentHolder(new ContextModule(6, context3 != null ? context3 : context2));
                        }
                        componentHolder = CommonUtils.componentHolder;
                    }
                    // The provider is read outside the lock; only creation of the holder is
                    // guarded.
                    return (UpdateManager) ((LazyProvider) componentHolder.provider).get();
                case 20:
                    return ((DelegateHost) payload).delegate.get();
                case 21:
                    WallpaperCollectionActivity wallpaperCollectionActivity = (WallpaperCollectionActivity) payload;
                    WallpaperGridAdapter wallpaperGridAdapter = wallpaperCollectionActivity.gridAdapter;
                    // The adapter is reset and the screen refreshed before loading starts, so old
                    // items are gone while new ones load.
                    wallpaperGridAdapter.reset();
                    wallpaperCollectionActivity.refreshContent();
                    CoroutineLaunchers.launchDefault(KotlinSupport.scopeOf(wallpaperCollectionActivity), null, 0, new WallpaperLoadBlock(wallpaperCollectionActivity, null, 0), 3);
                    return Unit.INSTANCE;
                case 22:
                    WallpaperViews wallpaperViews = (WallpaperViews) payload;
                    View primaryView = wallpaperViews.primaryView;
                    // Both views are made fully transparent first, then faded to opaque over 300
                    // ms. ViewPropertyAnimator starts on its own, so no start call is needed.
                    primaryView.setAlpha(0.0f);
                    View secondaryView = wallpaperViews.secondaryView;
                    secondaryView.setAlpha(0.0f);
                    primaryView.animate().alpha(1.0f).setInterpolator(Interpolators.STANDARD).setDuration(300L);
                    secondaryView.animate().alpha(1.0f).setInterpolator(Interpolators.STANDARD).setDuration(300L);
                    return Unit.INSTANCE;
                case 23:
                    // getSystemService may return null; that case becomes an IllegalStateException
                    // instead of a null return.
                    Object service = ContextCompat.getSystemService(((PowerStateMonitor) payload).context, PowerManager.class);
                    if (service != null) {
                        return (PowerManager) service;
                    }
                    throw new IllegalStateException("Required value was null.");
                case 24:
                    PendingWork.process((WorkItem) payload);
                    return Unit.INSTANCE;
                case 25:
                    return WorkRuntime.getInstance(((WorkContext) payload).context);
                default:
                    // Reached for any id not matched above, not only 26.
                    WorkRuntime workRuntime = (WorkRuntime) payload;
                    WorkDatabase workDatabase = workRuntime.workDatabase;
                    // JobScheduler cancellation runs only on API 23 and above; older devices go
                    // straight to the database reset.
                    if (Build.VERSION.SDK_INT >= 23) {
                        Context context4 = workRuntime.context;
                        if (Build.VERSION.SDK_INT >= 34) {
                            // On API 34 and above, all jobs of the scheduler from
                            // JobSchedulers.forWorkManager are cancelled first, before the per-job
                            // cancellation below.
                            JobSchedulers.forWorkManager(context4).cancelAll();
                        }
                        JobScheduler jobScheduler = (JobScheduler) context4.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                        ArrayList pendingJobs = SystemJobs.getPendingJobs(context4, jobScheduler);
                        // A null or empty pending list means there is nothing to cancel; otherwise
                        // each job is cancelled by its id.
                        if (pendingJobs != null && !pendingJobs.isEmpty()) {
                            Iterator it3 = pendingJobs.iterator();
                            while (it3.hasNext()) {
                                SystemJobs.cancelJob(jobScheduler, ((JobInfo) it3.next()).getId());
                            }
                        }
                    }
                    // Resets the scheduled state of stored work specs so they can be scheduled
                    // again from scratch.
                    WorkSpecStore workSpecStore = new WorkSpecStore(workDatabase);
                    RoomDatabase database = (WorkDatabase_Impl) workSpecStore.database;
                    database.assertNotSuspendingTransaction();
                    SharedStatement resetStatement = (ResetScheduledStateStatement) workSpecStore.resetStatement;
                    // The acquired statement is returned in the outer finally, so it goes back to
                    // the shared statement even if the transaction throws.
                    SupportSQLiteStatement compiledStatement = resetStatement.acquire();
                    try {
                        database.beginTransaction();
                        try {
                            compiledStatement.execute();
                            // Marked successful only after execute returns. If execute throws,
                            // endTransaction rolls the reset back.
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        resetStatement.release(compiledStatement);
                    }
                    // Scheduling runs last, after jobs are cancelled and the reset committed, so
                    // work is scheduled only from the cleared state.
                    Schedulers.schedule(workRuntime.configuration, workDatabase, workRuntime.schedulers);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrow never returns. Writing throw in front of it only tells the compiler this
            // path ends here.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime, so the original Throwable
        // propagates with its own type and stack trace. The RuntimeException return type exists
        // only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
