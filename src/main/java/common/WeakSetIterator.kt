package common

/** Iterates over a set of weak references. */
class WeakSetIterator(set: Collection<*>) : Iterator<Any?> by set.iterator()
