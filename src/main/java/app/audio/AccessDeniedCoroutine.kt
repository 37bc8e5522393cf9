package app.audio

import dralalio.launcher.ui.AccessDeniedActivity

suspend fun accessDeniedCoroutine(message: AccessDeniedActivity, label: Int) {
    // Label 0 resolves the store through the service locator and expects the concrete
    // PermissionStore. Any other label uses the activity's interactor.
    when (label) {
        0 -> {
            val scope = ServiceLocator.from(message).get<Any>(TypeRef.of(PermissionStore::class.java), null, null) as PermissionStore
            scope.perform()
        }
        else -> {
            val activity = message.interactor
            activity.perform()
        }
    }
}
