/*
 * Navigation event for a members tap, carrying the group id under the key groupID.
 */
package app.events

data class MembersPressed(
  private val groupId: String
) : AnalyticsEvent.NavEvent() {
  override val data = mapOf(
    "groupID" to groupId
  )

  override val name: String = "nav_members_tapped"
}
