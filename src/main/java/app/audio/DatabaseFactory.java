package app.audio;

/** Opens a connection to the database file of the given name. */
public interface DatabaseFactory {
    /**
     * Opens the database stored under fileName and returns its connection.
     */
    DatabaseConnection open(String fileName);
}
