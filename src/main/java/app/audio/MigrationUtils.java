package app.audio;

/** Runs a migration's SQL statements one after another. */
public final class MigrationUtils {
    private MigrationUtils() {
    }

    public static void execAll(MigrationDb db, String... statements) {
        // In array order; an exception stops the rest; with none given, nothing runs.
        for (String statement : statements) {
            db.execSql(statement);
        }
    }
}
