/*
 * A single Handler in which the step field chooses one of many small callbacks. For that step,
 * invoke casts its argument to the type the step expects and returns Unit, except steps 4 and 6,
 * which return a value. Steps 0 to 2 extend a provider definition's secondary types, steps 3 and 5
 * fill in dialogs, and step 4 builds a survey question. Steps 7 to 29 configure offset and
 * date-time format builders, creating new SurveyStepAction instances for nested optional or
 * alternative parts. An argument of the wrong type for the step throws ClassCastException.
 */
package app.audio;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;

import kotlin.Unit;

public final class SurveyStepAction implements Handler {
    /**
     * Fixed at construction. Values 0 to 28 have their own case. Every other value, including 29
     * and negative numbers, falls to the default branch.
     */
    public final int step;

    public SurveyStepAction(int step) {
        this.step = step;
    }

    // The step id selects which block this instance runs.
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.step) {
            case 0:
                {
                    // Steps 0, 1 and 2 differ only in the extension class added. The result of
                    // CollectionUtils.plus is assigned back to secondaryTypes.
                    ProviderDefinition builder = (ProviderDefinition) obj;
                    builder.secondaryTypes = CollectionUtils.plus(builder.secondaryTypes,
                            TypeRef.of(FirstExtension.class));
                    return unit;
                }
            case 1:
                {
                    ProviderDefinition builder = (ProviderDefinition) obj;
                    builder.secondaryTypes = CollectionUtils.plus(builder.secondaryTypes,
                            TypeRef.of(SecondExtension.class));
                    return unit;
                }
            case 2:
                {
                    ProviderDefinition builder = (ProviderDefinition) obj;
                    builder.secondaryTypes = CollectionUtils.plus(builder.secondaryTypes,
                            TypeRef.of(ThirdExtension.class));
                    return unit;
                }
            case 3:
                {
                    DialogHost dialogHost = (DialogHost) obj;
                    // All dialog texts are resolved through the host's own context.
                    Context context = dialogHost.context;
                    dialogHost.setTitle(context.getText(R.string.usage_breaker));
                    DialogBuilders.setHeaderImage(dialogHost, R.drawable.ic_ip_act_timer, 6);
                    // The primary button text comes from CoroutineHelpers.showTextAndGet, which
                    // also receives the onboarding message and the host.
                    DialogBuilders.setDialogParams(dialogHost,
                            CoroutineHelpers.showTextAndGet(context, R.string.wi_survey_usage_breaker_onboarding_message,
                            dialogHost, 6, R.string.button_count_me_in), null, false, false, null, 62);
                    // The decline button is added with a null second argument.
                    DialogBuilders.addButton(dialogHost, context.getText(R.string.button_no_thanks), null, 6);
                    return unit;
                }
            case 4:
                {
                    Context context = (Context) obj;
                    CharSequence title;
                    // The title is assigned inline, so the string resource is looked up once and
                    // the same text is passed as both the third and fourth arguments.
                    return new SurveyQuestion(SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK, "",
                            title = context.getText(R.string.survey_thanks_and_other_feedback_title), title, null, null);
                }
            case 5:
                {
                    DialogHost dialogHost = (DialogHost) obj;
                    DialogBuilders.setHeaderImage(dialogHost, R.drawable.ic_ip_act_shield, 2);
                    Context context = dialogHost.context;
                    DialogBuilders.setMessage(dialogHost,
                            CoroutineHelpers.showTextFromResource(context, R.string.dialog_permission_required_title,
                            dialogHost, R.string.usage_stats_permission_text), 6);
                    DialogBuilders.setDialogParams(dialogHost, context.getText(R.string.button_grant_permission), null,
                            false, false, null, 62);
                    // The listener is cleared only after the dialog parameters have been set.
                    dialogHost.setListener(null);
                    return unit;
                }
            case 6:
                // Step 6 returns the holder's value instead of Unit.
                return ((ValueHolder) obj).value;
            case 7:
                {
                    // Step 7 writes hours, a colon and minutes, then an optional part from step 12
                    // (a colon and seconds). Its shape is hh:mm, optionally followed by :ss.
                    OffsetFormatBuilder offset = (OffsetFormatBuilder) obj;
                    offset.appendHours();
                    FormatBuilders.appendChar(offset, ':');
                    offset.appendMinutes();
                    FormatBuilders.optional(offset, new SurveyStepAction(12));
                    return unit;
                }
            case 8:
                ((OffsetFormatBuilder) obj).appendText("z");
                return unit;
            case 9:
                // Step 9 builds the separator-free offset: step 10 writes hours and then an
                // optional step 11, and step 11 writes minutes and then an optional step 13
                // (seconds). The nested shapes are hh, hhmm and hhmmss.
                FormatBuilders.optionalOrText((OffsetFormatBuilder) obj, "Z",
                        new SurveyStepAction(10));
                return unit;
            case 10:
                {
                    OffsetFormatBuilder offset = (OffsetFormatBuilder) obj;
                    offset.appendHours();
                    FormatBuilders.optional(offset, new SurveyStepAction(11));
                    return unit;
                }
            case 11:
                {
                    OffsetFormatBuilder offset = (OffsetFormatBuilder) obj;
                    offset.appendMinutes();
                    // Each optional level is created only inside the one above it, so seconds can
                    // appear only after minutes.
                    FormatBuilders.optional(offset, new SurveyStepAction(13));
                    return unit;
                }
            case 12:
                {
                    OffsetFormatBuilder offset = (OffsetFormatBuilder) obj;
                    FormatBuilders.appendChar(offset, ':');
                    offset.appendSeconds();
                    return unit;
                }
            case 13:
                ((OffsetFormatBuilder) obj).appendSeconds();
                return unit;
            case 14:
                ((OffsetFormatBuilder) obj).appendText("z");
                return unit;
            case 15:
                // Step 15 is the colon-separated counterpart of step 9, wrapping step 7 instead of
                // step 10.
                FormatBuilders.optionalOrText((OffsetFormatBuilder) obj, "Z",
                        new SurveyStepAction(7));
                return unit;
            case 16:
                {
                    // Step 16 builds a full date-time line in order: the weekday alternatives
                    // (step 25 or DateStepAction 0), the day of month, two DateStepAction
                    // alternatives, a numeric month (DateStepAction 3) or an abbreviated month
                    // name (step 17), a dash or space separator (steps 18 and 19), and a year
                    // (step 20 or 21). It then adds a space, hour:minute, optional seconds, a
                    // space and the zone.
                    DateTimeFormatBuilder format = (DateTimeFormatBuilder) obj;
                    FormatBuilders.alternatives(format,
                            new Handler[]{new SurveyStepAction(25)},
                            new DateStepAction(0));
                    format.addDateField(new ElementWrapper(new DayOfMonthDirective(1)));
                    FormatBuilders.alternatives(format,
                            new Handler[]{new DateStepAction(1)},
                            new DateStepAction(2));
                    FormatBuilders.alternatives(format,
                            new Handler[]{new DateStepAction(3)},
                            new SurveyStepAction(17));
                    FormatBuilders.alternatives(format,
                            new Handler[]{new SurveyStepAction(18)},
                            new SurveyStepAction(19));
                    FormatBuilders.alternatives(format,
                            new Handler[]{new SurveyStepAction(20)},
                            new SurveyStepAction(21));
                    FormatBuilders.appendChar(format, ' ');
                    format.addTimeField(new ElementWrapper(new HourDirective()));
                    FormatBuilders.appendChar(format, ':');
                    format.addTimeField(new ElementWrapper(new MinuteDirective()));
                    // Seconds are optional; zero seconds are left out.
                    FormatBuilders.optional(format, new SurveyStepAction(26));
                    SharedHelpers.appendLiteral(format, " ");
                    // The zone choices are UT (step 27) and Z (step 28) in the array, plus step
                    // 29. Step 29 has no case of its own, so it runs the default branch.
                    FormatBuilders.alternatives(format,
                            new Handler[]{new SurveyStepAction(27),
                            new SurveyStepAction(28)}, new SurveyStepAction(29));
                    return unit;
                }
            case 17:
                {
                    DateTimeFormatBuilder format = (DateTimeFormatBuilder) obj;
                    MonthNames names = MonthNames.ABBREVIATED;
                    // The month is written as an abbreviated name rather than a number.
                    format.addDateField(new ElementWrapper(new MonthNameDirective(names)));
                    return unit;
                }
            case 18:
                FormatBuilders.appendChar((DateTimeFormatBuilder) obj, '-');
                return unit;
            case 19:
                FormatBuilders.appendChar((DateTimeFormatBuilder) obj, ' ');
                return unit;
            case 20:
                {
                    DateTimeFormatBuilder format = (DateTimeFormatBuilder) obj;
                    format.addDateField(new ElementWrapper(new YearDirective()));
                    return unit;
                }
            case 21:
                {
                    DateTimeFormatBuilder format = (DateTimeFormatBuilder) obj;
                    SharedHelpers.appendYear(format);
                    return unit;
                }
            case 22:
                FormatBuilders.appendChar((DateTimeFormatBuilder) obj, ',');
                return unit;
            case 23:
                {
                    DateTimeFormatBuilder format = (DateTimeFormatBuilder) obj;
                    SharedHelpers.appendLiteral(format, ", ");
                    return unit;
                }
            case 24:
                {
                    DateTimeFormatBuilder format = (DateTimeFormatBuilder) obj;
                    // Step 24 takes the value of OffsetFormats.defaultFormat. It appends that
                    // value's inner format only when FormatChecks.hasInnerFormat accepts it, and
                    // appends nothing otherwise.
                    ResultWrapper value = (ResultWrapper) OffsetFormats.defaultFormat.getValue();
                    if (FormatChecks.hasInnerFormat(value)) {
                        format.appendOffsetFormat(value.inner);
                    }
                    return unit;
                }
            case 25:
                {
                    DateTimeFormatBuilder format = (DateTimeFormatBuilder) obj;
                    NameSet names = WeekdayNameSets.DEFAULT;
                    return unit;
                }
            case 26:
                {
                    DateTimeFormatBuilder format = (DateTimeFormatBuilder) obj;
                    FormatBuilders.appendChar(format, ':');
                    format.appendSecond();
                    return unit;
                }
            case 27:
                {
                    DateTimeFormatBuilder format = (DateTimeFormatBuilder) obj;
                    SharedHelpers.appendLiteral(format, "UT");
                    return unit;
                }
            case 28:
                {
                    DateTimeFormatBuilder format = (DateTimeFormatBuilder) obj;
                    SharedHelpers.appendLiteral(format, "Z");
                    return unit;
                }
            default:
                // The default branch serves any step without a case, such as the step 29 created
                // in step 16. It calls optionalOrText with the text GMT and the default-offset
                // step 24.
                FormatBuilders.optionalOrText((DateTimeFormatBuilder) obj, "GMT",
                        new SurveyStepAction(24));
                return unit;
        }
    }
}
