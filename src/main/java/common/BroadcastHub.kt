package common

/** Receives the system broadcasts that components follow. */
interface BroadcastHub
