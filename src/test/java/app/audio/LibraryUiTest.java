package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.window.BackEvent;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.Toolbar;

import dralalio.launcher.R;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6 of the library pieces: the UI pieces. */
@RunWith(RobolectricTestRunner.class)
public class LibraryUiTest {
    /**
     * AppCompat widgets read theme attributes, so they are built on a context with the launcher
     * theme.
     */
    private static Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Launcher);
    }

    @Test
    public void contextualActionModeShowsTitlesRunsItsMenuAndFinishesOnce() {
        Context context = themed();
        List<String> calls = new ArrayList<>();
        ContextActionMode mode = new ContextActionMode();
        mode.context = context;
        mode.actionBarView = new ActionBarContextView(context);
        mode.menu = new PopupMenu(context);
        // The menu reports item actions back to the mode.
        mode.menu.setCallback(mode);
        mode.callback = new ModeCallbackWrapper(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode m, Menu menu) {
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode m, Menu menu) {
                calls.add("prepare " + menu.size());
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode m, MenuItem item) {
                calls.add("clicked " + item.getTitle());
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode m) {
                calls.add("destroyed");
            }
        });

        mode.setTitle("Two selected");
        mode.setSubtitle(R.string.app_name);
        assertEquals("Two selected", mode.getTitle().toString());
        assertEquals(context.getString(R.string.app_name), mode.getSubtitle().toString());
        // The hint set to true makes the title optional.
        mode.setTitleOptionalHint(true);
        assertTrue(mode.getTitleOptionalHint());
        assertTrue(mode.isTitleOptional());
        View custom = new TextView(context);
        mode.setCustomView(custom);
        assertSame(custom, mode.getCustomView());
        assertTrue(mode.getMenuInflater() instanceof ContextMenuInflater);

        MenuItem share = mode.getMenu().add("Share");
        // invalidate calls onPrepareActionMode once, with the one added item.
        mode.invalidate();
        assertTrue(mode.menu.performItemAction(share, 0));
        mode.finish();
        // The second finish does nothing: destroyed is recorded once.
        mode.finish();
        assertEquals(List.of("prepare 1", "clicked Share", "destroyed"), calls);
    }

    @Test
    public void backForwarderPassesGestureEventsToItsCallbacks() {
        List<String> calls = new ArrayList<>();
        BackAnimationForwarder forwarder = new BackAnimationForwarder(
                event -> calls.add("started " + event.swipeEdge),
                event -> calls.add("progress " + event.progress),
                () -> calls.add("invoked"),
                () -> calls.add("cancelled"));
        // The fourth argument is the swipe edge; EDGE_RIGHT is 1, which is what the callback
        // records.
        forwarder.onBackStarted(new BackEvent(1f, 2f, 0f, BackEvent.EDGE_RIGHT));
        forwarder.onBackProgressed(new BackEvent(1f, 2f, 0.5f, BackEvent.EDGE_RIGHT));
        forwarder.onBackCancelled();
        // Events pass through in the order received; invoked after cancelled is still forwarded.
        forwarder.onBackInvoked();
        assertEquals(List.of("started 1", "progress 0.5", "cancelled", "invoked"), calls);
    }

    @Test
    public void toolbarDisplayOptionsShowAndHideTitleLogoNavigationAndCustomView() {
        Context context = themed();
        ToolbarDisplayHelper helper = new ToolbarDisplayHelper();
        helper.toolbar = new Toolbar(context);
        helper.title = "Home";
        helper.subtitle = "Edit";
        helper.icon = new ColorDrawable(1);
        helper.logo = new ColorDrawable(2);
        helper.defaultNavigationIcon = new ColorDrawable(3);
        helper.navigationDescription = "Up";
        helper.customView = new TextView(context);

        // Without 0x1 the toolbar's logo is the icon; 0x8 shows the titles and 0x10 attaches the
        // custom view.
        helper.setDisplayOptions(0x8 | 0x4 | 0x2 | 0x10);
        assertEquals("Home", helper.toolbar.getTitle().toString());
        assertEquals("Edit", helper.toolbar.getSubtitle().toString());
        assertSame(helper.defaultNavigationIcon, helper.toolbar.getNavigationIcon());
        assertEquals("Up", helper.toolbar.getNavigationContentDescription().toString());
        assertSame(helper.icon, helper.toolbar.getLogo());
        assertSame(helper.toolbar, helper.customView.getParent());

        // Adding 0x1 swaps in the logo; dropping 0x8 clears the title and dropping 0x10 detaches
        // the custom view.
        helper.setDisplayOptions(0x4 | 0x2 | 0x1);
        assertSame(helper.logo, helper.toolbar.getLogo());
        assertNull(helper.toolbar.getTitle());
        assertNull(helper.customView.getParent());
        // No flags clears the navigation icon and the logo.
        helper.setDisplayOptions(0);
        assertNull(helper.toolbar.getNavigationIcon());
        assertNull(helper.toolbar.getLogo());
    }

    @Test
    public void preDrawListenerReportsOnlyAChangedRotationAndAWrapperStaysStateful() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] changes = {0};
        RotationHost host = new RotationHost(view) {
            @Override
            public void onRotationChanged() {
                changes[0]++;
            }
        };
        PreDrawListener listener = new PreDrawListener(1, host);
        // onPreDraw always returns true, so drawing goes on; an unchanged rotation is not
        // reported.
        assertTrue(listener.onPreDraw());
        view.setRotation(30f);
        assertTrue(listener.onPreDraw());
        // The same rotation again is not reported twice.
        assertTrue(listener.onPreDraw());
        assertEquals(1, changes[0]);
        assertEquals(30f, host.lastRotation, 0f);

        ColorDrawable inner = new ColorDrawable(0xff00ff00);
        // The wrapper builds a new drawable from the constant state, keeping its colour.
        StatefulWrapper wrapper = new StatefulWrapper(new WrappedDrawableState(inner.getConstantState()));
        assertTrue(wrapper.isStateful());
        assertEquals(0xff00ff00, ((ColorDrawable) wrapper.getDrawable()).getColor());
    }

    @Test
    public void popupMenuForwardsClicksAndHoverToItsListener() {
        Context context = themed();
        MenuPopupView popup = new MenuPopupView(context, null, 0, 0);
        PopupMenu menu = new PopupMenu(context);
        MenuItem item = menu.add("Open");
        // A click before any listener is set is dropped without an error.
        popup.onItemClick(menu, item);
        List<String> calls = new ArrayList<>();
        popup.listener = new MenuItemListener() {
            @Override
            public void onItemClick(PopupMenu m, MenuItem i) {
                calls.add("click " + i.getTitle());
            }

            @Override
            public void onHover(PopupMenu m, HoverEvent event) {
                calls.add("hover " + event.item.getTitle() + " " + event.entered);
            }
        };
        popup.onItemClick(menu, item);
        popup.onHover(menu, new HoverEvent(item, true));
        assertEquals(List.of("click Open", "hover Open true"), calls);
        // Passing true makes the list attach to the bottom, with the popup as its hover listener.
        HoverPopupView list = (HoverPopupView) popup.createView(context, true);
        assertSame(popup, list.hoverListener);
        assertTrue(list.attachToBottom);
    }
}
