package app.alerts.model

/**
 * gridSizes groups the two NumericValues pairs for grid layout.
 */
interface Settings2 {
    val isEnabled: Boolean
    val theme: String
    val fontSize: Int
    val pageSize: Int
    val sortOrder: Int
    val maxItems: Int
    val columns: Int
    val gridSizes: GallerySectionNumbers

    // The app config the store keeps (ConfigReducer): ad placements, rejam and moderation limits.
    val interstitialPlacementId: Int
    val feedPlacementId: Int
    val feedPlacements: FeedPlacements?
    val available: Boolean
    val geo: String
    val rejamTimeout: Int
    val rejamLimit: Int?
    val moderationTimeLimitDays: Int?

    /** The native ad placement of the home and hashtag feeds. */
    interface FeedPlacements {
        val home: Placement
        val hashTag: Placement
    }

    /** An ad placement id and how many feed items lie between two ads. */
    interface Placement {
        val placementId: Int?
        val frequency: Int
    }
}
