package app.audio;

/** The service that exports launcher data. */
public class ExportService {
}
