package app.audio

/** The selection indicator a sheet tile shows. */
enum class TileType { SWITCH, RADIO_BUTTON, CHECKBOX, NO_SELECTION, CARET }
