package app.audio;

/** The controller of screen transitions. */
public class TransitionController {
}
