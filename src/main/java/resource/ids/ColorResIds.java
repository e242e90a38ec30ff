/*
 * Holds two fixed int constants, assigned once in a static initializer.
 */
package resource.ids;

public final class ColorResIds {

    public static final int primaryColor;
    public static final int accentColor;

    static {
        primaryColor = 2131099670;
        accentColor = 2131099745;
    }
}
