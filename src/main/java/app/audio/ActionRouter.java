/*
 * Each ActionRouter carries an int kind chosen at construction, and invoke switches on it to
 * decide how to treat its single argument. Most kinds cast the argument to ProviderDefinition and
 * append one TypeRef to its secondaryTypes. Kind 4 also sets enabled, kind 12 releases a
 * Releasable, kinds 13 to 15 fill a dialog or sheet with localized text, and kind 16 turns a
 * CharSequence into styled text. Every kind but 16 returns Unit.INSTANCE, so a caller only gets a
 * real result there. A kind outside 0 to 28 falls to the default branch rather than failing.
 */
package app.audio;

import kotlin.Unit;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.clock.MinimalistTextClockView;

/**
 * One Handler type serves many behaviours, picked by kind at construction; each kind fixes which
 * single action invoke performs on its argument.
 */
public final class ActionRouter implements Handler {
    /**
     * Public and final, so an instance keeps one behaviour for its lifetime. No range check is
     * made: any value below 0 or above 28 acts like the default branch.
     */
    public final int kind;

    public ActionRouter(int kind) {
        this.kind = kind;
    }

    /**
     * The argument's required type depends on kind. An object of the wrong type throws
     * ClassCastException at the cast, before anything is changed. A null argument passes the cast
     * but throws NullPointerException at the first field or method access.
     */
    @Override
    public final Object invoke(Object value) {
        ProviderDefinition definition;
        switch (this.kind) {
            case 0:
                definition = (ProviderDefinition) value;
                // The secondaryTypes field is reassigned with the result of plus rather than mutated,
                // so whatever the definition previously held is replaced by the returned
                // collection.
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(PageCursor.class));
                return Unit.INSTANCE;
            case 1:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(PriceFormatter.class));
                return Unit.INSTANCE;
            case 2:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(VolumeController.class));
                return Unit.INSTANCE;
            case 3:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(PlaybackQueue.class));
                return Unit.INSTANCE;
            case 4:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(ShuffleMode.class));
                // Kind 4 is the only kind that changes enabled as well as secondaryTypes. It is
                // set after the append, so if plus throws, enabled stays as it was.
                definition.enabled = true;
                return Unit.INSTANCE;
            case 5:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(EqualizerPreset.class));
                return Unit.INSTANCE;
            case 6:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(LyricsLoader.class));
                return Unit.INSTANCE;
            case 7:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(DeferredHolder.class));
                return Unit.INSTANCE;
            case 8:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(AlbumIndex.class));
                return Unit.INSTANCE;
            case 9:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(Lifecycle.class));
                return Unit.INSTANCE;
            case 10:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(SleepTimer.class));
                return Unit.INSTANCE;
            case 11:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(GaplessMarker.class));
                return Unit.INSTANCE;
            case 12:
                ((Releasable) value).release();
                return Unit.INSTANCE;
            case 13: {
                DialogHost dialog = (DialogHost) value;
                // Every string below is resolved through the dialog's own context, so the text
                // follows that context's resources and locale.
                Context ctx = dialog.context;
                dialog.setTitle(ctx.getText(R.string.support_dialog_treat_google_accounts_as_one_question));
                SpannableStringBuilder sb = new SpannableStringBuilder();
                StyleSpan strong = new StyleSpan(Typeface.BOLD);
                // The builder is still empty here, so start is 0. If the warning text has 20
                // characters, the append below makes the length 21, and the span covers 0 to 21
                // with the newline included.
                int start = sb.length();
                sb.append(ctx.getText(R.string.support_dialog_treat_google_accounts_as_one_warning)).append('\n');
                // SPAN_INCLUSIVE_EXCLUSIVE does not grow at its end, so the bold span stays
                // bounded to the warning text rather than spreading into the description appended
                // afterwards.
                sb.setSpan(strong, start, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The description ends with its own newline, so the message ends with a line break
                // after each of its two parts.
                sb.append(ctx.getText(R.string.support_dialog_treat_google_accounts_as_one_warning_description)).append('\n');
                // A SpannedString copy is passed, so later edits to sb would not change the text
                // and spans handed to setMessage.
                DialogBuilders.setMessage(dialog, new SpannedString(sb), 6);
                // The yes label goes in through setDialogParams and the no label through
                // addButton; each call gets null as its second argument.
                DialogBuilders.setDialogParams(dialog, ctx.getText(R.string.button_yes), null, false, false, null, 62);
                DialogBuilders.addButton(dialog, ctx.getText(R.string.button_no), null, 6);
                return Unit.INSTANCE;
            }
            case 14: {
                // Kind 14 expects a SheetBuilder. The calls run in this order: the title, then
                // three read-only tiles, then one closing button.
                SheetBuilder sheet = (SheetBuilder) value;
                Context ctx = sheet.context;
                sheet.setTitle(ctx.getText(R.string.support_dialog_thanks), null);
                // Each tile gets its own new Object(), so no two tiles and no two invocations ever
                // pass the same object in that position. Each icon comes from sheet.iconFor with a
                // drawable id.
                DialogBuilders.addReadOnlyTile(sheet, new Object(), ctx.getText(R.string.support_dialog_drafted_email), ctx.getText(R.string.support_dialog_drafted_email_description), sheet.iconFor(R.drawable.ic_ip_act_mail), null, false, 0x370);
                DialogBuilders.addReadOnlyTile(sheet, new Object(), ctx.getText(R.string.support_dialog_watch_inbox), ctx.getText(R.string.support_dialog_watch_inbox_description), sheet.iconFor(R.drawable.ic_ip_act_eye), null, false, 0x370);
                DialogBuilders.addReadOnlyTile(sheet, new Object(), ctx.getText(R.string.support_dialog_do_not_send_additional_emails), ctx.getText(R.string.support_dialog_do_not_send_additional_emails_description), sheet.iconFor(R.drawable.ic_ip_act_prohibit), null, false, 0x370);
                // The closing entry takes its label from the purchase_failed_button_contact string
                // resource.
                DialogBuilders.showSimpleMessage(sheet, ctx.getText(R.string.purchase_failed_button_contact), null, 6);
                return Unit.INSTANCE;
            }
            case 15: {
                SheetBuilder sheet = (SheetBuilder) value;
                Context ctx = sheet.context;
                // Kind 15 builds the same kind of sheet as kind 14, but with two tiles and a yes
                // and no pair in place of a single closing button.
                sheet.setTitle(ctx.getText(R.string.support_dialog_multiple_google_accounts_question), null);
                DialogBuilders.addReadOnlyTile(sheet, new Object(), ctx.getText(R.string.support_dialog_multiple_google_accounts), ctx.getText(R.string.support_dialog_multiple_google_accounts_description), sheet.iconFor(R.drawable.ic_ip_app_com_google_android_googlequicksearchbox), null, false, 0x370);
                DialogBuilders.addReadOnlyTile(sheet, new Object(), ctx.getText(R.string.support_dialog_past_purchases), ctx.getText(R.string.support_dialog_past_purchases_description), sheet.iconFor(R.drawable.ic_ip_act_credit_card), null, false, 0x370);
                // The yes answer is added through showSimpleMessage and the no answer through the
                // sheet's own addSecondaryAction, so the two answers come from different calls.
                DialogBuilders.showSimpleMessage(sheet, ctx.getText(R.string.button_yes), null, 6);
                sheet.addSecondaryAction(ctx.getText(R.string.button_no), null);
                return Unit.INSTANCE;
            }
            case 16: {
                // Kind 16 is the only kind that expects a CharSequence and the only one that
                // returns something other than Unit: whatever SpanFormatter.toStyled builds from
                // the argument.
                CharSequence spanned = (CharSequence) value;
                // Reading the companion initializes MinimalistTextClockView.
                MinimalistClockCompanion companion = MinimalistTextClockView.Companion;
                return SpanFormatter.toStyled(spanned);
            }
            // Kinds 17 to 28 follow the same pattern as kind 0: each appends exactly one TypeRef
            // of its own to secondaryTypes and returns Unit.
            case 17:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(StyleDispatcher.class));
                return Unit.INSTANCE;
            case 18:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(Metadata.class));
                return Unit.INSTANCE;
            case 19:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(ArtworkCache.class));
                return Unit.INSTANCE;
            case 20:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(RepeatMode.class));
                return Unit.INSTANCE;
            case 21:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(ShuffleState.class));
                return Unit.INSTANCE;
            case 22:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(PlayerStats.class));
                return Unit.INSTANCE;
            case 23:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(Bookmark.class));
                return Unit.INSTANCE;
            case 24:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(ConnectionState.class));
                return Unit.INSTANCE;
            case 25:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(Equalizer.class));
                return Unit.INSTANCE;
            case 26:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(Crossfade.class));
                return Unit.INSTANCE;
            case 27:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(Playlist.class));
                return Unit.INSTANCE;
            case 28:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(Podcast.class));
                return Unit.INSTANCE;
            // Any kind not listed, including negative values and values above 28, appends the Text
            // token. A mistyped kind therefore registers Text without throwing.
            default:
                definition = (ProviderDefinition) value;
                definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes,
                        TypeRef.of(Text.class));
                return Unit.INSTANCE;
        }
    }
}
