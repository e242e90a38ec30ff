package ye;

import com.jalromex.popjam.R;

/**
 * Attribute sets read by the older custom views; index 0 of FONT_ATTRS is the font file name,
 * index 0 of USER_NAME_ATTRS the colour of the user name.
 */
public final class Styleables {
    public static final int[] FONT_ATTRS = R.styleable.JCTextView;
    public static final int[] USER_NAME_ATTRS = R.styleable.JCUserNameAndBadgeLayout;

    private Styleables() {}
}
