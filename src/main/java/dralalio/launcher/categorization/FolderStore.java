package dralalio.launcher.categorization;

/** A component of the registry (ActionDispatcher's module body 14); it also resolves as the AppCatalog. */
public final class FolderStore implements AppCatalog {
}
