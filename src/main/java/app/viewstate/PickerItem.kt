/*
 * Models the entries of a background picker: a plain colour, or a colour with a pattern image. The
 * base class holds the values a cell binds to. Tick visibility and icon name are worked out by the
 * subclass constructors from the selection flag and the pattern data. Equality in the subclasses
 * ignores these derived values and compares only their inputs.
 */
package app.viewstate

import android.view.View

sealed class PickerItem(
    open val colorHex: String,
    val isSelected: Boolean,
    val tickVisibility: Int,
    val patternIconName: String?,
    val isVectorPattern: Boolean
) {

    /**
     * A selected swatch shows its tick. An unselected one uses INVISIBLE rather than GONE, so the
     * tick still keeps its layout space and the cells stay the same size.
     */
    class Color2(val colorHexString: String, isSelected: Boolean) : PickerItem(colorHexString, isSelected, if (isSelected) View.VISIBLE else View.INVISIBLE, null, false) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Color2) return false
            if (colorHex != other.colorHex) return false
            if (isSelected != other.isSelected) return false
            return true
        }

        override fun hashCode(): Int {
            var result = colorHex.hashCode()
            result = 31 * result + (if (isSelected) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Color(colorHexString=$colorHex, selected=$isSelected)"
        }
    }

    /**
     * Raster patterns get a fixed icon prefix prepended to imageName, while vector patterns use
     * imageName unchanged. Tick visibility follows the same rule as in Color2.
     */
    class Pattern2(val colorHexString: String, isSelected: Boolean, val imageData: PatternData) :
        PickerItem(
            colorHexString, isSelected, if (isSelected) View.VISIBLE else View.INVISIBLE,
            if (!imageData.isVectorPattern) "a_popjam_ico_" + imageData.imageName else imageData.imageName,
            imageData.isVectorPattern
        ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Pattern2) return false
            if (colorHex != other.colorHex) return false
            if (isSelected != other.isSelected) return false
            if (imageData != other.imageData) return false
            return true
        }

        override fun hashCode(): Int {
            var result = colorHex.hashCode()
            result = 31 * result + (if (isSelected) 1 else 0)
            result = 31 * result + imageData.hashCode()
            return result
        }

        override fun toString(): String {
            return "Pattern(colorHexString=$colorHex, selected=$isSelected, imageData=$imageData)"
        }

        /**
         * Value holder for a pattern's image. Equal names with different vector flags count as
         * distinct, since the flag decides the icon name.
         */
        class PatternData(val imageName: String, val isVectorPattern: Boolean) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PatternData) return false
                if (imageName != other.imageName) return false
                if (isVectorPattern != other.isVectorPattern) return false
                return true
            }

            override fun hashCode(): Int {
                var result = imageName.hashCode()
                result = 31 * result + (if (isVectorPattern) 1 else 0)
                return result
            }

            override fun toString(): String {
                return "PatternData(imageName=$imageName, isVectorPattern=$isVectorPattern)"
            }
        }
    }
}
