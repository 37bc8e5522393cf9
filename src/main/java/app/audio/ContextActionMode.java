/*
 * Action mode that draws through an ActionBarContextView and sends menu events to a
 * ModeCallbackWrapper. Title, subtitle, custom view and the title-optional flag are forwarded to
 * the bar view, which also answers the getters. Prepare, click and finish calls go out through the
 * callback. The fields are only assigned from outside, so actionBarView, context, menu and
 * callback must be set before any method is called.
 */
package app.audio;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ContextActionMode extends ActionModeBase implements ActionModeCallback {
    public ActionBarContextView actionBarView;
    /**
     * The custom view is held weakly, so getCustomView returns null once it is collected or after
     * null was set.
     */
    public WeakReference customViewRef;
    /**
     * Set on the first finish so that onFinish runs at most once.
     */
    public boolean finished;
    public Context context;
    public PopupMenu menu;
    public ModeCallbackWrapper callback;

    @Override
    public void setTitle(CharSequence title) {
        actionBarView.setTitle(title);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        actionBarView.setSubtitle(subtitle);
    }

    @Override
    public CharSequence getTitle() {
        return actionBarView.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? (View) customViewRef.get() : null;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater on each call from the bar view's context, not from the context
        // field.
        return new ContextMenuInflater(actionBarView.getContext());
    }

    @Override
    public PopupMenu getMenu() {
        return menu;
    }

    @Override
    public void invalidate() {
        // Hands the stored menu to the callback's prepare step and does not redraw the bar itself.
        callback.onPrepare(this, menu);
    }

    @Override
    public void finish() {
        // A repeated finish returns here, so callback.onFinish fires only once per mode.
        if (finished) return;
        finished = true;
        callback.onFinish(this);
    }

    @Override
    public void setCustomView(View customView) {
        actionBarView.setCustomView(customView);
        customViewRef = customView != null ? new WeakReference(customView) : null;
    }

    @Override
    public void setTitleOptional(boolean isOptional) {
        // Stores the flag in the inherited field as well as on the bar, while isTitleOptional
        // reads it back from the bar.
        titleOptional = isOptional;
        actionBarView.setTitleOptional(isOptional);
    }

    @Override
    public void setTitleRes(int resId) {
        // Resolves the string through the context field, then goes through setTitle to the bar.
        setTitle(context.getString(resId));
    }

    @Override
    public void setSubtitleRes(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public boolean onActionItemClicked(PopupMenu menu, MenuItem item) {
        // The delegate must implement ActionMode.Callback, and it receives this mode in place of
        // the menu argument.
        return ((ActionMode.Callback) callback.delegate).onActionItemClicked(this, item);
    }

    @Override
    public void onPrepare(PopupMenu menu) {
        // Re-runs the prepare callback first, then shows the overflow menu when the bar has one.
        invalidate();
        actionBarView.showOverflowMenu();
    }

    @Override
    public boolean isTitleOptional() {
        return actionBarView.isTitleOptional();
    }
}
