/*
 * View ids under names equal to their R.id names, which are already camel case, so nothing is
 * renamed. The ids are plain ints that only say which view to find, and the same id can appear in
 * several layouts.
 */
package app.settings.res;

import com.jalromex.popjam.R;

/**
 * View ids looked up by the settings view bindings, by the names the bindings use.
 */
public final class ViewIds {
    /**
     * These are static final ints set from constant R.id fields, so their values are inlined into
     * the classes that read them.
     */
    public static final int actionButton = R.id.actionButton;
    public static final int bottomGuideline = R.id.bottomGuideline;
    public static final int daldeLioPanel = R.id.daldeLioPanel;
    public static final int darkModePanel = R.id.darkModePanel;
    public static final int darkThemePanel = R.id.darkThemePanel;
    public static final int divider = R.id.divider;
    public static final int footerText = R.id.footerText;
    public static final int guideline = R.id.guideline;
    public static final int headerText = R.id.headerText;
    public static final int highlightedText = R.id.highlightedText;
    /**
     * imageButton here is a view id, while LayoutIds.imageButton in the same package is a layout
     * id. The two share a name but not a resource type, so neither can stand in for the other.
     */
    public static final int imageButton = R.id.imageButton;
    public static final int imageDivider = R.id.imageDivider;
    public static final int imagePanel = R.id.imagePanel;
    public static final int imageView = R.id.imageView;
    public static final int label = R.id.label;
    public static final int lightThemePanel = R.id.lightThemePanel;
    public static final int linkPanel = R.id.linkPanel;
    public static final int notificationsPanel = R.id.notificationsPanel;
    public static final int parentalControlsPanel = R.id.parentalControlsPanel;
    public static final int privacyText = R.id.privacyText;
    public static final int recyclerView = R.id.recyclerView;
    public static final int richText = R.id.richText;
    public static final int secondButton = R.id.secondButton;
    public static final int secondDivider = R.id.secondDivider;
    public static final int switchControl = R.id.switchControl;
    public static final int termsText = R.id.termsText;
    public static final int textLabel = R.id.textLabel;
    public static final int themeDivider = R.id.themeDivider;
    public static final int themeSelectorPanel = R.id.themeSelectorPanel;
    public static final int thirdDivider = R.id.thirdDivider;
    /**
     * toggle and switchControl are separate ids. A lookup with one does not find a view tagged
     * with the other.
     */
    public static final int toggle = R.id.toggle;
    public static final int toolbar = R.id.toolbar;
    public static final int topGuideline = R.id.topGuideline;
    public static final int updateAccountDetailsPanel = R.id.updateAccountDetailsPanel;
    public static final int updateBioPanel = R.id.updateBioPanel;
    public static final int updateEmailView = R.id.updateEmailView;
}
