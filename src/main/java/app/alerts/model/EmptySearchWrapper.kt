/*
 * A SearchResults whose users, groups and tags default to empty lists, so EmptySearchWrapper()
 * carries no results.
 */
package app.alerts.model

data class EmptySearchWrapper(
    override val users: List<User2> = emptyList(),
    override val groups: List<Group> = emptyList(),
    override val tags: List<TagItem> = emptyList()
) : SearchResults
