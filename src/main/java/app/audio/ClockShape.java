package app.audio;

/** The shape a theme gives the app icons, with its outline as SVG path data in a 100 by 100 box. */
public enum ClockShape {
    /**
     * Two arcs of radius 50, from top to bottom and back, close the circle.
     */
    CIRCLE("M50,0 A50,50 0 1,1 50,100 A50,50 0 1,1 50,0 Z"),
    SQUIRCLE("M50,0 C10,0 0,10 0,50 C0,90 10,100 50,100 C90,100 100,90 100,50 C100,10 90,0 50,0 Z"),
    /**
     * The corners have radius 25, a quarter of the 100 box.
     */
    ROUNDED_SQUARE("M25,0 L75,0 A25,25 0 0,1 100,25 L100,75 A25,25 0 0,1 75,100 L25,100 A25,25 0 0,1 0,75 L0,25 A25,25 0 0,1 25,0 Z");

    public final String pathData;

    ClockShape(String pathData) {
        this.pathData = pathData;
    }
}
