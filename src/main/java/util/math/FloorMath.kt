package util.math

/**
 * Computes `a * b + floorAdjust` with exact arithmetic. When the signs of `a` and `floorAdjust`
 * differ, one unit of `b` is moved between the terms first so the intermediate product stays
 * in range; overflow of the result throws.
 */
internal fun adjustFloorSum(a: Long, b: Long, floorAdjust: Long): Long {
    var adjustedA = a
    var adjustedFloorAdjust = floorAdjust
    // The result is unchanged, since a*b + f equals (a-1)*b + (f+b). For a=3, b=10, f=-4 this
    // gives 2*10 + 6 = 26.
    if (adjustedA > 0 && adjustedFloorAdjust < 0) {
        adjustedA -= 1
        adjustedFloorAdjust += b
    } else if (adjustedA < 0 && adjustedFloorAdjust > 0) {
        adjustedA += 1
        adjustedFloorAdjust -= b
    }

    return addLongExact(multiplyLongExact(adjustedA, b), adjustedFloorAdjust)
}
