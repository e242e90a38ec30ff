/*
 * Click event whose type is fixed to "click" for every instance.
 */
package app.events

import app.alerts.model.FeedItemBase

sealed class AdClickEvent : AdEvent {
  override val type: String = "click"

  data class AdClicked(override val ad: FeedItemBase) : AdClickEvent()
}
