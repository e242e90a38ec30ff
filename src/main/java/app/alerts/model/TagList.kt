/*
 * Holds a list of hashtags with their follower counts and follow state.
 */
package app.alerts.model

interface TagList {
    val tags: List<TagItem>
}
