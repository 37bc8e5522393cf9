package app.audio;

/** The service that writes backups. */
public class BackupService {
}
