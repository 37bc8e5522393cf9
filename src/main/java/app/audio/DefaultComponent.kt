package app.audio

/** The component a host gets when it is given no other. */
class DefaultComponent
