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
}
