package app.audio;

/** The controller of a screen. */
public abstract class ScreenController extends Controller {
}
