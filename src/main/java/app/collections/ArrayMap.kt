package app.collections

import java.util.ConcurrentModificationException

/**
 * Entries are kept sorted by key hash in parallel arrays. Lookups binary search the hashes, and
 * keys with equal hashes sit next to each other.
 */
class ArrayMap<K, V>(capacity: Int = 0) {
  /**
   * The backing array that stores the keys and values in consecutive slots. The even numbered
   * slots keep the keys and the odd numbered slots keep the values.
   */
  private var array: Array<Any?>

  /** An integer array of hash values so they don't need to be calculated repeatedly. */
  private var hashes: IntArray

  /** The number of items in the map. */
  private var size = 0

  init {
    hashes = if (capacity == 0) ArrayUtils.EMPTY_INTS else IntArray(capacity)
    // Each entry takes two slots, its key followed by its value.
    array = if (capacity == 0) ArrayUtils.EMPTY_OBJECTS else arrayOfNulls(capacity shl 1)
  }

  fun get2(key: K): V? {
    val index = indexOfKey(key)
    return if (index >= 0) array[(index shl 1) + 1] as V else null
  }

  /* Returns the index when found, otherwise a negative value whose bitwise inverse is the insertion index */
  protected fun indexOf(key: Any, hash: Int): Int {
    val n = size
    if (n == 0) return -1

    var index = ArrayUtils.binarySearch(hashes, n, hash)
    // if hash not found there is no such key
    if (index < 0) return index
    // if key at hash position found return the position
    if (key == array[index shl 1]) return index

    // Search for a matching key after the index
    var end: Int
    end = index + 1
    while (end < n && hashes[end] == hash) {
      if (key == array[end shl 1]) return end
      end++
    }

    // Search for a matching key before the index
    index--
    while (index >= 0 && hashes[index] == hash) {
      if (key == array[index shl 1]) return index
      index--
    }
    // Key not found
    return end.inv()
  }

  /* Same as indexOf, but for the null key */
  protected fun indexOfNull(): Int {
    val n = size
    if (n == 0) return -1

    // The null key is stored under hash 0, the same hash put uses.
    var index = ArrayUtils.binarySearch(hashes, n, 0)
    // if hash not found there is no such key
    if (index < 0) return index
    // if null key at hash position found return the position
    if (array[index shl 1] == null) return index

    // Search for a matching null key after the index
    var end: Int
    end = index + 1
    while (end < n && hashes[end] == 0) {
      if (array[end shl 1] == null) return end
      end++
    }

    // Search for a matching null key before the index
    index--
    while (index >= 0 && hashes[index] == 0) {
      if (array[index shl 1] == null) return index
      index--
    }
    // Key not found
    return end.inv()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    try {
      if (other is ArrayMap<*, *>) {
        val map = other as ArrayMap<Any?, Any?>
        if (size != map.size) {
          return false
        }
        for (i in 0 until size) {
          val key: K = keyAt(i)
          val a = valueAt(i)
          val b = map.get2(key)
          if (a == null) {
            // A null value must also have its key present, so that a missing key doesn't count as
            // a null value.
            if (b != null || !map.containsKey2(key)) {
              return false
            }
          } else if (a != b) {
            return false
          }
        }
        return true
      } else if (other is Map<*, *>) {
        val map = other as Map<Any?, Any?>
        if (size != map.size) {
          return false
        }
        for (i in 0 until size) {
          val key: K = keyAt(i)
          val a = valueAt(i)
          val b = map[key]
          if (a == null) {
            if (b != null || !map.containsKey(key)) {
              return false
            }
          } else if (a != b) {
            return false
          }
        }
        return true
      }
    } catch (ignored: NullPointerException) {
      return false
    } catch (ignored: ClassCastException) {
      return false
    }
    return false
  }

  fun put(key: K, value: V): V? {
    val n = size
    val hash: Int
    var index: Int
    if (key == null) {
      hash = 0
      index = indexOfNull()
    } else {
      hash = key.hashCode()
      index = indexOf(key, hash)
    }
    if (index >= 0) {
      index = (index shl 1) + 1
      val old = array[index]
      array[index] = value
      return old as V
    }

    index = index.inv()
    if (n >= hashes.size) {
      // Growth is 0-3 to 4, 4-7 to 8, then 1.5x. For example, 8 grows to 12.
      val size =
        if (n >= 8) {
          n + (n shr 1)
        } else if (n >= 4) {
          8
        } else {
          4
        }

      hashes = hashes.copyOf(size)
      array = array.copyOf(size shl 1)
      // n was read before the copy. A different size now means the map changed meanwhile.
      if (n != this.size) {
        throw ConcurrentModificationException()
      }
    }

    if (index < n) {
      // Shifts entries right by one to open the slot at index. The array offsets are doubled.
      hashes.copyInto(hashes, index + 1, index, n)
      array.copyInto(array, (index + 1) shl 1, index shl 1, this.size shl 1)
    }
    // Rechecks for concurrent changes before writing, so the new entry never lands outside hashes.
    if (n == this.size && index < hashes.size) {
      hashes[index] = hash
      array[index shl 1] = key
      array[(index shl 1) + 1] = value
      this.size++
    } else {
      throw ConcurrentModificationException()
    }
    return null
  }

  override fun hashCode(): Int {
    val hashes: IntArray = hashes
    val array: Array<Any?> = array
    var result = 0

    var i = 0
    var v = 1
    val s = size
    while (i < s) {
      val value: Any? = array[v]
      // A null value hashes to 0. The sum does not depend on entry order.
      result += value.hashCode() xor hashes[i]
      i++
      v += 2
    }
    return result
  }

  override fun toString(): String {
    if (isEmpty()) {
      return "{}"
    }
    val buffer = StringBuilder(size * 28)
    buffer.append('{')

    for (i in 0 until size) {
      if (i > 0) {
        buffer.append(", ")
      }

      val key: K = keyAt(i)

      // Printing the map itself here would recurse without end.
      if (key !== this) {
        buffer.append(key)
      } else {
        buffer.append("(this Map)")
      }

      buffer.append('=')

      val value: V = valueAt(i)

      if (value !== this) {
        buffer.append(value)
      } else {
        buffer.append("(this Map)")
      }
    }

    buffer.append('}')
    return buffer.toString()
  }

  fun containsKey2(key: K): Boolean {
    return indexOfKey(key) >= 0
  }

  fun indexOfKey(key: Any?): Int {
    return if (key == null) indexOfNull() else indexOf(key, key.hashCode())
  }

  fun isEmpty() = size <= 0

  fun keyAt(index: Int): K {
    return array[index shl 1] as K
  }

  fun valueAt(index: Int): V {
    return array[(index shl 1) + 1] as V
  }
}
