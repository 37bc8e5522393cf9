package dralalio.launcher.categorization;

/** A component of the registry (ActionDispatcher's module body 14). */
public final class GridController {
}
