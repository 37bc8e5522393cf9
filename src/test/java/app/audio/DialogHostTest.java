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
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogHostTest {
    @Test
    public void filledDialogShowsItsTitleMessageAndButton() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        boolean[] clicked = {false};
        AppCompatDialog dialog = DialogPresenter.show(activity, host -> {
            DialogBuilders.setHeader(host, "Restore membership", null, false, false, true, null);
            DialogBuilders.setMessage(host, "Your purchase is restored.", 6);
            DialogBuilders.setDialogParams(host, host.context.getText(R.string.button_okay), null, false, false,
                    (shown, continuation) -> {
                        clicked[0] = true;
                        return Unit.INSTANCE;
                    }, 30);
            host.cancelable = false;
            return Unit.INSTANCE;
        });

        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        assertEquals("Restore membership", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("Your purchase is restored.",
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        LinearLayout buttons = dialog.findViewById(R.id.dialog_buttons);
        assertEquals(1, buttons.getChildCount());
        Button okay = (Button) buttons.getChildAt(0);
        assertEquals("OK", okay.getText().toString());

        // The dialog is not cancelable, so back leaves it open; its button runs the action and
        // closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        okay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clicked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void messageCanOnlyBeSetOnce() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DialogHost host = new DialogHost(new ContextThemeWrapper(activity, R.style.Theme_Launcher));
        DialogBuilders.setMessage(host, "First", 6);

        assertThrows(IllegalStateException.class, () -> DialogBuilders.setMessage(host, "First", 6));
        assertEquals("First", host.message);
    }
}
