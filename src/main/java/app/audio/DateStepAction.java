package app.audio;

import kotlin.Unit;

/** The blocks of the date-time format of SurveyStepAction 16 that it names by id: weekday, separators, month number. */
public final class DateStepAction implements Handler {
    public final int step;

    public DateStepAction(int step) {
        this.step = step;
    }

    @Override
    public final Object invoke(Object obj) {
        DateTimeFormatBuilder format = (DateTimeFormatBuilder) obj;
        // Any step other than 0, 1 or 2 adds the month number, so a new block needs its own case
        // above default.
        switch (this.step) {
            case 0:
                // The abbreviated weekday and a comma, as in "Tue, ".
                format.addDateField(new ElementWrapper(new DayOfWeekDirective(WeekdayNameSets.DEFAULT)));
                // The comma and space come straight after the weekday name, both when printing and
                // when parsing.
                SharedHelpers.appendLiteral(format, ", ");
                break;
            case 1:
                FormatBuilders.appendChar(format, '-');
                break;
            case 2:
                FormatBuilders.appendChar(format, ' ');
                break;
            default:
                format.addDateField(new ElementWrapper(new MonthNumberDirective()));
                break;
        }
        // Returns Unit because this handler stands in for a Kotlin block that returns nothing.
        return Unit.INSTANCE;
    }
}
