package picker;

import android.graphics.Typeface;

/**
 * What the creation tool's font and paint pickers report back to the screen that shows them (the
 * text drawer): the pickers call the on* names, which hand each pick to the setter that the text
 * drawer overrides.
 */
public interface PickerCallback {
    /** The font for new text (and the selected text). */
    default void setFont(String fontId, Typeface typeface) {
    }

    /** The text colour. */
    default void setTextColor(int colour) {
    }

    /** The text's background colour (the text drawer keeps it as its "text size"). */
    default void setTextSize(int backgroundColour) {
    }

    /** Back to no background colour. */
    default void resetTextSize() {
    }

    /** A font was picked and its typeface has loaded. */
    default void onFontLoaded(String fontId, Typeface typeface) {
        setFont(fontId, typeface);
    }

    /** The background picker's clear option was picked. */
    default void onClearSelected() {
        resetTextSize();
    }

    /** A colour was picked from the picker that offers the clear option: the background picker. */
    default void onColourPicked(int colour) {
        setTextSize(colour);
    }

    /** A paint was picked from the picker without the clear option: the text colour picker. */
    default void onPaintPicked(int colour) {
        setTextColor(colour);
    }
}
