/*
 * Binds the settings screen layout, whose root is a ScrollView, to typed fields for its panels,
 * texts, buttons, guidelines and dividers. inflate builds the tree and hands it to bind, which
 * fetches each child by ID in a fixed order. bind stops at the first missing child and throws a
 * NullPointerException with that ID's resource name. Only a complete set produces a binding, so
 * once a binding exists every public field holds a non-null view.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.evnofen.common.views.views.text.view.HighlightableTextView;
import com.evnofen.common.views.views.text.view.RichTextView;
import com.evnofen.feature.settings.settings.subviews.SettingsDarkModePanel;
import com.evnofen.feature.settings.settings.subviews.SettingsDaldeLioPanel;
import com.evnofen.feature.settings.settings.subviews.SettingsImagePanel;
import com.evnofen.feature.settings.settings.subviews.SettingsLinkPanel;
import com.evnofen.feature.settings.settings.subviews.SettingsNotificationsPanel;
import com.evnofen.feature.settings.settings.subviews.SettingsParentalControlsPanel;
import com.evnofen.feature.settings.settings.subviews.SettingsThemeSelectorPanel;
import com.evnofen.feature.settings.settings.subviews.SettingsUpdateAccountDetailsPanel;
import com.evnofen.feature.settings.settings.subviews.SettingsUpdateBioPanel;

import app.settings.res.LayoutIds;
import app.settings.res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsScreenBinding implements ViewBinding {

    /**
     * Same object as scrollView; getRoot returns it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final SettingsThemeSelectorPanel themeSelectorPanel;

    /**
     * headerText and footerText are both plain TextView and differ only by ID.
     */
    @NonNull
    public final TextView headerText;

    @NonNull
    public final SettingsDarkModePanel darkModePanel;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final SettingsDaldeLioPanel daldeLioPanel;

    @NonNull
    public final SettingsImagePanel imagePanel;

    @NonNull
    public final SettingsParentalControlsPanel parentalControlsPanel;

    /**
     * topGuideline and bottomGuideline share one type and differ only by ID.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final HighlightableTextView highlightedText;

    @NonNull
    public final SettingsLinkPanel linkPanel;

    @NonNull
    public final SettingsNotificationsPanel notificationsPanel;

    @NonNull
    public final SettingsUpdateBioPanel updateBioPanel;

    /**
     * Three plain View dividers, this one plus secondDivider and thirdDivider, each come from
     * their own ID.
     */
    @NonNull
    public final View divider;

    /**
     * Not found by ID: bind fills it with the root cast to ScrollView.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final SettingsUpdateAccountDetailsPanel updateAccountDetailsPanel;

    /**
     * termsText and privacyText are both RichTextView, so a swapped ID would bind without error.
     */
    @NonNull
    public final RichTextView termsText;

    @NonNull
    public final RichTextView privacyText;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View thirdDivider;

    /**
     * Private: instances come only from bind, which passes every view after checking it.
     */
    private SettingsScreenBinding(@NonNull
            ScrollView rootView,
            @NonNull SettingsThemeSelectorPanel themeSelectorPanel,
            @NonNull TextView headerText,
            @NonNull SettingsDarkModePanel darkModePanel,
            @NonNull Button actionButton,
            @NonNull SettingsDaldeLioPanel daldeLioPanel,
            @NonNull SettingsImagePanel imagePanel,
            @NonNull SettingsParentalControlsPanel parentalControlsPanel,
            @NonNull Guideline topGuideline,
            @NonNull HighlightableTextView highlightedText,
            @NonNull SettingsLinkPanel linkPanel,
            @NonNull SettingsNotificationsPanel notificationsPanel,
            @NonNull SettingsUpdateBioPanel updateBioPanel,
            @NonNull View divider,
            @NonNull ScrollView scrollView,
            @NonNull Button secondButton,
            @NonNull Guideline bottomGuideline,
            @NonNull SettingsUpdateAccountDetailsPanel updateAccountDetailsPanel,
            @NonNull RichTextView termsText,
            @NonNull RichTextView privacyText,
            @NonNull View secondDivider,
            @NonNull TextView footerText,
            @NonNull View thirdDivider) {
        // Plain assignments; no view is checked again, since bind already did.
        this.rootView = rootView;
        this.themeSelectorPanel = themeSelectorPanel;
        this.headerText = headerText;
        this.darkModePanel = darkModePanel;
        this.actionButton = actionButton;
        this.daldeLioPanel = daldeLioPanel;
        this.imagePanel = imagePanel;
        this.parentalControlsPanel = parentalControlsPanel;
        this.topGuideline = topGuideline;
        this.highlightedText = highlightedText;
        this.linkPanel = linkPanel;
        this.notificationsPanel = notificationsPanel;
        this.updateBioPanel = updateBioPanel;
        this.divider = divider;
        this.scrollView = scrollView;
        this.secondButton = secondButton;
        this.bottomGuideline = bottomGuideline;
        this.updateAccountDetailsPanel = updateAccountDetailsPanel;
        this.termsText = termsText;
        this.privacyText = privacyText;
        this.secondDivider = secondDivider;
        this.footerText = footerText;
        this.thirdDivider = thirdDivider;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Narrows the ViewBinding return type to ScrollView, so callers get scrolling methods
        // without a cast.
        return rootView;
    }

    @NonNull
    public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so the parent only lends layout params. addView then
        // attaches it when asked, and a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.settingsScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does all the checking, so inflate shares its failure modes.
        return bind(root);
    }

    @NonNull
    public static SettingsScreenBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the error code after it can still read the
        // ID of the failed lookup.
        int id;
        missingId:
        {
            // Lookups run in field order; when several views are missing, only the first in this
            // order is reported.
            id = ViewIds.themeSelectorPanel;
            // findChildViewById is generic; a view with this ID but another type throws
            // ClassCastException on assignment instead of returning null.
            SettingsThemeSelectorPanel themeSelectorPanel = ViewBindings.findChildViewById(rootView, id);
            if (themeSelectorPanel == null) {
                break missingId;
            }
            id = ViewIds.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = ViewIds.darkModePanel;
            SettingsDarkModePanel darkModePanel = ViewBindings.findChildViewById(rootView, id);
            if (darkModePanel == null) {
                break missingId;
            }
            id = ViewIds.actionButton;
            // actionButton and secondButton are both Button and are told apart only by ID.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = ViewIds.daldeLioPanel;
            // A miss here means the first five views were found, and the error names
            // ViewIds.daldeLioPanel.
            SettingsDaldeLioPanel daldeLioPanel = ViewBindings.findChildViewById(rootView, id);
            if (daldeLioPanel == null) {
                break missingId;
            }
            id = ViewIds.imagePanel;
            SettingsImagePanel imagePanel = ViewBindings.findChildViewById(rootView, id);
            if (imagePanel == null) {
                break missingId;
            }
            id = ViewIds.parentalControlsPanel;
            SettingsParentalControlsPanel parentalControlsPanel = ViewBindings.findChildViewById(rootView, id);
            if (parentalControlsPanel == null) {
                break missingId;
            }
            id = ViewIds.topGuideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }
            id = ViewIds.highlightedText;
            HighlightableTextView highlightedText = ViewBindings.findChildViewById(rootView, id);
            if (highlightedText == null) {
                break missingId;
            }
            id = ViewIds.linkPanel;
            SettingsLinkPanel linkPanel = ViewBindings.findChildViewById(rootView, id);
            if (linkPanel == null) {
                break missingId;
            }
            id = ViewIds.notificationsPanel;
            SettingsNotificationsPanel notificationsPanel = ViewBindings.findChildViewById(rootView, id);
            if (notificationsPanel == null) {
                break missingId;
            }
            id = ViewIds.updateBioPanel;
            // Each remaining lookup repeats the pattern: set id, fetch, break on null.
            SettingsUpdateBioPanel updateBioPanel = ViewBindings.findChildViewById(rootView, id);
            if (updateBioPanel == null) {
                break missingId;
            }
            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The root is cast here, after thirteen lookups have passed and before the remaining
            // eight; a root that is not a ScrollView throws ClassCastException at this point.
            ScrollView scrollView = (ScrollView) rootView;
            // The cast above sets no id, so a miss from here on still reports the ID of its own
            // lookup.
            id = ViewIds.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = ViewIds.bottomGuideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }
            id = ViewIds.updateAccountDetailsPanel;
            SettingsUpdateAccountDetailsPanel updateAccountDetailsPanel = ViewBindings.findChildViewById(rootView, id);
            if (updateAccountDetailsPanel == null) {
                break missingId;
            }
            id = ViewIds.termsText;
            // Example: if only termsText and footerText were absent, the error would name
            // ViewIds.termsText, since it is tried first.
            RichTextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }
            id = ViewIds.privacyText;
            RichTextView privacyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyText == null) {
                break missingId;
            }
            id = ViewIds.secondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }
            id = ViewIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = ViewIds.thirdDivider;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            // Last lookup; past this point no ID can be missing.
            if (thirdDivider == null) {
                break missingId;
            }
            // Reached only when all twenty-one child lookups returned views; the same root goes in
            // twice, as rootView and as scrollView.
            return new SettingsScreenBinding((ScrollView) rootView, themeSelectorPanel,
                    headerText, darkModePanel, actionButton, daldeLioPanel, imagePanel,
                    parentalControlsPanel, topGuideline, highlightedText, linkPanel,
                    notificationsPanel, updateBioPanel, divider, scrollView, secondButton,
                    bottomGuideline, updateAccountDetailsPanel, termsText, privacyText,
                    secondDivider, footerText, thirdDivider);
        }
        // getResourceName maps the stored int ID to its resource name for the message; an ID
        // unknown to the resources would throw Resources.NotFoundException instead.
        String missingId =
                rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, which keeps its @NonNull return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
