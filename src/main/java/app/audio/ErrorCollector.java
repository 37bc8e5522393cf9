package app.audio;

/** The collector of errors. */
public class ErrorCollector {
}
