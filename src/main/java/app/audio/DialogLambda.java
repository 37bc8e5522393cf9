/*
 * Runs one of a set of small callbacks chosen by a fixed integer id: building a survey question,
 * configuring dialog hosts and sheet builders, deleting feed rows through a database connection,
 * playing haptic patterns, and reading a value out of a holder object. Each instance is bound to
 * one id when it is built, and every call to invoke runs that one branch against the single
 * argument it receives. Most branches cast the argument to the type they expect, so handing an
 * instance the wrong kind of object fails at that cast. Branches that only act return the Unit
 * singleton, while the others return something built from or read off the argument. Anything
 * thrown inside propagates unchanged through rethrow.
 */
package app.audio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Implements Handler through a single invoke whose behaviour depends only on the id given at
 * construction, so two instances with the same id always do the same thing.
 */
public final class DialogLambda implements Handler {
    /**
     * Selects the switch branch. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, falls through to the default branch, which expects a DrawableHolder.
     */
    public final int id;

    public DialogLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object object) {
        // The whole switch sits inside the try, so a failure in any branch, whether a bad cast, a
        // database error or a missing resource, reaches the same catch and is rethrown as it is.
        try {
            // Fetched once up front so that every action-only branch returns the same Unit
            // singleton rather than null.
            Unit unit = Unit.INSTANCE;
            switch (this.id) {
                // Builds the phone satisfaction question from string and drawable resources, so
                // the argument has to be a Context able to resolve them.
                case 0: {
                    Context context = (Context)object;
                    SurveyQuestionType questionType = SurveyQuestionType.PHONE_SATISFACTION;
                    CharSequence title = context.getText(R.string.wi_survey_phone_satisfaction_title);
                    SurveyResponseType veryDissatisfiedType = SurveyResponseType.VERY_DISSATISFIED;
                    CharSequence veryDissatisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied);
                    CharSequence veryDissatisfiedDescription = context.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied_description);
                    // Only the two end options carry a description text. They use the constructor
                    // that takes a description and an icon, while the four middle options use the
                    // one that takes an icon and a trailing 4.
                    SurveyOption veryDissatisfied = new SurveyOption(veryDissatisfiedType, veryDissatisfiedText, veryDissatisfiedDescription,
                            R.drawable.ic_ip_act_sentiment_very_dissatisfied);
                    SurveyResponseType dissatisfiedType = SurveyResponseType.DISSATISFIED;
                    CharSequence dissatisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_dissatisfied);
                    SurveyOption dissatisfied = new SurveyOption(dissatisfiedType, dissatisfiedText,
                            R.drawable.ic_ip_act_sentiment_dissatisfied, 4);
                    SurveyResponseType slightlyDissatisfiedType = SurveyResponseType.SLIGHTLY_DISSATISFIED;
                    CharSequence slightlyDissatisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_slightly_dissatisfied);
                    SurveyOption slightlyDissatisfied = new SurveyOption(slightlyDissatisfiedType, slightlyDissatisfiedText,
                            R.drawable.ic_ip_act_sentiment_slightly_dissatisfied, 4);
                    SurveyResponseType slightlySatisfiedType = SurveyResponseType.SLIGHTLY_SATISFIED;
                    CharSequence slightlySatisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_slightly_satisfied);
                    SurveyOption slightlySatisfied = new SurveyOption(slightlySatisfiedType, slightlySatisfiedText,
                            R.drawable.ic_ip_act_sentiment_slightly_satisfied, 4);
                    SurveyResponseType satisfiedType = SurveyResponseType.SATISFIED;
                    CharSequence satisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_satisfied);
                    SurveyOption satisfied = new SurveyOption(satisfiedType, satisfiedText,
                            R.drawable.ic_ip_act_sentiment_satisfied, 4);
                    SurveyResponseType verySatisfiedType = SurveyResponseType.VERY_SATISFIED;
                    CharSequence verySatisfiedText = context.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied);
                    CharSequence verySatisfiedDescription = context.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description);
                    // listOf keeps the array order, so the options run from very dissatisfied
                    // through to very satisfied. The sixth option is built inline here and is not
                    // held in a local.
                    List options = CollectionsKt.listOf(new SurveyOption[]{veryDissatisfied, dissatisfied, slightlyDissatisfied,
                            slightlySatisfied, satisfied,
                            new SurveyOption(verySatisfiedType, verySatisfiedText, verySatisfiedDescription, R.drawable.ic_ip_act_sentiment_very_satisfied)});
                    // Only the question type, title and option list are filled in, and the
                    // remaining slots are passed as null.
                    return new SurveyQuestion(questionType, null, title, null, null, options, 954);
                }
                // A message-only dialog. Its text comes from showTextFromResource, given two
                // string resources and the host itself, and its only button is OK, with no second
                // action.
                case 1: {
                    DialogHost dialogHost = (DialogHost)object;
                    Context context = dialogHost.context;
                    DialogBuilders.setMessage(dialogHost,
                            CoroutineHelpers.showTextFromResource(context,
                            R.string.wi_survey_unwanted_overall_app_use_prompt, dialogHost,
                            R.string.dialog_weather_location_no_results), 6);
                    DialogBuilders.setDialogParams(dialogHost, context.getText(R.string.button_okay), null, false,
                            false, null, 62);
                    return unit;
                }
                // Same message-and-button pattern as branch 1, but with a confirm button. Once the
                // buttons are set, any listener on the host is cleared.
                case 2: {
                    DialogHost dialogHost = (DialogHost)object;
                    Context context = dialogHost.context;
                    DialogBuilders.setMessage(dialogHost,
                            CoroutineHelpers.showTextFromResource(context,
                            R.string.wi_survey_stop_receiving_surveys_title, dialogHost,
                            R.string.wi_survey_stop_receiving_surveys_message), 6);
                    DialogBuilders.setDialogParams(dialogHost, context.getText(R.string.button_confirm), null, false,
                            false, null, 62);
                    dialogHost.setListener(null);
                    return unit;
                }
                // Builds the sheet that asks how the user found the launcher. Each answer is a
                // tile keyed by a fixed string, so whatever reads the selection sees these keys
                // and not the translated labels.
                case 3: {
                    SheetBuilder sheetBuilder = (SheetBuilder)object;
                    Context context = sheetBuilder.context;
                    sheetBuilder.setTitle(context.getText(R.string.dc_survey_how_did_you_discovery_title),
                            null);
                    DialogBuilders.addTile(sheetBuilder, "PersonalRecommendation",
                            context.getText(R.string.dc_survey_how_did_you_discovery_option_personal_recommendation),
                            null, null, null, null, false, false, null, null, 1020);
                    DialogBuilders.addTile(sheetBuilder, "Advertisement",
                            context.getText(R.string.dc_survey_how_did_you_discovery_option_advertisement),
                            null, null, null, null, false, false, null, null, 1020);
                    // The store tile is the only one with a description line, which is also why
                    // its last argument differs from the other five tiles.
                    DialogBuilders.addTile(sheetBuilder, "GooglePlayStore",
                            context.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store),
                            context.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store_description),
                            null, null, null, false, false, null, null, 1016);
                    DialogBuilders.addTile(sheetBuilder, "SocialMedia",
                            context.getText(R.string.dc_survey_how_did_you_discovery_option_social_media),
                            null, null, null, null, false, false, null, null, 1020);
                    DialogBuilders.addTile(sheetBuilder, "TechNews",
                            context.getText(R.string.dc_survey_how_did_you_discovery_option_tech_news),
                            null, null, null, null, false, false, null, null, 1020);
                    DialogBuilders.addTile(sheetBuilder, "IDoNotRemember",
                            context.getText(R.string.dc_survey_how_did_you_discovery_option_i_do_not_remember),
                            null, null, null, null, false, false, null, null, 1020);
                    // A decline action sits below the answer tiles, so the sheet can be left
                    // without choosing any of them.
                    sheetBuilder.addSecondaryAction(context.getText(R.string.survey_answer_decline),
                            null);
                    // The footer is an emphasized sentence followed by an inline heart icon,
                    // assembled as spannable text so that the image can sit inside the line.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(TextHelper.emphasize(context.getText(R.string.survey_participation_improves_niagara_launcher)));
                    // narrow no-break space before the heart icon
                    builder.append('\u202f');
                    Drawable drawable = context.getDrawable(R.drawable.ic_ip_act_heart);
                    // Attaches the heart drawable as a centered image span, scaled by 1.8, to the
                    // text built so far. The drawable is passed on exactly as getDrawable returned
                    // it.
                    BitmapLoader.attachSpan(builder,
                            new CenteredImageSpan(drawable, 1.8f, true));
                    // The footer text is added as a message section of the sheet, with the flag
                    // set to true, whereas branches 13 and 23 pass false.
                    DialogBuilders.addMessageSheet(sheetBuilder, builder, true, 12);
                    return unit;
                }
                // Confirmation dialog with a timer header image. Its title joins the usage breaker
                // and enabled-state strings through the concatenation_space resource, so the word
                // order and separator come from that resource and can differ by locale.
                case 4: {
                    DialogHost dialogHost = (DialogHost)object;
                    dialogHost.setTitle(BitmapLoader.buildText(dialogHost.context,
                            R.string.concatenation_space, R.string.usage_breaker, R.string.state_enabled, null,
                            null, 24));
                    DialogBuilders.setHeaderImage(dialogHost, R.drawable.ic_ip_act_timer, 2);
                    DialogBuilders.setDialogParams(dialogHost,
                            dialogHost.context.getText(R.string.button_okay), null, false, false, null, 62);
                    return unit;
                }
                // Failure dialog for a category download. Here the helper's result goes into the
                // button parameter of setDialogParams, not into setMessage as in branch 1.
                case 5: {
                    DialogHost dialogHost = (DialogHost)object;
                    dialogHost.setTitle(dialogHost.context.getText(R.string.download_anycon_categories_failed_title));
                    DialogBuilders.setDialogParams(dialogHost,
                            CoroutineHelpers.showTextAndGet(dialogHost.context,
                            R.string.download_anycon_categories_failed_niagara_button_message, dialogHost, 6,
                            R.string.button_okay), null, false, false, null, 62);
                    return unit;
                }
                // Pure accessors: branches 6, 7, 10 and 28 just return a value read from the
                // argument, with no dialog or database work.
                case 6: {
                    return ((ResultHolder)object).result;
                }
                case 7: {
                    return ((StateHolder)object).getState();
                }
                case 8: {
                    // Removes only the feed rows whose type column equals 3. The single
                    // placeholder is bound at index 1.
                    DbStatement statement = ((DbConnection)object)
                            .prepare("DELETE FROM Feed WHERE type = (?)");
                    long type = 3;
                    // The finally block closes the statement even if binding or stepping throws,
                    // so a failed delete does not leave the statement open.
                    try {
                        statement.bindLong(1, type);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                // Unlike branch 8, this delete has no WHERE clause and clears every row of the
                // Feed table. Here too the statement is closed in finally.
                case 9: {
                    DbStatement statement = ((DbConnection)object)
                            .prepare("DELETE FROM Feed");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 10: {
                    return ((ProviderHolder)object).provide();
                }
                // Success dialog for a restore. After the OK button is set, the host is marked not
                // cancelable.
                case 11: {
                    DialogHost dialogHost = (DialogHost)object;
                    Context context = dialogHost.context;
                    DialogBuilders.setMessage(dialogHost,
                            CoroutineHelpers.showTextFromResource(context, R.string.backup_restore_successful, dialogHost,
                            R.string.restart_launcher_to_apply_changes), 6);
                    DialogBuilders.setDialogParams(dialogHost, context.getText(R.string.button_okay), null, false,
                            false, null, 62);
                    dialogHost.cancelable = false;
                    return unit;
                }
                case 12: {
                    DialogHost dialogHost = (DialogHost)object;
                    dialogHost.setTitle(dialogHost.context.getText(R.string.create_backup_loading_dialog_title));
                    // Branches 12 and 15 both clear the loading state and block dismissal, but in
                    // a different order; the order of the flag and the showProgress call may
                    // matter to showProgress.
                    dialogHost.config.isLoading = false;
                    DialogBuilders.showProgress(dialogHost);
                    dialogHost.cancelable = false;
                    return unit;
                }
                // Sheet listing what a backup leaves out. The mode string is set to BACKUP before
                // any content is added.
                case 13: {
                    SheetBuilder sheetBuilder = (SheetBuilder)object;
                    Context context = sheetBuilder.context;
                    sheetBuilder.setTitle(context.getText(R.string.backup_create_and_restore_dialog_item_not_included_title),
                            null);
                    sheetBuilder.mode = "BACKUP";
                    DialogBuilders.addMessageSheet(sheetBuilder,
                            context.getText(R.string.backup_not_included_dialog_description), false, 14);
                    // Each read-only tile gets a fresh Object as its key, so the wallpapers and
                    // shortcuts entries can never compare equal to each other or to any other key.
                    DialogBuilders.addReadOnlyTile(sheetBuilder, new Object(),
                            context.getText(R.string.pref_wallpapers),
                            context.getText(R.string.backup_not_included_dialog_wallpapers_description),
                            sheetBuilder.iconFor(R.drawable.ic_ip_act_wallpaper), null, false, 880);
                    DialogBuilders.addReadOnlyTile(sheetBuilder, new Object(),
                            context.getText(R.string.category_shortcuts),
                            context.getText(R.string.backup_not_included_dialog_shortcuts_description),
                            sheetBuilder.iconFor(R.drawable.ic_ip_act_link_diagonal), null, false, 880);
                    // Adds the learn-more entry, with an ActionSpec built from the values 3 and 2,
                    // followed by a go-back secondary action.
                    DialogBuilders.showSimpleMessage(sheetBuilder,
                            context.getText(R.string.button_learn_more),
                            new ActionSpec(3, 2, null), 2);
                    sheetBuilder.addSecondaryAction(context.getText(R.string.button_go_back), null);
                    return unit;
                }
                // Dialog shown when a restore fails because the file is invalid. Like branch 13 it
                // sets the mode to BACKUP, and its button comes from showTextAndGet in the same
                // way as branch 5.
                case 14: {
                    DialogHost dialogHost = (DialogHost)object;
                    Context context = dialogHost.context;
                    dialogHost.setTitle(context.getText(R.string.backup_restore_failed));
                    dialogHost.mode = "BACKUP";
                    DialogBuilders.setDialogParams(dialogHost,
                            CoroutineHelpers.showTextAndGet(context, R.string.backup_restore_failed_cause_invalid_file,
                            dialogHost, 6, R.string.button_okay), null, false, false, null, 62);
                    return unit;
                }
                case 15: {
                    DialogHost dialogHost = (DialogHost)object;
                    dialogHost.setTitle(dialogHost.context.getText(R.string.restore_backup_loading_dialog_title));
                    DialogBuilders.showProgress(dialogHost);
                    dialogHost.config.isLoading = false;
                    dialogHost.cancelable = false;
                    return unit;
                }
                // Branches 16 to 21 each expect a HapticsPlayer and differ only in the arguments
                // they pass to play. Branch 18 makes two calls with different values, and the two
                // calls in branch 21 differ only in the third argument, 0 and then 500.
                case 16: {
                    HapticsPlayer hapticsPlayer = (HapticsPlayer)object;
                    hapticsPlayer.play(0.2f, 3, 0);
                    return unit;
                }
                case 17: {
                    HapticsPlayer hapticsPlayer = (HapticsPlayer)object;
                    hapticsPlayer.play(0.3f, 7, 0);
                    return unit;
                }
                case 18: {
                    HapticsPlayer hapticsPlayer = (HapticsPlayer)object;
                    hapticsPlayer.play(0.2f, 5, 0);
                    hapticsPlayer.play(0.2f, 2, 10);
                    return unit;
                }
                case 19: {
                    HapticsPlayer hapticsPlayer = (HapticsPlayer)object;
                    // Branch 21 starts with this same call before adding its second one.
                    hapticsPlayer.play(0.1f, 3, 0);
                    return unit;
                }
                case 20: {
                    HapticsPlayer hapticsPlayer = (HapticsPlayer)object;
                    hapticsPlayer.play(0.25f, 8, 0);
                    return unit;
                }
                case 21: {
                    HapticsPlayer hapticsPlayer = (HapticsPlayer)object;
                    hapticsPlayer.play(0.1f, 3, 0);
                    hapticsPlayer.play(0.1f, 3, 500);
                    return unit;
                }
                // Ignores its argument entirely and always returns the boxed Long 400.
                case 22: {
                    return 400L;
                }
                // Sheet for choosing where something goes. The favorites tile is keyed by
                // LocationType.HOME and the all-apps tile by LocationType.ALL, so the chosen
                // tile's key tells the caller the location.
                case 23: {
                    SheetBuilder sheetBuilder = (SheetBuilder)object;
                    Context context = sheetBuilder.context;
                    sheetBuilder.setTitle(context.getText(R.string.pop_up_location_selection_title),
                            null);
                    DialogBuilders.addMessageSheet(sheetBuilder,
                            context.getText(R.string.pop_up_location_selection_prompt), false, 14);
                    CharSequence favoritesText = context.getText(R.string.pop_up_location_selection_favorites);
                    SheetIcon favoritesIcon = sheetBuilder.iconFor(R.drawable.ic_ip_act_star);
                    DialogBuilders.addTile(sheetBuilder, LocationType.HOME, favoritesText, null, favoritesIcon, null,
                            null, false, false, null, null, 1012);
                    CharSequence allAppsText = context.getText(R.string.pop_up_location_selection_all_apps);
                    SheetIcon allAppsIcon = sheetBuilder.iconFor(R.drawable.ic_ip_act_alphabet);
                    DialogBuilders.addTile(sheetBuilder, LocationType.ALL, allAppsText, null, allAppsIcon, null,
                            null, false, false, null, null, 1012);
                    return unit;
                }
                // Error dialog for an invalid font. It uses the same message-and-OK layout as
                // branch 1.
                case 24: {
                    DialogHost dialogHost = (DialogHost)object;
                    Context context = dialogHost.context;
                    DialogBuilders.setMessage(dialogHost,
                            CoroutineHelpers.showTextFromResource(context, R.string.error_unknown, dialogHost,
                            R.string.error_font_invalid), 6);
                    DialogBuilders.setDialogParams(dialogHost, context.getText(R.string.button_okay), null, false,
                            false, null, 62);
                    return unit;
                }
                // Unlike the other dialogs, the title and message here are fixed English literals,
                // not string resources, so they are not translated.
                case 25: {
                    DialogHost dialogHost = (DialogHost)object;
                    dialogHost.setTitle("Haptics Playground");
                    DialogBuilders.setMessage(dialogHost, "No vibrator found", 6);
                    return unit;
                }
                case 26: {
                    if (object == null) {
                        HomeCompanion companion = HomeActivity.Companion;
                        throw null;
                    }
                    throw new ClassCastException();
                }
                // Triggers a refresh on the argument and returns Unit, so callers get no result
                // from it.
                case 27: {
                    ((Refreshable)object).refresh();
                    return unit;
                }
                case 28: {
                    return ((IndexHolder)object).index;
                }
                default: {
                    // The holder's icon on the secondary box background, as a one-value flow.
                    return ViewModels.handle(IconResources.tint(((DrawableHolder)object).resourceName,
                            R.drawable.box_background_secondary));
                }
            }
        } catch (Throwable thrown) {
            // invoke declares no checked exceptions, and writing throw around a call that never
            // returns normally keeps the compiler satisfied while the original throwable still
            // propagates.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no conversion happens and the
        // caller receives the very same throwable object.
        throw (T) thrown;
    }
}
