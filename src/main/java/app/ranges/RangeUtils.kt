/*
 * Picks a random Int in [from, to); throws unless to exceeds from.
 */
package app.ranges

import kotlin.random.Random

class RangeUtils {
    fun randomInRange(from: Int = 0, to: Int = Int.MAX_VALUE): Int {
        return Random.nextInt(from, to)
    }
}
