package dralalio.launcher.categorization;

/** The store of the launcher's folders; it answers for the app catalog too. */
public class FolderStore extends AppCatalog {
}
