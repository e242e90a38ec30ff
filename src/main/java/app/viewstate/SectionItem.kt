/*
 * Groups picker items into titled sections for the background picker, with one section type for
 * colours and one for patterns, each reading its list from the same picker state.
 */
package app.viewstate

import app.ui.UiStrings.COLOR_SECTION_TITLE
import app.ui.UiStrings.PATTERN_SECTION_TITLE

sealed class SectionItem(val titleRes: Int, val items: List<PickerItem>) {

    /**
     * Takes its items from colorOptions. Equality uses the whole state, so a change to the pattern
     * options also makes two colour sections unequal.
     */
    class Color(private val state: BackgroundPickerState) : SectionItem(COLOR_SECTION_TITLE, state.colorOptions) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Color) return false
            if (state != other.state) return false
            return true
        }

        override fun hashCode(): Int {
            return state.hashCode()
        }

        override fun toString(): String {
            return "Color(state=$state)"
        }
    }

    /**
     * Same scheme as Color, reading patternOptions instead.
     */
    class Pattern(private val state: BackgroundPickerState) : SectionItem(PATTERN_SECTION_TITLE, state.patternOptions) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Pattern) return false
            if (state != other.state) return false
            return true
        }

        override fun hashCode(): Int {
            return state.hashCode()
        }

        override fun toString(): String {
            return "Pattern(state=$state)"
        }
    }
}
