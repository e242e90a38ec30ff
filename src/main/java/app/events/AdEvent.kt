/*
 * Shared shape of every dispatched event: a type label and its ad.
 */
package app.events

import app.alerts.model.FeedItemBase

sealed interface AdEvent {
  val type: String
  val ad: FeedItemBase
}
