package app.audio;

/** The store of the launcher's backups. */
public class BackupStore {
}
