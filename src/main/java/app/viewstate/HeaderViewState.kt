/*
 * Holds a header's title, text style and four paddings. Unless they are given, the style is the
 * default typography's body style and each side gets 8 dp. Equality and hashing cover all six
 * values, so headers with equal titles but different styling differ.
 */
package app.viewstate

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.getDefaultTypography

class HeaderViewState(
    val title: String,
    val textStyle: TextStyle = getDefaultTypography().bodyStyle,
    val paddingStart: Dp = 8.dp,
    val paddingEnd: Dp = 8.dp,
    val paddingTop: Dp = 8.dp,
    val paddingBottom: Dp = 8.dp
) : Comparable<HeaderViewState> {

    override fun compareTo(other: HeaderViewState): Int {
        return if (title != other.title) 1 else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderViewState) return false

        if (title != other.title) return false
        if (textStyle != other.textStyle) return false
        if (paddingStart != other.paddingStart) return false
        if (paddingEnd != other.paddingEnd) return false
        if (paddingTop != other.paddingTop) return false
        if (paddingBottom != other.paddingBottom) return false

        return true
    }

    /**
     * Folds the six fields with the usual multiply-by-31 pattern, in the same order that equals
     * checks them, so equal headers get equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + textStyle.hashCode()
        result = 31 * result + paddingStart.hashCode()
        result = 31 * result + paddingEnd.hashCode()
        result = 31 * result + paddingTop.hashCode()
        result = 31 * result + paddingBottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeaderViewState(title=$title, textStyle=$textStyle, paddingStart=$paddingStart, paddingEnd=$paddingEnd, paddingTop=$paddingTop, paddingBottom=$paddingBottom)"
    }
}
