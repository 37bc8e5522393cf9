package app.audio;

/** A record sent as JSON (a session event of Firebase Sessions). */
public interface SerializableRecord {
}
