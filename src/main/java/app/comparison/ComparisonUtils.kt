package app.comparison

/**
 * Orders keys such as the calendar's "yyyy-MM-dd" section keys; null comes first.
 */
object ComparisonUtils {
    fun compare(a: String?, b: String?): Int = compareValues(a, b)
}
