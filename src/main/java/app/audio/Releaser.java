package app.audio;

/** The component that releases held resources. */
public class Releaser {
    /** Whether the held resources were released. */
    public boolean released;

    public void release() {
        // Only sets the flag; calling it again leaves it true.
        this.released = true;
    }
}
