package dralalio.launcher.categorization;

/** The catalog of app categories, registered as a single component of the service registry. */
public class AppCatalog {
}
