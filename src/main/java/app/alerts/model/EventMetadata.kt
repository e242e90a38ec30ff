package app.alerts.model

/**
 * How a sticker pack is shown, as the sticker pack metadata parser carries it. The colours may be
 * null.
 */
interface EventMetadata {
    val isAnimated: Boolean
    val titleColour: Int?
    val nameColour: Int?
    val priceColour: Int?
    val isSponsored: Boolean

    /** Names the pack details screen reads these by: a sponsored pack is an ad, the title line is the company's. */
    val isAd: Boolean get() = isSponsored
    val isSafeAd: Boolean get() = isSponsored
    val nameColor: Int? get() = nameColour
    val companyColor: Int? get() = titleColour
    val priceColor: Int? get() = priceColour
}
