/*
 * Binds the twelve required children of the group-details card layout: three RichButtons, five
 * TextViews, two ShapeableImageViews and two AppCompatImageViews. inflate inflates without
 * attaching, optionally adds the root to the parent, and passes the root to bind. bind resolves
 * the ids in a fixed order and constructs the holder only after all twelve are found. Fields are
 * set once in the private constructor, so a binding is tied to one inflated tree and must be
 * recreated for a new one.
 */
package app.groups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.views.views.buttons.RichButton;
import com.evnofen.feature.groups.GroupLayouts;
import com.evnofen.feature.groups.GroupResourceIds;

public final class GroupDetailsCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichButton primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RichButton secondaryButton;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final RichButton tertiaryButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Private so instances come only from bind, which has checked every argument for null. The
   * argument order must match the call in bind, since several parameters share a type and a swap
   * would still compile.
   */
  private GroupDetailsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichButton primaryButton, @NonNull TextView titleText,
      @NonNull RichButton secondaryButton, @NonNull AppCompatImageView badgeImage,
      @NonNull TextView nameText, @NonNull TextView descriptionText,
      @NonNull ShapeableImageView avatarImage, @NonNull ShapeableImageView bannerImage,
      @NonNull RichButton tertiaryButton, @NonNull TextView statusText, @NonNull TextView countText,
      @NonNull AppCompatImageView closeIcon) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.tertiaryButton = tertiaryButton;
    this.statusText = statusText;
    this.countText = countText;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here; pass null and false to inflate without a container.
   */
  @NonNull
  public static GroupDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params because attachToRoot is false; this
    // also makes the inflater return the card root rather than parent.
    View root = inflater.inflate(GroupLayouts.groupDetailsCard, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDetailsCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if the first eight views exist but cardTertiaryButton does not, the error
    // reports that id's resource name and no later ids are checked.
    missingId: {
      id = GroupResourceIds.cardPrimaryButton;
      // findChildViewById returns null when no descendant carries the id; the cast to RichButton
      // happens at this assignment, so a view of the wrong class throws ClassCastException here.
      RichButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = GroupResourceIds.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = GroupResourceIds.cardSecondaryButton;
      RichButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = GroupResourceIds.cardBadgeImage;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = GroupResourceIds.cardNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = GroupResourceIds.cardDescriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = GroupResourceIds.cardAvatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = GroupResourceIds.cardBannerImage;
      ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = GroupResourceIds.cardTertiaryButton;
      RichButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = GroupResourceIds.cardStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = GroupResourceIds.cardCountText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = GroupResourceIds.cardCloseIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new GroupDetailsCardBinding((ConstraintLayout) rootView, primaryButton, titleText,
          secondaryButton, badgeImage, nameText, descriptionText, avatarImage, bannerImage,
          tertiaryButton, statusText, countText, closeIcon);
    }
    // getResourceName gives the "package:type/entry" form of the id, and itself throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
