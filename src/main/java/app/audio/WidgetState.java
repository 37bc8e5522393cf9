package app.audio;

/** The widget hosting of the home screen, as the registry hands it to widget holders (see DefaultWidgetState). */
public interface WidgetState {
}
