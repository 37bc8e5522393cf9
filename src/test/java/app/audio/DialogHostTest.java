package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogHostTest {
    @Test
    public void setAsDefaultCaseShowsItsTitleMessageAndButtons() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // ModuleBinder(13) is the set-as-default case; show both builds the dialog and shows it.
        AppCompatDialog dialog = DialogPresenter.show(activity, new ModuleBinder(13));

        // Ties the returned dialog to the one actually shown.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.button_set_as_default),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(activity.getString(R.string.set_default_launcher_failed_to_set_dialog_message),
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        LinearLayout buttons = dialog.findViewById(R.id.dialog_buttons);
        // The button order is fixed: retry first, then not now.
        assertEquals(2, buttons.getChildCount());
        assertEquals(activity.getString(R.string.purchase_failed_button_retry), ((Button) buttons.getChildAt(0)).getText().toString());
        Button notNow = (Button) buttons.getChildAt(1);
        assertEquals(activity.getString(R.string.button_not_now), notNow.getText().toString());

        // A button closes the dialog.
        notNow.performClick();
        // Idling the main looper lets any posted dismissal run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingCaseCannotBeCancelled() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppCompatDialog dialog = DialogPresenter.show(activity, new ModuleBinder(12));

        assertEquals(activity.getString(R.string.loading),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // Back is the cancel path, and the loading dialog must stay shown after it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void messageCanOnlyBeSetOnce() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DialogHost host = new DialogHost(new ContextThemeWrapper(activity, R.style.Theme_Launcher));
        // Even an identical second call throws IllegalStateException, and the first message stays
        // in place.
        DialogBuilders.setMessage(host, "First", 6);

        assertThrows(IllegalStateException.class, () -> DialogBuilders.setMessage(host, "First", 6));
        assertEquals("First", host.message);
    }
}
