/*
 * Holds page and take together as one comparable, copyable data value.
 */
package app.paging

data class ListRequestInput(
    val page: Int,
    val take: Int
)
