package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class DialogLambdaTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity.
     */
    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    private static String text(AppCompatDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void backupRestoredDialogShowsAndCanOnlyBeClosedByItsButton() {
        AppCompatDialog dialog = DialogPresenter.show(activity, new DialogLambda(11));

        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.backup_restore_successful), text(dialog, R.id.dialog_title));
        assertEquals(activity.getString(R.string.restart_launcher_to_apply_changes), text(dialog, R.id.dialog_message));
        LinearLayout buttons = dialog.findViewById(R.id.dialog_buttons);
        assertEquals(activity.getString(R.string.button_okay), ((TextView) buttons.getChildAt(0)).getText().toString());
        // Back must not close this dialog; only its okay button does.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void backupProgressAndFailureDialogs() {
        AppCompatDialog creating = DialogPresenter.show(activity, new DialogLambda(12));
        assertEquals(activity.getString(R.string.create_backup_loading_dialog_title), text(creating, R.id.dialog_title));
        creating.onBackPressed();
        assertTrue(creating.isShowing());

        List<DialogHost> hosts = new ArrayList<>();
        // Wraps DialogLambda(14) to capture the host it is given, so its mode and message can be
        // read after show returns.
        DialogPresenter.show(activity, host -> {
            hosts.add(host);
            return new DialogLambda(14).invoke(host);
        });
        // The failure case reports the BACKUP mode together with the invalid-file cause.
        assertEquals("BACKUP", hosts.get(0).mode);
        assertEquals(activity.getString(R.string.backup_restore_failed_cause_invalid_file), hosts.get(0).message.toString());
    }

    @Test
    public void notIncludedInBackupSheetListsWallpapersAndShortcuts() {
        List<SheetBuilder> sheets = new ArrayList<>();
        DialogPresenter.showSheet(activity, sheet -> {
            sheets.add(sheet);
            return new DialogLambda(13).invoke(sheet);
        });
        List<String> tiles = new ArrayList<>();
        // Only SheetTile items are collected, so the order checked is the tiles' own order.
        for (SheetItem item : sheets.get(0).items) {
            if (item instanceof SheetTile) {
                tiles.add(((SheetTile) item).text.toString());
            }
        }
        assertEquals(Arrays.asList(activity.getString(R.string.pref_wallpapers), activity.getString(R.string.category_shortcuts)), tiles);
        assertEquals(2, sheets.get(0).buttons.size());
    }

    @Test
    public void popUpLocationTilesAreKeyedByLocation() {
        List<SheetBuilder> sheets = new ArrayList<>();
        DialogPresenter.showSheet(activity, sheet -> {
            sheets.add(sheet);
            return new DialogLambda(23).invoke(sheet);
        });
        List<Object> keys = new ArrayList<>();
        for (SheetItem item : sheets.get(0).items) {
            if (item instanceof SheetTile) {
                keys.add(((SheetTile) item).key);
            }
        }
        // The tiles are keyed by LocationType, HOME first and then ALL.
        assertEquals(Arrays.asList(LocationType.HOME, LocationType.ALL), keys);
    }

    @Test
    public void noticesShowTheirTitles() {
        // The usage-breaker title joins the two strings with a single space.
        assertEquals(activity.getString(R.string.usage_breaker) + " " + activity.getString(R.string.state_enabled),
                text(DialogPresenter.show(activity, new DialogLambda(4)), R.id.dialog_title));
        assertEquals(activity.getString(R.string.download_anycon_categories_failed_title),
                text(DialogPresenter.show(activity, new DialogLambda(5)), R.id.dialog_title));
        assertEquals(activity.getString(R.string.error_font_invalid),
                text(DialogPresenter.show(activity, new DialogLambda(24)), R.id.dialog_message));
        // The playground's texts are literals, not resources. In this setup it reports that no
        // vibrator was found.
        AppCompatDialog playground = DialogPresenter.show(activity, new DialogLambda(25));
        assertEquals("Haptics Playground", text(playground, R.id.dialog_title));
        assertEquals("No vibrator found", text(playground, R.id.dialog_message));
    }

    @Test
    public void hapticPatternPlaysItsPrimitivesOnTheVibrator() {
        // The pattern is written into this composition and then played directly, so the shadow
        // vibrator records its primitives.
        VibrationEffect.Composition composition = VibrationEffect.startComposition();
        new DialogLambda(18).invoke(new HapticsPlayer(composition));
        Vibrator vibrator = activity.getSystemService(Vibrator.class);

        vibrator.vibrate(composition.compose());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Each PrimitiveEffect is a primitive id, a scale and a delay in milliseconds: two
        // primitives at scale 0.2, the second 10 ms after the first.
        assertEquals(Arrays.asList(new ShadowVibrator.PrimitiveEffect(5, 0.2f, 0), new ShadowVibrator.PrimitiveEffect(2, 0.2f, 10)),
                shadowOf(vibrator).getPrimitiveSegmentsInPrimitiveEffects());
    }

    @Test
    public void phoneSatisfactionQuestionOffersTheScaleInOrder() {
        // Invoked with a Context, DialogLambda(0) returns the question instead of showing a
        // dialog.
        SurveyQuestion question = (SurveyQuestion) new DialogLambda(0).invoke((Context) activity);

        assertSame(SurveyQuestionType.PHONE_SATISFACTION, question.type);
        List<SurveyResponseType> types = new ArrayList<>();
        for (Object option : question.options) {
            types.add(((SurveyOption) option).type);
        }
        // There is one option per SurveyResponseType constant, in declaration order.
        assertEquals(Arrays.asList(SurveyResponseType.values()), types);
        // The very-satisfied option at index 5 carries a summary, while index 1 has none, so a
        // summary is optional for each option.
        assertEquals(activity.getString(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description),
                ((SurveyOption) question.options.get(5)).summary.toString());
        assertNull(((SurveyOption) question.options.get(1)).summary);
    }

    @Test
    public void discoverySheetShowsItsAnswersAndTheStopDialogHasNoCallback() {
        List<SheetBuilder> sheets = new ArrayList<>();
        DialogPresenter.showSheet(activity, sheet -> {
            sheets.add(sheet);
            return new DialogLambda(3).invoke(sheet);
        });
        List<Object> keys = new ArrayList<>();
        for (SheetItem item : sheets.get(0).items) {
            if (item instanceof SheetTile) {
                keys.add(((SheetTile) item).key);
            }
        }
        // The answer keys are plain strings in a fixed order.
        assertEquals(Arrays.asList("PersonalRecommendation", "Advertisement", "GooglePlayStore", "SocialMedia",
                "TechNews", "IDoNotRemember"), keys);
        assertEquals(activity.getString(R.string.survey_answer_decline), sheets.get(0).buttons.get(0).text.toString());

        List<DialogHost> hosts = new ArrayList<>();
        DialogPresenter.show(activity, host -> {
            hosts.add(host);
            return new DialogLambda(2).invoke(host);
        });
        assertEquals(activity.getString(R.string.wi_survey_stop_receiving_surveys_title), hosts.get(0).getTitle().toString());
        // The stop dialog sets no dismiss listener but still has buttons.
        assertNull(hosts.get(0).dismissListener);
        assertFalse(hosts.get(0).buttons.isEmpty());
    }
}
