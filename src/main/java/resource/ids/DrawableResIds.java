/*
 * Holds four fixed int constants, assigned once in a static initializer, for other code to
 * reference by name.
 */
package resource.ids;

public final class DrawableResIds {

    public static final int iconDrawable;
    public static final int backgroundDrawable;
    public static final int closeDrawable;
    public static final int shadowDrawable;

    static {
        iconDrawable = 2131230839;
        backgroundDrawable = 2131230850;
        closeDrawable = 2131231396;
        shadowDrawable = 2131231611;
    }
}
