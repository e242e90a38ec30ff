/*
 * Binds the views of an editable list screen: a search input, a list, empty and loading views,
 * status and footer text, an avatar and two buttons. inflate builds GwmLayouts.editListLayout,
 * attaches it on request and passes the root to bind. bind resolves nine children by id in a fixed
 * order and either throws for the first absent one or returns an instance holding them all. The
 * fields are public and final, so callers read them directly after binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnofen.common.views.views.buttons.IconButton;
import com.evnofen.common.views.views.text.edit.HighlightableEditText;
import com.evnofen.feature.gwm.GwmIds;
import com.evnofen.feature.gwm.GwmLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final HighlightableEditText searchInput;

  /**
   * Looked up under GwmIds.statusText rather than an id that matches the field name. Changing
   * which view carries that id in the layout changes which view lands here.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final IconButton actionButton;

  /**
   * Private, and bind is the only caller. The parameter order here differs from the lookup order
   * in bind, so arguments match by position.
   */
  private EditListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ShapeableImageView avatarImage, @NonNull final AppCompatButton confirmButton,
      @NonNull final View emptyView, @NonNull final TextView footerText,
      @NonNull final LottieAnimationView loadingAnimation,
      @NonNull final HighlightableEditText searchInput, @NonNull final TextView messageText,
      @NonNull final RecyclerView listView, @NonNull final IconButton actionButton) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.confirmButton = confirmButton;
    this.emptyView = emptyView;
    this.footerText = footerText;
    this.loadingAnimation = loadingAnimation;
    this.searchInput = searchInput;
    this.messageText = messageText;
    this.listView = listView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checked order: search input, empty view, loading animation, status text, list, avatar, action
   * button, footer, confirm button. If searchInput is present but emptyView and footerText are
   * both missing, the exception names emptyView.
   */
  @NonNull
  public static EditListBinding bind(@NonNull final View rootView) {
    // The id of the first missing child view is reported in the exception below.
    int id;
    // Breaking out of the label skips the return and lands on the shared throw, carrying the last
    // assigned id.
    missingId: {
      id = GwmIds.searchInput;
      final HighlightableEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = GwmIds.emptyView;
      final View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = GwmIds.loadingAnimation;
      final LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = GwmIds.statusText;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = GwmIds.listView;
      final RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = GwmIds.avatarImage;
      final ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = GwmIds.actionButton;
      final IconButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = GwmIds.footerText;
      final TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = GwmIds.confirmButton;
      final AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new EditListBinding((ConstraintLayout) rootView, avatarImage, confirmButton, emptyView, footerText, loadingAnimation, searchInput, messageText, listView, actionButton);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static EditListBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent without attaching still gives the root the parent's layout params.
    // addView below attaches only when asked, and it needs a non-null parent.
    final View root = layoutInflater.inflate(GwmLayouts.editListLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
