package app.audio

import dralalio.launcher.ui.HomeActivity

/**
 * Placeholder for the secret-command helper of the home screen, whose first-commit file (COMMANDS)
 * waits in pending/: only the constructor that ValueProviderFactory calls. The COMMANDS file replaces it.
 */
class SecretCommandHelper(val activity: HomeActivity)
