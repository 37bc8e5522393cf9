package app.audio;

/** A value held by a FieldHolder's lazy field. */
public final class ValueFieldHolder {
}
