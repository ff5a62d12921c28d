/*
 * Input 10 with pre consuming 3, own leaving 2 and post consuming 1 gives 9.
 */
package unnamed

/**
 * 前処理、自身、後処理の順に [input] を消費させ、消費された合計を返す。
 */
suspend fun SuspendOwner.collectDelta(input: DurationValue): DurationValue {
    val preConsumed = dispatcher.consumePre(input)
    val available = input - preConsumed
    val left = consume(available)
    val postConsumed = dispatcher.consumePost(available - left, left)
    return input - (left - postConsumed)
}
