/*
 * Declares a feed video item holder that adds nothing to FeedItemHolderBase.
 */
package app.feed5

import android.view.LayoutInflater
import android.view.ViewGroup
import feedholder.FeedItemHolderBase

class FeedVideoItemHolder(inflater: LayoutInflater, viewGroup: ViewGroup) : FeedItemHolderBase(inflater, viewGroup) {
}
