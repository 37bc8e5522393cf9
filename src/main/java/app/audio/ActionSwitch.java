/*
 * Runs one of a fixed set of small actions chosen by the opcode given at construction, applying it
 * to the single argument passed to invoke. Each branch casts that argument to the type it expects.
 * It then appends type references to a ProviderDefinition's secondaryTypes, fills a DialogHost
 * with texts and buttons, plays haptic primitives, resolves a value, prunes a database table or
 * builds a position message. Most branches return Unit.INSTANCE and a few return a computed value.
 * Any Throwable, checked or not, leaves invoke unchanged through rethrow.
 */
package app.audio;

import android.os.VibrationEffect;
import kotlin.Unit;
import dralalio.launcher.R;

import java.util.List;

public final class ActionSwitch implements Handler {
    /**
     * Chooses the branch on every call: values 0 to 28 have their own case, and any other value,
     * negative ones included, runs the default haptic branch.
     */
    public final int opcode;

    public ActionSwitch(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object o) {
        // Wrapping the whole switch lets exceptions from any branch, such as the database calls in
        // case 23, reach the caller as they are.
        try {
            switch (this.opcode) {
                case 0:
                    ProviderDefinition definition = (ProviderDefinition) o;
                    // Case 0 appends two entries in order: ServiceAdapter is added first, then
                    // ServiceHandler is added to that result, so both follow the existing types.
                    List list = CollectionUtils.plus(definition.secondaryTypes, TypeRef.of(ServiceAdapter.class));
                    definition.secondaryTypes = list;
                    definition.secondaryTypes = CollectionUtils.plus(list, TypeRef.of(ServiceHandler.class));
                    return Unit.INSTANCE;
                case 1:
                    ProviderDefinition definition2 = (ProviderDefinition) o;
                    // Cases 1 to 11 each append exactly one type reference and store the result
                    // back on the same definition.
                    definition2.secondaryTypes = CollectionUtils.plus(definition2.secondaryTypes, TypeRef.of(ProviderConfig.class));
                    return Unit.INSTANCE;
                case 2:
                    ProviderDefinition definition3 = (ProviderDefinition) o;
                    definition3.secondaryTypes = CollectionUtils.plus(definition3.secondaryTypes, TypeRef.of(ProviderFactory.class));
                    return Unit.INSTANCE;
                case 3:
                    ProviderDefinition definition4 = (ProviderDefinition) o;
                    definition4.secondaryTypes = CollectionUtils.plus(definition4.secondaryTypes, TypeRef.of(ProviderListener.class));
                    return Unit.INSTANCE;
                case 4:
                    ProviderDefinition definition5 = (ProviderDefinition) o;
                    definition5.secondaryTypes = CollectionUtils.plus(definition5.secondaryTypes, TypeRef.of(ProviderLoader.class));
                    return Unit.INSTANCE;
                case 5:
                    ProviderDefinition definition6 = (ProviderDefinition) o;
                    definition6.secondaryTypes = CollectionUtils.plus(definition6.secondaryTypes, TypeRef.of(Publisher.class));
                    return Unit.INSTANCE;
                case 6:
                    ProviderDefinition definition7 = (ProviderDefinition) o;
                    definition7.secondaryTypes = CollectionUtils.plus(definition7.secondaryTypes, TypeRef.of(ProviderMapper.class));
                    return Unit.INSTANCE;
                case 7:
                    ProviderDefinition definition8 = (ProviderDefinition) o;
                    definition8.secondaryTypes = CollectionUtils.plus(definition8.secondaryTypes, TypeRef.of(Timestamp.class));
                    return Unit.INSTANCE;
                case 8:
                    ProviderDefinition definition9 = (ProviderDefinition) o;
                    definition9.secondaryTypes = CollectionUtils.plus(definition9.secondaryTypes, TypeRef.of(ProviderRegistry.class));
                    return Unit.INSTANCE;
                case 9:
                    ProviderDefinition definition10 = (ProviderDefinition) o;
                    definition10.secondaryTypes = CollectionUtils.plus(definition10.secondaryTypes, TypeRef.of(ProviderScope.class));
                    return Unit.INSTANCE;
                case 10:
                    ProviderDefinition definition11 = (ProviderDefinition) o;
                    definition11.secondaryTypes = CollectionUtils.plus(definition11.secondaryTypes, TypeRef.of(ProviderSource.class));
                    return Unit.INSTANCE;
                case 11:
                    ProviderDefinition definition12 = (ProviderDefinition) o;
                    definition12.secondaryTypes = CollectionUtils.plus(definition12.secondaryTypes, TypeRef.of(ProviderTracker.class));
                    return Unit.INSTANCE;
                case 12:
                    // The wrapped value must be a ResultSuccess; any other value fails the cast
                    // instead of returning text.
                    return ((ResultSuccess) ((ValueWrapper) o).value).text;
                case 13:
                    ((HapticsPlayer) o).play(0.1f, VibrationEffect.Composition.PRIMITIVE_SPIN, 0);
                    return Unit.INSTANCE;
                case 14:
                    DialogHost dialogHost = (DialogHost) o;
                    // Title and summary come from two string resources resolved against the host's
                    // own context.
                    DialogBuilders.setMessage(dialogHost, CoroutineHelpers.showTextFromResource(dialogHost.context, R.string.niagara_button_configure_title, dialogHost, R.string.niagara_button_configure_summary), 6);
                    // Info dialogs in cases 14, 16 and 21 get a single button whose label is read
                    // from the host's context.
                    DialogBuilders.setDialogParams(dialogHost, dialogHost.context.getText(R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                case 15:
                    DialogHost dialogHost2 = (DialogHost) o;
                    dialogHost2.setTitle(dialogHost2.context.getText(R.string.restore_membership));
                    // Body text and a help link are set together, after the title.
                    dialogHost2.setBodyAndLink(dialogHost2.context.getText(R.string.restore_purchase_description), "https://help.app.example/article/138-restore-purchase");
                    DialogBuilders.setDialogParams(dialogHost2, dialogHost2.context.getText(R.string.button_continue), null, false, false, null, 62);
                    // The listener is cleared only after the button parameters are set.
                    dialogHost2.setListener(null);
                    return Unit.INSTANCE;
                case 16:
                    DialogHost dialogHost3 = (DialogHost) o;
                    DialogBuilders.setMessage(dialogHost3, CoroutineHelpers.showTextFromResource(dialogHost3.context, R.string.purchase_failed_button_contact, dialogHost3, R.string.restore_purchase_contact_support), 6);
                    DialogBuilders.setDialogParams(dialogHost3, dialogHost3.context.getText(R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                case 17:
                    // Cases 17 and 25 do the same thing: they return whatever resolve produces.
                    return ((Resolvable) o).resolve();
                case 18:
                    DialogHost dialogHost4 = (DialogHost) o;
                    DialogBuilders.setMessage(dialogHost4, CoroutineHelpers.showTextFromResource(dialogHost4.context, R.string.are_you_sure, dialogHost4, R.string.account_sign_out_description), 6);
                    // Unlike the single-button info dialogs, cases 18 and 19 pass true as the
                    // fourth argument and 58 as the last argument, with a confirming action label.
                    DialogBuilders.setDialogParams(dialogHost4, dialogHost4.context.getText(R.string.account_sign_out), null, true, false, null, 58);
                    dialogHost4.setListener(null);
                    return Unit.INSTANCE;
                case 19:
                    DialogHost dialogHost5 = (DialogHost) o;
                    DialogBuilders.setMessage(dialogHost5, CoroutineHelpers.showTextFromResource(dialogHost5.context, R.string.account_remove_email_confirmation_dialog_title, dialogHost5, R.string.account_remove_email_confirmation_dialog_text), 6);
                    DialogBuilders.setDialogParams(dialogHost5, dialogHost5.context.getText(R.string.account_remove_email), null, true, false, null, 58);
                    dialogHost5.setListener(null);
                    return Unit.INSTANCE;
                case 20:
                    DialogHost dialogHost6 = (DialogHost) o;
                    // The pending action and loading title are set before the ActionSpec is
                    // dispatched, and the dialog is made non-cancelable only after the dispatch.
                    dialogHost6.pendingAction = "SIGN_IN";
                    dialogHost6.setTitle(dialogHost6.context.getText(R.string.loading));
                    dialogHost6.dispatch(new ActionSpec(3, 1, null));
                    dialogHost6.config.cancelable = false;
                    return Unit.INSTANCE;
                case 21:
                    DialogHost dialogHost7 = (DialogHost) o;
                    DialogBuilders.setMessage(dialogHost7, CoroutineHelpers.showTextFromResource(dialogHost7.context, R.string.account_signin_with_google_unavailable_dialog_title, dialogHost7, R.string.account_signin_with_google_unavailable_dialog_text), 6);
                    DialogBuilders.setDialogParams(dialogHost7, dialogHost7.context.getText(R.string.account_signin_with_google_unavailable_dialog_button), null, false, false, null, 62);
                    return Unit.INSTANCE;
                case 22:
                    // An identity cast: null passes through, and a non-CharSequence argument
                    // throws ClassCastException.
                    return (CharSequence) o;
                case 23:
                    DatabaseConnection databaseConnection = (DatabaseConnection) o;
                    // The SQL removes every NotificationChannel row whose internal_id no
                    // Notification row references through channel_internal_id.
                    DatabaseStatement statement = databaseConnection.prepare("\n        DELETE FROM NotificationChannel\n        WHERE NOT EXISTS (\n            SELECT 1 FROM Notification WHERE channel_internal_id = internal_id\n        )\n        ");
                    // The finally block closes the statement even when execute throws, and that
                    // exception then leaves through rethrow.
                    try {
                        statement.execute();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                case 24:
                    PositionedValue positionedValue = (PositionedValue) o;
                    // For position 7 the builder holds "position 7: '" before finishQuoted
                    // receives it with the source text and a single-quote character.
                    StringBuilder builder = new StringBuilder("position ");
                    builder.append(positionedValue.position);
                    builder.append(": '");
                    // The supplier's result must be a String, or the cast fails before formatting.
                    return TextFormatter.finishQuoted(builder, (String) positionedValue.source.get(), '\'');
                case 25:
                    return ((Resolvable) o).resolve();
                case 26:
                    HapticsPlayer hapticsPlayer = (HapticsPlayer) o;
                    // Plays two primitives in sequence; the second call passes 0.33f and 10 where
                    // the first passes 0.1f and 0.
                    hapticsPlayer.play(0.1f, VibrationEffect.Composition.PRIMITIVE_QUICK_RISE, 0);
                    hapticsPlayer.play(0.33f, VibrationEffect.Composition.PRIMITIVE_CLICK, 10);
                    return Unit.INSTANCE;
                case 27:
                    ((HapticsPlayer) o).play(0.2f, VibrationEffect.Composition.PRIMITIVE_TICK, 0);
                    return Unit.INSTANCE;
                case 28:
                    ((HapticsPlayer) o).play(0.1f, VibrationEffect.Composition.PRIMITIVE_SPIN, 0);
                    return Unit.INSTANCE;
                default:
                    // Reached for any opcode outside 0 to 28, and plays a slow rise with 100 as
                    // its last argument followed by a quick fall.
                    HapticsPlayer hapticsPlayer2 = (HapticsPlayer) o;
                    hapticsPlayer2.play(0.1f, VibrationEffect.Composition.PRIMITIVE_SLOW_RISE, 100);
                    hapticsPlayer2.play(0.1f, VibrationEffect.Composition.PRIMITIVE_QUICK_FALL, 0);
                    return Unit.INSTANCE;
            }
        } catch (Throwable error) {
            // The helper is declared to return RuntimeException so this throw statement compiles,
            // but it never returns; it always throws the caught object itself.
            throw rethrow(error);
        }
    }

    // Lets checked exceptions from the calls above pass through without being declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unwrapped and
        // unchecked exceptions need no declaration here.
        throw (T) thrown;
    }
}
