package picker;

import android.graphics.Typeface;

/**
 * What the creation tool's font and paint pickers report back to the screen that shows them.
 */
public interface PickerCallback {
    /** A font was picked and its typeface has loaded. */
    void onFontLoaded(String fontId, Typeface typeface);

    /** The paint picker's clear option was picked. */
    void onClearSelected();

    /** A colour was picked from a picker that offers the clear option. */
    void onColourPicked(int colour);

    /** A paint was picked from a picker without the clear option. */
    void onPaintPicked(int colour);
}
