/*
 * Marks positions in new whose item matches some old item by compareTo but differs by equals, and
 * passes them to countRuns.
 */
package diffadapter

import numbers.countRuns

class ChangedIndices<A : Comparable<A>>(val old: List<A>, val new: List<A>) {
    fun compute(): Map<Int, Int> {
        val indices = mutableListOf<Int>()
        new.indices.forEach { i ->
            for (j in old.indices) {
                val equal = old[j].compareTo(new[i]) == 0 && old[j] != new[i]
                if (equal) {
                    indices.add(i)
                    // Stopping at the first match keeps each position from being added twice.
                    break
                }
            }
        }

        return countRuns(indices)
    }
}
