package app.audio;

/** The notification settings that the settings screens show. */
public interface NotificationSettings {
}
