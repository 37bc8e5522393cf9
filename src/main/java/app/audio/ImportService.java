package app.audio;

/** The service that imports launcher data. */
public class ImportService {
}
