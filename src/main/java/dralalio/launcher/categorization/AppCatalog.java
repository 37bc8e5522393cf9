package dralalio.launcher.categorization;

/** The further type under which the categorization FolderStore also resolves. */
public interface AppCatalog {
}
