package app.audio

/** Wraps a component for a component host. */
class ComponentAdapter(@JvmField val component: DefaultComponent)
