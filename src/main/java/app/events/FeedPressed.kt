/*
 * Navigation event for a feed tap, carrying the group id under the key groupID.
 */
package app.events

data class FeedPressed(
  private val groupId: String
) : AnalyticsEvent.NavEvent() {
  override val data = mapOf(
    "groupID" to groupId
  )

  override val name: String = "nav_feed_tapped"
}
