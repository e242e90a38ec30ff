/*
 * Search results grouped into matching users, groups and hashtags.
 */
package app.alerts.model

interface SearchResults {
    val users: List<User2>
    val groups: List<Group>
    val tags: List<TagItem>
}
