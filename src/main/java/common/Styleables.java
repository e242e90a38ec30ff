/*
 * TextInputView is the attribute array passed when obtaining styled attributes, and the three int
 * constants are indexes into it, so all four must come from the same R.styleable.
 */
package common;

import com.jalromex.popjam.R;

/** Styleable attributes of the shared text input view. */
public final class Styleables {
    public static final int[] TextInputView = R.styleable.TextInputView;
    public static final int TextInputView_title = R.styleable.TextInputView_title;
    public static final int TextInputView_hint = R.styleable.TextInputView_hint;
    public static final int TextInputView_description = R.styleable.TextInputView_description;

    private Styleables() {}
}
