/*
 * Binds a RelativeLayout holding two RichButton controls, two highlightable text views, two plain
 * text views and a divider. Either inflate overload builds GwmLayouts.relativeButtonsLayout and
 * passes the root to bind; the one-argument form delegates with no parent and no attachment. bind
 * finds the seven children in a fixed order and throws a NullPointerException naming the first
 * absent one. Otherwise it builds an instance whose getRoot returns the RelativeLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnofen.common.views.views.buttons.RichButton;
import com.evnofen.common.views.views.text.view.HighlightableTextView;
import com.evnofen.feature.gwm.GwmIds;
import com.evnofen.feature.gwm.GwmLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HighlightableTextView detailText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RichButton primaryButton;

  @NonNull
  public final HighlightableTextView messageText;

  @NonNull
  public final RichButton secondaryButton;

  /**
   * Private. bind passes the views in a different order from the one it looked them up in, so they
   * match by parameter position, not by lookup order.
   */
  private RelativeButtonsBinding(@NonNull final RelativeLayout rootView,
      @NonNull final HighlightableTextView detailText, @NonNull final View divider,
      @NonNull final TextView hintText, @NonNull final TextView labelText,
      @NonNull final RichButton primaryButton, @NonNull final HighlightableTextView messageText,
      @NonNull final RichButton secondaryButton) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.divider = divider;
    this.hintText = hintText;
    this.labelText = labelText;
    this.primaryButton = primaryButton;
    this.messageText = messageText;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is primary button, secondary button, message, divider, detail, label, hint. A
   * layout missing both the secondary button and the divider reports only secondaryButton.
   */
  @NonNull
  public static RelativeButtonsBinding bind(@NonNull final View rootView) {
    // The id of the first missing child view is reported in the exception below.
    int id;
    // A null at any step breaks to the shared throw; the return inside runs only when all seven
    // views were found.
    missingId: {
      id = GwmIds.primaryButton;
      final RichButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = GwmIds.secondaryButton;
      final RichButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = GwmIds.messageText;
      final HighlightableTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = GwmIds.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = GwmIds.detailText;
      final HighlightableTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = GwmIds.labelText;
      final TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = GwmIds.hintText;
      final TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, so a root of another type raises
      // ClassCastException after a successful lookup pass.
      return new RelativeButtonsBinding((RelativeLayout) rootView, detailText, divider, hintText,
          labelText, primaryButton, messageText, secondaryButton);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static RelativeButtonsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    // With a null parent the inflater has no parent type to build layout params from, so the root
    // gets none from inflation.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static RelativeButtonsBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or the addView call throws.
    final View root = layoutInflater.inflate(GwmLayouts.relativeButtonsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
