package dralalio.launcher.notification;

import android.app.Notification;

import java.util.Arrays;
import java.util.List;

/** The category of a posted notification: Android's category name and the code the database stores for it. */
public enum NotificationCategory {
    /**
     * The codes are stored in the database, so an entry's number must never change or be reused. A
     * new category takes the next free number.
     */
    NONE("", 0),
    CALL(Notification.CATEGORY_CALL, 1),
    MESSAGE(Notification.CATEGORY_MESSAGE, 2),
    EMAIL(Notification.CATEGORY_EMAIL, 3),
    EVENT(Notification.CATEGORY_EVENT, 4),
    PROMO(Notification.CATEGORY_PROMO, 5),
    ALARM(Notification.CATEGORY_ALARM, 6),
    PROGRESS(Notification.CATEGORY_PROGRESS, 7),
    SOCIAL(Notification.CATEGORY_SOCIAL, 8),
    ERROR(Notification.CATEGORY_ERROR, 9),
    TRANSPORT(Notification.CATEGORY_TRANSPORT, 10),
    SYSTEM(Notification.CATEGORY_SYSTEM, 11),
    SERVICE(Notification.CATEGORY_SERVICE, 12),
    REMINDER(Notification.CATEGORY_REMINDER, 13),
    RECOMMENDATION(Notification.CATEGORY_RECOMMENDATION, 14),
    STATUS(Notification.CATEGORY_STATUS, 15),
    NAVIGATION(Notification.CATEGORY_NAVIGATION, 16),
    STOPWATCH(Notification.CATEGORY_STOPWATCH, 17),
    LOCATION_SHARING(Notification.CATEGORY_LOCATION_SHARING, 18),
    MISSED_CALL(Notification.CATEGORY_MISSED_CALL, 19),
    VOICEMAIL(Notification.CATEGORY_VOICEMAIL, 20);

    private final String asString;
    private final int asInt;

    NotificationCategory(String asString, int asInt) {
        this.asString = asString;
        this.asInt = asInt;
    }

    /** Android's name of the category (Notification.category); empty for NONE. */
    public String getAsString() {
        return asString;
    }

    /** The code stored in the database. */
    public int getAsInt() {
        return asInt;
    }

    /** All categories, in declaration order. */
    public static List<NotificationCategory> getEntries() {
        // values() returns a new array on each call, so each call gives a new fixed-size list.
        // Callers may set elements but not add or remove them.
        return Arrays.asList(values());
    }
}
