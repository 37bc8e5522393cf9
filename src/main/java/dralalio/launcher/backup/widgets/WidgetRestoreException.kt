package dralalio.launcher.backup.widgets

/** Why a widget could not be restored. */
sealed class WidgetRestoreException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    /**
     * Every case has a fixed message, so callers tell the cases apart by type.
     */
    class AppNotInstalled : WidgetRestoreException("The widget's app is not installed")
    class AppDoesNotSupportWidget : WidgetRestoreException("The widget's app has no such widget")
    class WidgetCreationPermissionMissing : WidgetRestoreException("The launcher may not bind widgets")
    class WidgetRequiresConfiguration : WidgetRestoreException("The widget must be configured first")
    class SystemComponentUnavailable : WidgetRestoreException("The device has no widget service")
    /**
     * The only case with a cause: the runtime exception raised while restoring.
     */
    class SystemFailure(cause: Throwable) : WidgetRestoreException("The widget service failed", cause)
}
