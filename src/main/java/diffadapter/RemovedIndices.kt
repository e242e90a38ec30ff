/*
 * Marks positions in old whose item has no compareTo match in new, then passes them to countRuns.
 * For example, old [a,b,c] and new [a,c] mark position 1.
 */
package diffadapter

import numbers.countRuns

class RemovedIndices<A : Comparable<A>>(val old: List<A>, val new: List<A>) {
    fun compute(): Map<Int, Int> {
        val indices = mutableListOf<Int>()
        old.indices.forEach { i ->
            val notFound = new.indices.none { j ->
                old[i].compareTo(new[j]) == 0
            }
            if (notFound) indices.add(i)
        }

        return countRuns(indices)
    }
}
