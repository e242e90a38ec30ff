/*
 * Declares a cache of feed items keyed by feed state id.
 */
package app.feed2

import app.alerts.model.FeedItem
import app.state2.FeedsStateId
import cache.IdentifiedCache

interface FeedStore : IdentifiedCache<FeedsStateId, FeedItem>
