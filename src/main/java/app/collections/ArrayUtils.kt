/*
 * Holds shared empty arrays and a binary search over the first size entries of a sorted IntArray,
 * which ArrayMap uses to find hash slots.
 */
package app.collections

object ArrayUtils {
  @JvmField val EMPTY_INTS = IntArray(0)
  @JvmField val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

  @JvmStatic
  fun binarySearch(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1

    while (lo <= hi) {
      val mid: Int = (lo + hi) ushr 1
      val midVal = array[mid]
      if (midVal < value) {
        lo = mid + 1
      } else if (midVal > value) {
        hi = mid - 1
      } else {
        return mid // value found
      }
    }
    // When the value is absent, lo is its insertion point; for example, searching 5 in [2, 7] ends
    // with lo=1 and returns -2.
    return lo.inv() // value not present
  }
}
