package app.audio;

public interface ValueProvider extends BaseProvider, Task {
    /**
     * Returns the provided value; each implementation decides how it is produced.
     */
    Object get();
}
