/*
 * Turns a ProfileState into the values a profile background picker shows. User fields are read
 * through private extension properties, and each falls back to a default when the user is null.
 * Colors and patterns come from fixed tables. The selected color and pattern are found by matching
 * the user's stored colour and feed background sticker id against those tables. The option getters
 * rebuild lists with selection flags on every read, and every pattern option is tinted with the
 * currently selected color.
 */
package app.viewstate

import android.view.View
import app.feed.model.Fonts
import app.feed.model.StateHolder as GetState
import app.state2.ProfileState
import app.alerts.model.Feed
import app.alerts.model.User2
import app.viewstate.PickerItem as BackgroundOption

class BackgroundPickerState(override val state: ProfileState) : GetState, Fonts {
    val name = state.user?.name
    val pageTitle = state.userId
    private val isFree = state.user?.isFree ?: false
    private val itemCount = state.user?.itemCount ?: 0
    /**
     * The view is visible only when the count is 0, which includes the case where there is no
     * user.
     */
    val visibility = if (itemCount == 0) View.VISIBLE else View.GONE
    val isPaid = !isFree
    val text = state.user?.text ?: ""
    /**
     * This is measured against an 80-character limit. A 30-character text gives "50", and a
     * 95-character text gives "-15".
     */
    val remainingChars = (80 - text.length).toString()
    private val remaining = state.user?.remaining ?: 0
    val hasLimit = remaining > 0
    val isLocked = state.user?.isLocked ?: false
    val colorOptions: List<BackgroundOption>
        get() {
            // The selected index is read once here rather than being recomputed for each color in
            // the map.
            val selectedIndex = selectedColorIndex
            return colorHexes.withIndex().map { (index, hexCode) ->
                BackgroundOption.Color2(hexCode, index == selectedIndex)
            }
        }
    val patternOptions: List<BackgroundOption>
        get() {
            // The index lookup is in range because selectedColorIndex is never below 0 and only
            // ever comes from indexOfFirst on this same list.
            val colorHex = colorHexes[selectedColorIndex]
            val selectedIndex = selectedPatternIndex
            return patterns.withIndex().map { (index, pattern) ->
                val data = BackgroundOption.Pattern2.PatternData(pattern.first, pattern.second)
                BackgroundOption.Pattern2(colorHex, index == selectedIndex, data)
            }
        }
    /**
     * Each entry is parsed as a base-16 number when it is matched against the user's stored
     * colour.
     */
    private val colorHexes = listOf(
        "B80604", "FF0200", "FF7600", "FFB400", "FFF400", "FFFF00", "E4FF00",
        "A2FF00", "68E301", "23C401", "109606", "00D46E", "00FFBD", "00FFF8",
        "00C6FF", "0075FF", "051AEC", "5C00FF", "7B06C9", "AA05E7", "E400FF",
        "FF00AD", "FF006A", "C70153"
    )
    /**
     * Each pattern is a name paired with a flag, and both are passed unchanged into PatternData.
     */
    private val patterns = listOf(
        "pattern_winter_backgrounds_01" to true,
        "pattern_winter_backgrounds_02" to true,
        "pattern_winter_backgrounds_03" to true,
        "pattern_winter_backgrounds_04" to true,
        "pattern_winter_backgrounds_05" to true,
        "pattern_winter_backgrounds_06" to true,
        "pattern_winter_backgrounds_07" to true,
        "pattern_winter_backgrounds_08" to true,
        "pattern_winter_backgrounds_09" to true,
        "pattern_winter_backgrounds_10" to true,
        "pattern_winter_backgrounds_11" to true,
        "pattern_winter_backgrounds_12" to true,
        "pattern_60s" to false,
        "pattern_argyle" to false,
        "pattern_bigcircle" to false,
        "pattern_camo" to false,
        "pattern_cheque" to false,
        "pattern_circles" to false,
        "pattern_circles2" to false,
        "pattern_cross" to false,
        "pattern_cross2" to false,
        "pattern_cupcakes" to false,
        "pattern_diagonallines" to false,
        "pattern_diamonds" to false,
        "pattern_diamonds2" to false,
        "pattern_dog" to false,
        "pattern_dots" to false,
        "pattern_flowers" to false,
        "pattern_gears" to false,
        "pattern_heart" to false,
        "pattern_heart2" to false,
        "pattern_leaves" to false,
        "pattern_shinning" to false,
        "pattern_skulls" to false,
        "pattern_star" to false,
        "pattern_straightlines" to false,
        "pattern_tartan" to false,
        "pattern_tile" to false,
        "pattern_triangles" to false,
        "pattern_trifork" to false,
        "pattern_wave" to false,
        "pattern_zigzag" to false,
        "pattern_zigzag2" to false,
        "pattern_zigzag3" to false
    )
    /**
     * indexOfFirst returns -1 when nothing matches, and 0.coerceAtLeast turns that into 0. The
     * same fallback covers a null user or a null colour. The parsed hex value has a zero top byte,
     * so a stored Int with any top-byte bits set never matches.
     */
    val selectedColorIndex get() = 0.coerceAtLeast(state.user?.selectedColor?.let { colorHexes.indexOfFirst { hexCode -> hexCode.toLong(16).toInt() == it.toInt() } } ?: 0)
    /**
     * The sticker id is compared with pattern names. When there is no match, or no user, feed or
     * sticker, the result is index 0, the first pattern.
     */
    val selectedPatternIndex get() = 0.coerceAtLeast(state.user?.feed?.link?.id?.let { patterns.indexOfFirst { (pkg, _) -> pkg == it } } ?: 0)
    /** The avatar's and the cover's image sources. */
    val startBar get() = with(GetState.StateUriSources) { createUriSource() }
    val endBar get() = with(GetState.StateUriSources) { createFixedUriSource() }
    companion object { const val PADDING = 8 }
}

// The user's fields as this state reads them.
private val User2.isFree: Boolean get() = isDummy
private val User2.itemCount: Int get() = usernameChangesCount
private val User2.text: String? get() = bio
/**
 * This is 1 when an email is set and 0 otherwise, so hasLimit follows isEmailSet.
 */
private val User2.remaining: Int get() = if (isEmailSet) 1 else 0
/**
 * A null value counts as not locked.
 */
private val User2.isLocked: Boolean get() = parentalEmailCaptured == true
private val User2.selectedColor: Int? get() = profileColour
private val User2.feed: Feed? get() = feedBackground
private val Feed.link get() = sticker
