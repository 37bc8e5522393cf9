package app.audio;

/** The service that restores backups. */
public class RestoreService {
}
