package app.audio;

/** The controller of the launcher's animations. */
public class AnimationController {
}
