package app.audio

import kotlinx.datetime.format.DayOfWeekNames

// The field directives of the date-time formats: each names the field an ElementWrapper reads and writes.

/** The day of the month; [padding] is 1 for none, 2 for zeros, 3 for spaces. */
class DayOfMonthDirective(@JvmField val padding: Int)

/** The month as a number, two digits. */
class MonthNumberDirective

/** The month by its name in [names]. */
class MonthNameDirective(@JvmField val names: MonthNames)

/** The day of the week by its name in [names]. */
class DayOfWeekDirective(@JvmField val names: NameSet)

/** The year: with [fullYear] all its digits, else its last two, read as 1970 to 2069. */
class YearDirective @JvmOverloads constructor(@JvmField val fullYear: Boolean = false)

/** The hour of the day, two digits. */
class HourDirective

/** The minute of the hour, two digits. */
class MinuteDirective

/** The second of the minute, two digits. */
class SecondDirective

/** A set of month names; ABBREVIATED is the English three-letter one. */
class MonthNames(@JvmField val names: kotlinx.datetime.format.MonthNames) {
    companion object {
        /**
         * Written out in full because this class shares the name MonthNames with the kotlinx type
         * it wraps.
         */
        @JvmField val ABBREVIATED = MonthNames(kotlinx.datetime.format.MonthNames.ENGLISH_ABBREVIATED)
    }
}

/** A set of the names of the days of the week. */
class NameSet(@JvmField val names: DayOfWeekNames)

/** The weekday name sets; DEFAULT is the English three-letter one. */
object WeekdayNameSets {
    /**
     * This is one shared instance, so every format that asks for DEFAULT gets the same English
     * names.
     */
    @JvmField val DEFAULT = NameSet(DayOfWeekNames.ENGLISH_ABBREVIATED)
}
