package app.audio

/** A setting a dialog can show as a toggle. */
interface SettingToggle
