package feeditem

import com.evnofen.common.features.feed.FeedView

/**
 * What a feed item's content view may take from its holder.
 */
interface FeedItemContent {

    /**
     * A content view that opens the item's external content (its link) when tapped.
     */
    interface ExternalContentAware {
        var externalContentInteractor: FeedView.ExternalContentInteractor?
    }
}
