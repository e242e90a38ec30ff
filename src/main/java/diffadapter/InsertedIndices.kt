/*
 * Marks positions in new whose item has no compareTo match in old, then passes them to countRuns.
 * For example, old [a,c] and new [a,b,c] mark position 1.
 */
package diffadapter

import numbers.countRuns

class InsertedIndices<A : Comparable<A>>(val old: List<A>, val new: List<A>) {
    fun compute(): Map<Int, Int> {
        val indices = mutableListOf<Int>()
        new.indices.forEach { i ->
            val notFound = old.indices.none { j ->
                old[j].compareTo(new[i]) == 0
            }
            if (notFound) indices.add(i)
        }

        return countRuns(indices)
    }
}
