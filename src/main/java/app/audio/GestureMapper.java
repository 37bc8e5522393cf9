package app.audio;

/** The mapper of gestures to actions. */
public class GestureMapper {
}
