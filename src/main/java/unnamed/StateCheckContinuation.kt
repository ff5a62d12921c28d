package unnamed

/**
 * Takes the next pending item and, when there is one, hands it to [StateChecker.handle].
 * Returns whether an item was taken.
 */
suspend fun StateChecker.checkState(): Boolean {
    val holder = pending.next()
    if (holder != null) {
        handle(holder, false, DefaultHandling)
    }
    // An empty queue returns false without calling handle.
    return holder != null
}
