package sticker;

import android.graphics.Typeface;

import layer.Element;

/**
 * A text placed on the drawing.
 */
public interface TextSticker extends Element {
    Typeface setTypeface(Typeface typeface);

    String getText();

    void setTextColor(int color);

    void setBackgroundColor(int color);
}
