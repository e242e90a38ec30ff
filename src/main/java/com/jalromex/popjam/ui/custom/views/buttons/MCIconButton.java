/*
 * Button that, when its layout changes, moves its left and right compound drawables toward the
 * center so they sit beside the text rather than at the edges. It measures the text with the
 * button's own paint, then shifts each icon's bounds horizontally by half the unused content
 * width.
 */
package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

public class MCIconButton extends MCButton {

    public MCIconButton(Context context) {
        super(context);
    }

    public MCIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCIconButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // only re-position the compound drawable when the layout changes,
        // otherwise onLayout() might get called multiple times, reflecting the drawable
        // twice
        if (!changed) return;

        // Text width comes from the button's paint. Empty text counts as width 0.
        CharSequence text = getText();
        if (!TextUtils.isEmpty(text)) {
            getPaint().getTextBounds(text.toString(), 0, text.length(), textBounds);
        } else {
            textBounds.setEmpty();
        }

        int textLength = textBounds.width();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int contentWidth = getWidth() - (paddingLeft + paddingRight);
        Drawable[] compoundDrawables = getCompoundDrawables();

        // Index 0 is the left drawable. With content width 200, text 80, icon 24, right padding
        // offset 0 and drawable padding 8, the shift is (200 - 104) / 2 = 48, then 48 - 8 - 10 =
        // 30. offsetTo moves the icon's left edge to 30 in drawable coordinates.
        if (compoundDrawables[0] != null) {
            compoundDrawables[0].copyBounds(iconBounds);
            int iconLength = iconBounds.width();
            int hShift = (contentWidth - (textLength + iconLength) + getRightPaddingOffset()) / 2;
            hShift -= getCompoundDrawablePadding();
            hShift -= 10;
            iconBounds.offsetTo(hShift, iconBounds.top);
            compoundDrawables[0].setBounds(iconBounds);
        }

        // Index 2 is the right drawable. Using the same numbers, (104 - 200) / 2 = -48, plus 8
        // gives -40, which moves the icon left toward the text.
        if (compoundDrawables[2] != null) {
            compoundDrawables[2].copyBounds(iconBounds);
            int iconLength = iconBounds.width();
            int hShift = (textLength + iconLength - contentWidth + getLeftPaddingOffset()) / 2;
            hShift += getCompoundDrawablePadding();
            iconBounds.offsetTo(hShift, iconBounds.top);
            compoundDrawables[2].setBounds(iconBounds);
        }
    }

    /**
     * Reused on every layout so onLayout does not allocate new rectangles.
     */
    private final Rect textBounds = new Rect();
    private final Rect iconBounds = new Rect();
}
