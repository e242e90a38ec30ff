package app.feed.model

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.mvi.textModeToColor
import app.resources.ColorIds
import text.HexColorThemes.themeForHex

/**
 * Provides font and color styling for a feed item.
 */
interface StyledItem {

    /**
     * The font name from the feed item's styling metadata.
     */
    val fontName: String?

    /**
     * The background color hex string from the feed item's styling metadata.
     */
    val backgroundColor: String?

    /**
     * Background color of the item, falling back to [defaultColor] when no hex color is provided.
     */
    fun getBackgroundColor(context: Context, defaultColor: Int = ColorIds.blue_gray_700): Int

    /**
     * The text color resource.
     */
    val textColorResource: Int

    object StyledItemDefaults {

        /**
         * Returns the Typeface for the given font name, falling back to default.
         */
        fun StyledItem.resolveTypeface(context: Context): Typeface {
            return fontName?.let {
                try {
                    // A fontName of "Title" loads assets/fonts/Title.ttf. Any failure, such as a
                    // missing asset, falls back to Typeface.DEFAULT.
                    Typeface.createFromAsset(context.assets, "fonts/$it.ttf")
                } catch (e: Exception) {
                    null
                }
            } ?: Typeface.DEFAULT
        }

        /**
         * Resolves the color matching the theme of the background hex color.
         */
        fun StyledItem.getParsedColor(): Int =
            textModeToColor(themeForHex(backgroundColor))

        /**
         * Resolves the background color int, using the hex string if available,
         * otherwise falling back to the provided default color resource.
         */
        fun StyledItem.resolveBackgroundColor(context: Context, defaultColor: Int): Int {
            val hexColor = backgroundColor
            return if (hexColor != null) {
                // Only null falls back. A non-null string that Color.parseColor can't read, such
                // as "ff0000" without the leading '#', throws IllegalArgumentException.
                Color.parseColor(hexColor).toInt()
            } else {
                // defaultColor is a color resource id resolved through the context, not a color
                // int.
                ContextCompat.getColor(context, defaultColor)
            }
        }

        /**
         * Resolves the text color for this item.
         */
        fun StyledItem.resolveTextColor(context: Context): Int =
            ContextCompat.getColor(context, textColorResource)
    }
}
