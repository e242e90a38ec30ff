/*
 * Gathers the generic view ids of the event screens into one Java holder, read as GwmIds.name from
 * Kotlin and Java. The fields are sorted by name, not by layout. Ids such as title_text or
 * primary_button are broad, and an id used in several layouts finds its view in whichever one is
 * inflated.
 */
package com.evnofen.feature.gwm;

import com.jalromex.popjam.R;

/**
 * Names the app's resources (R) that this package's views and bindings use.
 */
public final class GwmIds {
    /**
     * The private constructor keeps the class from being instantiated; it only carries constants.
     */
    private GwmIds() {}

    public static final int actionButton = R.id.action_button;
    public static final int animationView = R.id.animation_view;
    public static final int avatarImage = R.id.avatar_image;
    public static final int badgeText = R.id.badge_text;
    public static final int bodyView = R.id.body_view;
    public static final int captionText = R.id.caption_text;
    /**
     * closeButton is the same R.id.close_button as ViewIds.closeButton in the initial package.
     */
    public static final int closeButton = R.id.close_button;
    public static final int confirmButton = R.id.confirm_button;
    public static final int contentLayout = R.id.content_layout;
    public static final int contentView = R.id.content_view;
    public static final int countdownText = R.id.countdown_text;
    public static final int detailText = R.id.detail_text;
    public static final int divider = R.id.divider;
    public static final int emptyView = R.id.empty_view;
    public static final int footerText = R.id.footer_text;
    public static final int footerView = R.id.footer_view;
    public static final int headerText = R.id.header_text;
    public static final int headlineText = R.id.headline_text;
    public static final int hintText = R.id.hint_text;
    public static final int iconImage = R.id.icon_image;
    public static final int imageTextPair = R.id.image_text_pair;
    /**
     * imageView is R.id.image_view, a different id from IdRes.imageView (R.id.imageView in the
     * player package), so the two are not interchangeable.
     */
    public static final int imageView = R.id.image_view;
    public static final int innerLayout = R.id.inner_layout;
    public static final int labelText = R.id.label_text;
    public static final int leftIcon = R.id.left_icon;
    public static final int leftLabel = R.id.left_label;
    public static final int listView = R.id.list_view;
    public static final int loadingAnimation = R.id.loading_animation;
    public static final int messageText = R.id.message_text;
    public static final int nameText = R.id.name_text;
    /**
     * primaryButton and secondaryButton hold the same values as ProfileIds' fields of the same
     * names.
     */
    public static final int primaryButton = R.id.primary_button;
    public static final int rightIcon = R.id.right_icon;
    public static final int rightLabel = R.id.right_label;
    public static final int searchInput = R.id.search_input;
    public static final int secondaryButton = R.id.secondary_button;
    public static final int separatorView = R.id.separator_view;
    public static final int statusText = R.id.status_text;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int textView = R.id.text_view;
    public static final int thumbnailImage = R.id.thumbnail_image;
    public static final int titleText = R.id.title_text;
}
