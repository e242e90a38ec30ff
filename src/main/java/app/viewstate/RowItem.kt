/*
 * Gives each list row a view type so that rows of different kinds can be told apart.
 */
package app.viewstate

interface RowItem {
	val viewType: Int
}
