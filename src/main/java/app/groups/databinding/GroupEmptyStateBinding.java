/*
 * Binds the ten required children of the group empty-state layout: a LottieAnimationView, an
 * AsyncImageView, four TextViews, three AppCompatImageViews and an AppCompatButton. Both inflate
 * overloads end in bind, which checks ids in declaration order and stops at the first one absent
 * from the tree. The resulting holder is immutable, and all of its fields reference views inside
 * the single root returned by getRoot.
 */
package app.groups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evnofen.common.views.views.image.AsyncImageView;
import com.evnofen.feature.groups.GroupLayouts;
import com.evnofen.feature.groups.GroupResourceIds;

public final class GroupEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final AsyncImageView imageView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Private, with bind as the only caller; bind passes views in the same order as these
   * parameters. That order matters for the three AppCompatImageView and four TextView slots, where
   * a mix-up would still compile.
   */
  private GroupEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView bodyText,
      @NonNull AsyncImageView imageView, @NonNull TextView captionText,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatButton actionButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.imageView = imageView;
    this.captionText = captionText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root; parent only
    // contributes layout params.
    View root = inflater.inflate(GroupLayouts.groupEmptyState, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupEmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = GroupResourceIds.emptyStateAnimation;
      // findChildViewById returns null when nothing under rootView carries this id. The value is
      // cast to LottieAnimationView at assignment, so a view of another class throws
      // ClassCastException rather than the missing-view error.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = GroupResourceIds.emptyStateTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = GroupResourceIds.emptyStateSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = GroupResourceIds.emptyStateBody;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = GroupResourceIds.emptyStateImage;
      AsyncImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = GroupResourceIds.emptyStateCaption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = GroupResourceIds.emptyStateIconOne;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = GroupResourceIds.emptyStateIconTwo;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = GroupResourceIds.emptyStateIconThree;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      // This id is shared with InitialJoinGroupsBinding, where the view under it is bound as a
      // RichButton; here it must be an AppCompatButton, or the assignment throws
      // ClassCastException.
      id = GroupResourceIds.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the cast requires the root to be a
      // ConstraintLayout.
      return new GroupEmptyStateBinding((ConstraintLayout) rootView, animationView, titleText,
          subtitleText, bodyText, imageView, captionText, iconOne, iconTwo, iconThree,
          actionButton);
    }
    // id is the one that triggered the break, so the message names exactly the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
