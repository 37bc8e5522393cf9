package app.audio;

/**
 * Adds no members; all behaviour comes from HandleBase.
 */
public abstract class AbstractHandle extends HandleBase {
}
