/*
 * Holds one launcher widget tile and swaps the widget view shown inside its frame layout.
 * bindWidget reads host, provider and restore services from the shared WidgetState resolved
 * through Koin, then picks the content for the item: a placeholder or restoring view for flagged
 * items, a cached host view that still matches, a deferred view while the host is not listening,
 * or a newly created host view. The chosen content then replaces the frame's single child, after
 * being detached from a previous parent that is no longer attached. Size changes of the tile
 * schedule a relayout task, with only one pending at a time.
 */
package app.audio;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.DeadObjectException;
import android.os.TransactionTooLargeException;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.Objects;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetRestorer;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class WidgetViewHolder extends BaseViewHolder implements Projectable, View.OnLayoutChangeListener, KoinComponent {
    /**
     * Resolved once from the root scope of the global Koin container when the holder is built;
     * bindWidget casts it to DefaultWidgetState, so any other implementation fails there.
     */
    public final WidgetState widgetState = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
            .get(TypeRef.of(WidgetState.class), null, null);
    public final Context context;
    public final FrameLayout widgetFrame;
    public final RelayoutTask relayoutTask;

    public WidgetItemInfo widgetItem;

    public WidgetViewHolder(final View itemView, final TileSpec tileSpec, final TileCallback tileCallback, final TileTouchListener tileListener) {
        super(itemView);
        context = itemView.getContext();
        // The item view must itself be a FrameLayout, or this cast throws.
        widgetFrame = (FrameLayout) itemView;
        relayoutTask = new RelayoutTask(16, this);
        tileCallback.bindView(tileSpec, itemView);
        tileCallback.initView(tileSpec, itemView);
        if (tileListener != null) {
            itemView.setOnTouchListener(tileListener);
        }
        // Registers this holder so size changes reach onLayoutChange.
        itemView.addOnLayoutChangeListener(this);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    public final WidgetContent bindWidget(final WidgetItemInfo widgetItem) {
        final WidgetContent oldWidgetContent;
        final FrameLayout widgetFrame = this.widgetFrame;
        // The frame is expected to hold only the current widget content, so a single child is
        // taken as the old content and more than one is an error.
        if (widgetFrame.getChildCount() > 1) {
            throw new IllegalStateException("Widget frame must not have more than one widget view child.");
        } else if (widgetFrame.getChildCount() == 1) {
            oldWidgetContent = (WidgetContent) widgetFrame.getChildAt(0);
        } else {
            oldWidgetContent = null;
        }

        final DefaultWidgetState widgetState = (DefaultWidgetState) this.widgetState;
        final SparseArray providerInfos = widgetState.providerInfos;
        Context hostContext = widgetState.context;
        final WidgetRestorer widgetRestorer = widgetState.widgetRestorer;
        final ComponentKey componentKey = widgetItem.componentKey;
        final int appWidgetId = widgetItem.appWidgetId;
        final LauncherWidgetHost widgetHost = widgetState.getWidgetHost();
        WidgetContent newWidgetContent;
        // Without a widget host, or in safe mode, no content is produced and the old view is
        // removed further down.
        if (widgetHost != null) {
            final SparseArray hostViews = widgetHost.views;
            if (!hostContext.getPackageManager().isSafeMode()) {
                final Context viewContext = context;
                // When wrapContext is set, provider info and host views are built on a wrapper
                // around the holder's context instead of the state's context.
                if (widgetState.wrapContext) {
                    hostContext = new WidgetContextWrapper(viewContext);
                }
                final int flags = widgetItem.flags;
                // Flag checks come first: bit 0x100 takes precedence over the low six bits, and
                // either case skips the widget manager entirely.
                if ((flags & 0x100) == 0x100) {
                    newWidgetContent = new PlaceholderWidgetView(viewContext);
                    DefaultWidgetState.bindContent(newWidgetContent, widgetItem, this);
                } else if ((flags & 0x3f) != 0) {
                    newWidgetContent = new RestoringWidgetView(viewContext);
                    DefaultWidgetState.bindContent(newWidgetContent, widgetItem, this);
                } else {
                    // Reuse an already inflated (non-deferred) view if it still shows the same item.
                    WidgetHostView cachedView = (WidgetHostView) hostViews.get(appWidgetId);
                    // Deferred views do not count as cached, so a later bind while the host is
                    // listening goes on to create a real view.
                    if (cachedView == null || cachedView instanceof DeferredWidgetHostView) {
                        cachedView = null;
                    }
                    WidgetItemInfo cachedItemInfo;
                    // Reuse needs both equality and the same revision; an equal item with a
                    // different revision falls through and is rebound on the existing view further
                    // down.
                    if (cachedView != null && (cachedItemInfo = cachedView.getWidgetItemInfo()) != null
                            && cachedItemInfo.equals(widgetItem) && cachedItemInfo.revision == widgetItem.revision) {
                        cachedView.setWidgetContainer(this);
                        newWidgetContent = cachedView;
                    } else {
                        final AppWidgetManager appWidgetManager = widgetState.appWidgetManager;
                        if (appWidgetManager == null) {
                            newWidgetContent = null;
                        } else {
                            final AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);
                            final ComponentName provider = appWidgetInfo != null ? appWidgetInfo.provider : null;
                            // A null info or a provider other than the item's component means the
                            // id no longer serves this item, so a placeholder is shown while a
                            // restore job runs on the restorer's scope.
                            if (appWidgetInfo == null || !Objects.equals(provider, componentKey.componentName)) {
                                // The bound widget is gone or belongs to another provider: release it and restore asynchronously.
                                if (appWidgetInfo != null && !Objects.equals(appWidgetInfo.provider, componentKey.componentName)) {
                                    widgetRestorer.widgetHost.deleteWidgetId(appWidgetId);
                                }
                                CoroutineLaunchers.launchDefault(widgetRestorer.scope, null, 0,
                                        new WidgetRestoreJob(widgetRestorer, widgetItem, null, 0), 3);
                                newWidgetContent = new PlaceholderWidgetView(viewContext);
                                DefaultWidgetState.bindContent(newWidgetContent, widgetItem, this);
                            } else {
                                // Provider info is built once per id and kept in the shared map
                                // for later binds.
                                if (providerInfos.indexOfKey(appWidgetId) < 0) {
                                    providerInfos.put(appWidgetId,
                                            WidgetProviderInfo.from(appWidgetInfo, hostContext, widgetItem.getProfile()));
                                }
                                // At this point cachedView is non-null only when its item equals
                                // this one but the revision differs, and that case rebinds the
                                // same view; otherwise a view is looked up or created.
                                if (cachedView == null || !Objects.equals(cachedView.getWidgetItemInfo(), widgetItem)) {
                                    newWidgetContent = (WidgetHostView) hostViews.get(appWidgetId);
                                    if (newWidgetContent == null || newWidgetContent instanceof DeferredWidgetHostView) {
                                        newWidgetContent = null;
                                    }
                                    if (newWidgetContent == null) {
                                        // While the host is not listening, a deferred view is
                                        // stored in the host's view map; since deferred views are
                                        // never reused, a later bind replaces it.
                                        if (!widgetHost.isListening) {
                                            final DeferredWidgetHostView deferredView = new DeferredWidgetHostView(hostContext);
                                            newWidgetContent = deferredView;
                                            deferredView.setWillNotDraw(false);
                                            deferredView.setBackgroundResource(R.drawable.box_rounded_widget_deferred);
                                            deferredView.setAppWidget(appWidgetId, appWidgetInfo);
                                            hostViews.put(appWidgetId, newWidgetContent);
                                        } else {
                                            try {
                                                newWidgetContent = (WidgetHostView) widgetHost.createView(hostContext, appWidgetId, appWidgetInfo);
                                            } catch (Exception e) {
                                                // Transaction-too-large and dead-object causes leave
                                                // a failed host view in place, reused from the map
                                                // or newly stored there; any other exception is
                                                // reported and yields no content.
                                                if (!(e.getCause() instanceof TransactionTooLargeException)
                                                        && !(e.getCause() instanceof DeadObjectException)) {
                                                    ErrorReporter.report(e);
                                                    newWidgetContent = null;
                                                } else {
                                                    WidgetHostView failedView = (WidgetHostView) hostViews.get(appWidgetId);
                                                    newWidgetContent = failedView;
                                                    if (newWidgetContent == null) {
                                                        failedView = new WidgetHostView(hostContext);
                                                        newWidgetContent = failedView;
                                                        hostViews.put(appWidgetId, newWidgetContent);
                                                    }
                                                    failedView.setAppWidget(appWidgetId, appWidgetInfo);
                                                    failedView.onCreateFailed();
                                                }
                                            }
                                        }
                                    }
                                    if (newWidgetContent != null) {
                                        DefaultWidgetState.bindContent(newWidgetContent, widgetItem, this);
                                    }
                                } else {
                                    DefaultWidgetState.bindContent(cachedView, widgetItem, this);
                                    newWidgetContent = cachedView;
                                }
                            }
                        }
                    }
                }
            } else {
                newWidgetContent = null;
            }
        } else {
            newWidgetContent = null;
        }

        // Null content removes the old view, leaving the frame empty.
        if (newWidgetContent == null) {
            if (oldWidgetContent != null) {
                widgetFrame.removeView(oldWidgetContent.getView());
            }
        } else if (!Objects.equals(oldWidgetContent, newWidgetContent)) {
            if (oldWidgetContent != null) {
                widgetFrame.removeView(oldWidgetContent.getView());
            }

            final ViewParent newWidgetViewParent = newWidgetContent.getView().getParent();
            final ViewGroup newWidgetViewGroup = newWidgetViewParent instanceof ViewGroup ? (ViewGroup) newWidgetViewParent : null;

            // A view still attached under another holder is not taken: the old view is already
            // removed here, so the frame stays empty and null is returned. A detached parent gives
            // the view up first, since a view can have only one parent.
            if (newWidgetViewGroup != null) {
                if (newWidgetViewGroup.isAttachedToWindow()) {
                    Logger.INSTANCE.warn("Attempted to steal widget from a previous WidgetViewHolder which is still attached");
                    return null;
                } else {
                    newWidgetViewGroup.removeView(newWidgetContent.getView());
                }
            }

            widgetFrame.addView(newWidgetContent.getView());
        }

        return newWidgetContent;
    }

    @Override
    public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // Only size counts, so a move that keeps width and height does nothing.
        final boolean widthNotChanged = right - left == oldRight - oldLeft;
        final boolean heightNotChanged = bottom - top == oldBottom - oldTop;
        if (widthNotChanged && heightNotChanged) {
            return;
        }
        // Keep at most one pending relayout after a size change.
        itemView.removeCallbacks(relayoutTask);
        itemView.post(relayoutTask);
    }

    @Override
    public String toString() {
        return "Wvh(i=" + widgetItem + ")";
    }

}
