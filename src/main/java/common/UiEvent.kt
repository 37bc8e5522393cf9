package common

/** An event for the screens: its kind, its detail and an optional value. */
data class UiEvent(val kind: Int, val detail: Int, val value: Any?)
