package common

/** Asks the components that hold state to refresh it. */
interface RefreshHub
