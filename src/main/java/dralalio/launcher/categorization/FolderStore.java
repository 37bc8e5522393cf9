package dralalio.launcher.categorization;

import app.audio.SleepTimer;

/** The store of the launcher's folders; it answers for the app catalog too. */
public class FolderStore extends AppCatalog implements SleepTimer {
}
