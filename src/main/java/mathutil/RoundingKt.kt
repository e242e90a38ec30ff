/*
 * Exposes RoundingBase's companion extension properties as top-level functions through
 * with(RoundingBase).
 */
package mathutil

fun Int.sign(): Int = with(RoundingBase) { sign }

fun Double.roundToInt(): Int = with(RoundingBase) { roundToInt }

fun Float.roundFloatToInt(): Int = with(RoundingBase) { roundFloatToInt }

fun Double.roundToLong(): Long = with(RoundingBase) { roundToLong }
