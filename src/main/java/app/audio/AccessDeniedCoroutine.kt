package app.audio

import dralalio.launcher.ui.AccessDeniedActivity

suspend fun accessDeniedCoroutine(activity: AccessDeniedActivity, label: Int) {
    // Label 0 resolves the store through the service locator and expects the concrete
    // PermissionStore. Any other label uses the activity's interactor.
    when (label) {
        0 -> {
            val store = ServiceLocator.from(activity).get<Any>(TypeRef.of(PermissionStore::class.java), null, null) as PermissionStore
            store.perform()
        }
        else -> {
            val interactor = activity.interactor
            interactor.perform()
        }
    }
}
