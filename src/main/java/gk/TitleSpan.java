/*
 * Makes its text bold both when measuring and when drawing, so the measured widths match the drawn
 * glyphs.
 */
package gk;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Styles a screen title: the text is drawn bold. */
public final class TitleSpan extends MetricAffectingSpan {
    public TitleSpan(Context context) {
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private static void apply(TextPaint paint) {
        // Typeface.create keeps the paint's current family and only asks for its bold style.
        paint.setTypeface(Typeface.create(paint.getTypeface(), Typeface.BOLD));
    }
}
