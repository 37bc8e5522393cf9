package app.audio;

/** The calculator of the home-screen layout. */
public class LayoutCalculator {
}
