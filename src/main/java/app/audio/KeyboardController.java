package app.audio;

/** The controller of the soft keyboard. */
public class KeyboardController {
}
