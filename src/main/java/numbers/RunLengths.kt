package numbers

/**
 * Maps the first number of each run of consecutive increasing numbers in a list
 * to the length of that run. A later run starting with the same number replaces
 * the earlier entry.
 * For example list: [1,2,3,4,53,1,2,3,55] will create table
 * 1 -> 3
 * 53 -> 1
 * 55 -> 1
 */
fun countRuns(list: List<Int>): Map<Int, Int> {
    // An empty list gives an empty map.
    val map = HashMap<Int, Int>()
    val size = list.size
    var x = -1
    var count = -1
    for (i in 0 until size) {
        // x + count is the next value the current run expects: after 1, 2 it is 3.
        if (i > 0 && list[i] == x + count) {
            count += 1
            map[x] = count
        } else {
            x = list[i]
            map[x] = 1
            count = 1
        }
    }
    return map
}
