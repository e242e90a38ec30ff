package mathutil

open class RoundingBase : RoundingSupport() {

    companion object {

        @JvmStatic
        val Int.sign: Int
            get() {
                return when {
                    this < 0 -> -1  // Negative value -> return -1
                    this > 0 -> 1   // Positive value -> return 1
                    else -> 0       // Zero -> return 0
                }
            }

        @JvmStatic
        val Double.roundToInt: Int
            get() {
                // Check for NaN value
                if (this.isNaN()) {
                    // Math.round would return 0 for NaN, so throwing here keeps NaN from passing
                    // as a real zero.
                    throw IllegalArgumentException("Cannot round NaN value.")
                }

                // Handle cases where the double is outside the Int range
                return when {
                    this > Int.MAX_VALUE -> Int.MAX_VALUE
                    this < Int.MIN_VALUE -> Int.MIN_VALUE
                    else -> Math.round(this).toInt()
                }
            }

        @JvmStatic
        val Float.roundFloatToInt: Int
            get() {
                // Check for NaN value
                if (this.isNaN()) {
                    throw IllegalArgumentException("Cannot round NaN value.")
                }

                // Round the float to the nearest int
                return Math.round(this)
            }

        @JvmStatic
        val Double.roundToLong: Long
            get() {
                // Check for NaN value
                if (this.isNaN()) {
                    throw IllegalArgumentException("Cannot round NaN value.")
                }
                // Halves round up, e.g. 2.5 gives 3 and -2.5 gives -2; infinities give
                // Long.MAX_VALUE or Long.MIN_VALUE.
                return Math.round(this)
            }
    }
}
