package dralalio.launcher.util

/** Thrown when a value reaches a choice that has no branch for it. */
class SwitchCaseException(value: Any?) : IllegalStateException("Unexpected value: $value")
