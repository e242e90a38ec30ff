package resources;

import com.jalromex.popjam.R;

/**
 * View ids looked up by the settings view bindings, by the names the bindings use.
 */
public final class ViewIds {
    public static final int controlsCenterButton = R.id.controlsCenterButton;
    public static final int controlsFooterDivider = R.id.controlsFooterDivider;
    public static final int controlsLeftButton = R.id.controlsLeftButton;
    public static final int controlsRightButton = R.id.controlsRightButton;
    public static final int controlsSeparator = R.id.controlsSeparator;
    public static final int darkModeLabel = R.id.darkModeLabel;
    public static final int darkModeSwitch = R.id.darkModeSwitch;
    public static final int imageButtonIcon = R.id.imageButtonIcon;
    public static final int imageButtonImage = R.id.imageButtonImage;
    public static final int loginActionButton = R.id.loginActionButton;
    public static final int loginAnimation = R.id.loginAnimation;
    public static final int loginDivider = R.id.loginDivider;
    public static final int loginHighlightText = R.id.loginHighlightText;
    public static final int loginInputField = R.id.loginInputField;
    public static final int loginTitleText = R.id.loginTitleText;
    public static final int mediaDivider = R.id.mediaDivider;
    public static final int mediaPrimaryButton = R.id.mediaPrimaryButton;
    public static final int mediaPrimaryImage = R.id.mediaPrimaryImage;
    public static final int mediaSecondaryButton = R.id.mediaSecondaryButton;
    public static final int mediaSecondaryImage = R.id.mediaSecondaryImage;
    public static final int notificationsDescription = R.id.notificationsDescription;
    public static final int notificationsProgressBar = R.id.notificationsProgressBar;
    public static final int notificationsSwitcher = R.id.notificationsSwitcher;
    public static final int notificationsToggle = R.id.notificationsToggle;
    public static final int singleButtonIcon = R.id.singleButtonIcon;
    public static final int textContentActionButton = R.id.textContentActionButton;
    public static final int textContentBody = R.id.textContentBody;
    public static final int textContentHighlightedText = R.id.textContentHighlightedText;
    public static final int textContentSubtitle = R.id.textContentSubtitle;
    public static final int toolbarFifthButton = R.id.toolbarFifthButton;
    public static final int toolbarFirstButton = R.id.toolbarFirstButton;
    public static final int toolbarFourthButton = R.id.toolbarFourthButton;
    public static final int toolbarSecondButton = R.id.toolbarSecondButton;
    public static final int toolbarThirdButton = R.id.toolbarThirdButton;
}
