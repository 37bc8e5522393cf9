package app.audio;

/** The storage component of the launcher's storage module. */
public class StorageModule {
}
