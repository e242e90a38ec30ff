/*
 * Wraps the event detail layout and exposes twenty-three child views as final fields, from the
 * header, card and info rows down to the footer texts and countdown. inflate builds the tree from
 * FriendsListStyles.eventDetail and always passes the root to bind. bind checks twenty-two
 * children by id in a fixed order and throws naming the first one that is absent. The remaining
 * field, contentLayout, is not looked up but taken from the root itself. Because bind is the only
 * caller of the private constructor, every field is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.views.views.buttons.IconButton;
import com.evnofen.common.views.views.text.view.JWMEventCountDownTextView;

import resources.FriendsListStyles;
import resources.ResourceIds;

public final class EventDetailBinding implements ViewBinding {
  @NonNull
  public final IconButton actionButton;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final CardView card;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View spacer;

  /**
   * Custom countdown text view; its lookup also checks the class through the generic cast in
   * findChildViewById.
   */
  @NonNull
  public final JWMEventCountDownTextView countdown;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView capacityText;

  @NonNull
  public final TextView hostText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Exposed through getRoot for the ViewBinding interface; contentLayout points to the same view.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Private, with bind as its only caller, so the argument order there must line up with this
   * parameter list.
   */
  private EventDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IconButton actionButton, @NonNull View separator,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull ShapeableImageView avatar, @NonNull CardView card,
      @NonNull ShapeableImageView coverImage, @NonNull ConstraintLayout infoLayout,
      @NonNull AppCompatImageView icon, @NonNull ShapeableImageView thumbnail,
      @NonNull TextView nameText, @NonNull AppCompatImageView statusIcon, @NonNull TextView dateText,
      @NonNull ConstraintLayout actionLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView priceText, @NonNull View spacer,
      @NonNull JWMEventCountDownTextView countdown, @NonNull TextView locationText,
      @NonNull TextView capacityText, @NonNull TextView hostText,
      @NonNull TextView descriptionText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.separator = separator;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.avatar = avatar;
    this.card = card;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.nameText = nameText;
    this.statusIcon = statusIcon;
    this.dateText = dateText;
    this.actionLayout = actionLayout;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.spacer = spacer;
    this.countdown = countdown;
    this.locationText = locationText;
    this.capacityText = capacityText;
    this.hostText = hostText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the event layout's own root, with
    // layout params generated for parent when one is given.
    View root = inflater.inflate(FriendsListStyles.eventDetail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out with id set to that view's id, and the code
    // after the block builds the exception from it.
    missingId: {
      id = ResourceIds.actionButton;
      IconButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // For example, if actionButton is found but separator is not, the break leaves id equal to
      // ResourceIds.separator, the message names separator, and none of the later lookups run.
      id = ResourceIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so it has no id check and cannot cause a break;
      // it fails only through this cast if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.eventTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.eventAvatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.card;
      // Each remaining lookup follows the same pattern: set id first, look up, and break on null
      // so the exception reports exactly this id.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ResourceIds.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ResourceIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.countdown;
      JWMEventCountDownTextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = ResourceIds.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = ResourceIds.capacityText;
      TextView capacityText = ViewBindings.findChildViewById(rootView, id);
      if (capacityText == null) {
        break missingId;
      }

      id = ResourceIds.hostText;
      TextView hostText = ViewBindings.findChildViewById(rootView, id);
      if (hostText == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Several parameters share the TextView or ConstraintLayout type, so swapping two of them
      // here would still compile but bind fields to the wrong views; the order must match the
      // constructor.
      return new EventDetailBinding((ConstraintLayout) rootView, actionButton, separator,
          headerLayout, contentLayout, titleText, avatar, card, coverImage, infoLayout, icon,
          thumbnail, nameText, statusIcon, dateText, actionLayout, footerLayout, priceText, spacer,
          countdown, locationText, capacityText, hostText, descriptionText);
    }
    // Reached only after a break; getResourceName turns the failed numeric id into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
