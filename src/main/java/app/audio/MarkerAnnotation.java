package app.audio;

public @interface MarkerAnnotation {
}
