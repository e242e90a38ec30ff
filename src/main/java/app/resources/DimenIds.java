/*
 * Holds eight int constants for dimension resources. Four are fixed integer literals and four take
 * the value of R.dimen fields, so they can be referenced from one place.
 */
package app.resources;

public final class DimenIds {
    public static final int firstId = 2131165199;
    public static final int secondId = 2131165265;
    public static final int thirdId = 2131165271;
    public static final int fourthId = 2131165320;
    public static final int accessoryImageWidth = R.dimen.accessory_image_width;
    public static final int borderOffset = R.dimen.border_offset;
    public static final int defaultTitleMaxWidth = R.dimen.default_title_max_width;
    public static final int horizontalPadding = R.dimen.horizontal_padding;
}
