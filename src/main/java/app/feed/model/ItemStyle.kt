package app.feed.model

/**
 * Provides styling properties for a feed item.
 */
interface ItemStyle {

    /**
     * Title text color.
     */
    val titleColor: Int

    /**
     * Subtitle/secondary text color.
     */
    val subtitleColor: Int

    /**
     * Whether the item uses a dark theme variant.
     */
    val isDarkTheme: Boolean
}
