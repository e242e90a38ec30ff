/*
 * Lists the three kinds of entries in a group list.
 */
package app.viewstate

enum class GroupEntryType {
  JOIN_ADD_GROUP, EMPTY, GROUP
}
