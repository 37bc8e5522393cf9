@file:JvmName("FormatReplay")

package app.audio

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.optional

/** Builds [node] into a kotlinx-datetime format being made: each kind of node becomes the library's piece. */
fun <T : DateTimeFormatBuilder> T.replay(node: FormatNode) {
    // Recursive: references and wrappers descend until text or field leaves. An unknown kind of
    // node throws instead of being skipped, so a new kind must get its own branch here.
    when (node) {
        is NodeRef -> node.nodes.forEach { replay(it) }
        is TextNode -> chars(node.text)
        is NamedNode -> optional(node.text) { replay(node.format) }
        is CompositeNode -> alternativeParsing(
                *node.alternatives.map<NodeRef, T.() -> Unit> { other -> { replay(other) } }.toTypedArray()) {
            // The main form is what gets written; each alternative is only accepted when parsing.
            replay(node.main)
        }
        // The library's offset hours carry the sign themselves.
        is OptionalWrapper -> replay(node.inner)
        is ElementWrapper -> field(node.directive)
        else -> throw IllegalArgumentException("Unknown format part $node")
    }
}

/**
 * Each cast assumes that the builder supports that kind of field; a date field on a builder
 * without dates throws ClassCastException.
 */
private fun DateTimeFormatBuilder.field(directive: Any?) {
    // Two-digit years use base year 1970, so 69 reads as 2069 and 70 reads as 1970.
    when (directive) {
        is IntValueKey -> (this as DateTimeFormatBuilder.WithUtcOffset).offsetHours(Padding.ZERO)
        is NullDescriptor -> (this as DateTimeFormatBuilder.WithUtcOffset).offsetMinutesOfHour(Padding.ZERO)
        is AnonymousDescriptor -> (this as DateTimeFormatBuilder.WithUtcOffset).offsetSecondsOfMinute(Padding.ZERO)
        is DayOfMonthDirective -> (this as DateTimeFormatBuilder.WithDate).dayOfMonth(padding(directive.padding))
        is MonthNumberDirective -> (this as DateTimeFormatBuilder.WithDate).monthNumber(Padding.ZERO)
        is MonthNameDirective -> (this as DateTimeFormatBuilder.WithDate).monthName(directive.names.names)
        is DayOfWeekDirective -> (this as DateTimeFormatBuilder.WithDate).dayOfWeek(directive.names.names)
        is YearDirective -> if (directive.fullYear) {
            (this as DateTimeFormatBuilder.WithDate).year(Padding.ZERO)
        } else {
            (this as DateTimeFormatBuilder.WithDate).yearTwoDigits(1970)
        }
        is HourDirective -> (this as DateTimeFormatBuilder.WithTime).hour(Padding.ZERO)
        is MinuteDirective -> (this as DateTimeFormatBuilder.WithTime).minute(Padding.ZERO)
        is SecondDirective -> (this as DateTimeFormatBuilder.WithTime).second(Padding.ZERO)
        else -> throw IllegalArgumentException("Unknown format field $directive")
    }
}

/** The padding that an unboxed Padding stands for: 1 none, 2 zeros, 3 spaces. */
private fun padding(value: Int): Padding = when (value) {
    // Any other value, 2 included, gives zero padding.
    1 -> Padding.NONE
    3 -> Padding.SPACE
    else -> Padding.ZERO
}
