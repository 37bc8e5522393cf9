package app.audio

/** What to do with a view: remove it, or show, hide or make it invisible in its container. */
enum class ViewState { REMOVED, VISIBLE, GONE, INVISIBLE }
