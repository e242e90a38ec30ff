/*
 * Maps each name that the notice and navigation bindings use to the view id of the same name in
 * the app's R class. The bindings find their child views through these fields instead of through R
 * directly.
 */
package app.ui.resources;

import com.jalromex.popjam.R;

/**
 * View ids looked up by the guardian notice and navigation view bindings, by the names the bindings use.
 */
public final class Id {
    /**
     * Every field copies the R.id entry with exactly its own name, so renaming an id in a layout
     * means renaming its line here as well.
     */
    public static final int animation = R.id.animation;
    public static final int appIcon = R.id.appIcon;
    public static final int badge = R.id.badge;
    public static final int bottomLine = R.id.bottomLine;
    public static final int description = R.id.description;
    public static final int divider = R.id.divider;
    public static final int emailInput = R.id.emailInput;
    public static final int endGuideline = R.id.endGuideline;
    public static final int footer = R.id.footer;
    public static final int formTitle = R.id.formTitle;
    public static final int formDivider = R.id.formDivider;
    public static final int hint = R.id.hint;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int itemTitle = R.id.itemTitle;
    public static final int label = R.id.label;
    public static final int message = R.id.message;
    /**
     * noticeHeader here is a view id, while Layout2.noticeHeader is a layout, so which class is
     * read decides the resource type.
     */
    public static final int noticeHeader = R.id.noticeHeader;
    public static final int notification = R.id.notification;
    public static final int primaryButton = R.id.primaryButton;
    public static final int secondaryButton = R.id.secondaryButton;
    /**
     * startGuideline and endGuideline are separate ids, like topLine and bottomLine.
     */
    public static final int startGuideline = R.id.startGuideline;
    public static final int subtitle = R.id.subtitle;
    public static final int tertiaryButton = R.id.tertiaryButton;
    public static final int title = R.id.title;
    public static final int topLine = R.id.topLine;
}
