package mathutil

/**
 * Base of RoundingBase, whose companion carries the rounding extensions.
 */
open class RoundingSupport
