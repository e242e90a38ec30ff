/*
 * Four group tab values, each with an ordinal fixed by declaration order.
 */
package app.state2

enum class GroupsTab {
    Trending,
    Official,
    MyGroups,
    InitialGroups
}
