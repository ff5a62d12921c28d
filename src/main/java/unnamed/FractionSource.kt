/*
 * Picks a fraction from two providers, preferring the first; collect loads both in order.
 */
package unnamed

/** 2 つの [FractionProvider] から 0〜1 の範囲の値を選ぶ。 */
class FractionSource(
    val firstSource: FractionProvider,
    val secondSource: FractionProvider,
) {
    /** 0〜1 の範囲にある最初の値を返す。どちらも無ければ 1.0 */
    fun getFraction(): Double {
        val firstVal = firstSource.currentValue()?.toDouble()
        // Out-of-range values such as 1.5 are skipped; if both are null or out of range, 1.0 is
        // returned.
        if (firstVal != null && firstVal in 0.0..1.0) {
            return firstVal
        }
        val secondVal = secondSource.currentValue()?.toDouble()
        if (secondVal != null && secondVal in 0.0..1.0) {
            return secondVal
        }
        return 1.0
    }

    /** 両方のソースを順に読み込む */
    suspend fun collect() {
        firstSource.load()
        secondSource.load()
    }
}
