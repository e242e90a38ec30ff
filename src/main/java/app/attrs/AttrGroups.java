package app.attrs;

import com.jalromex.popjam.R;

/** Attribute sets that the app's text views read; index 0 of each is the font file name. */
public final class AttrGroups {
    public static final int[] JC_TEXT_VIEW = R.styleable.JCTextView;
    public static final int[] customFont = R.styleable.JCTextView;

    private AttrGroups() {}
}
