package app.audio;

/** The component that releases held resources. */
public class Releaser {
}
