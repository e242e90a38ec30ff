package ye;

import com.jalromex.popjam.R;

/** Attribute sets read by the older custom views; index 0 of FONT_ATTRS is the font file name. */
public final class Styleables {
    public static final int[] FONT_ATTRS = R.styleable.JCTextView;

    private Styleables() {}
}
