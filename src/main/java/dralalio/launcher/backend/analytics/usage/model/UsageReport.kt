package dralalio.launcher.backend.analytics.usage.model

import app.audio.UsageFieldSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * The usage report of one [day]: the feed entries, app launches, notifications, activities and
 * survey responses recorded in the app's database, as the report is sent.
 */
@Serializable
class UsageReport(
    @Serializable(with = DaySerializer::class) val day: LocalDate,
    val feed: List<FeedEntry>,
    val launches: List<Launch>,
    val notifications: List<Notification>,
    val activities: List<Activity>,
    val surveyResponses: List<SurveyResponse>,
) {
    /** An item of the home feed: its id and type, the item it shows and its place. */
    @Serializable
    data class FeedEntry(val id: Long, val type: Int, val itemId: Long, val itemType: Int, val itemIndex: Int)

    /** A launch of a home item at [time]. */
    @Serializable
    data class Launch(val itemId: Long, val itemType: Int, val time: Long)

    /** A notification: when it was posted and removed, why, and its importance and category. */
    @Serializable
    data class Notification(val postTime: Long, val removedTime: Long, val removalReason: Int, val importance: Int,
            val category: Int)

    /** A span of an activity of [type]. */
    @Serializable
    data class Activity(val type: Int, val startTime: Long, val duration: Long, val timeZoneOffset: Int)

    /** The answer to a survey question, as the Survey table keeps it. */
    @Serializable
    data class SurveyResponse(val questionType: Int, val questionReference: String, val answer: Int, val timestamp: Long,
            val timeZoneOffset: Int)
}

/** The day of a report as ISO text: UsageFieldSerializer 1. */
object DaySerializer : kotlinx.serialization.KSerializer<LocalDate> by UsageFieldSerializer(1)
