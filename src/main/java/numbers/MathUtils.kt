/*
 * Rounds Float and Double values to a number of decimals by scaling by a power of ten, rounding,
 * then dividing back.
 */
package numbers

import kotlin.math.round

fun Float.round(decimals: Int): Float {
    var multiplier = 1.0F
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}

fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}
