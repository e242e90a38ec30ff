/*
 * Binds a RelativeLayout with three plain views and two text views. Both inflate forms build
 * GwmLayouts.relativeLayout and call bind, one with no parent and one with a full parent argument.
 * bind resolves five children by id, throws for the first absent one, and otherwise returns them
 * together with the root. Several fields read views under ids with other names.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnofen.common.views.views.text.view.HighlightableTextView;
import com.evnofen.feature.gwm.GwmIds;
import com.evnofen.feature.gwm.GwmLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bodyView;

  @NonNull
  public final View footerView;

  /**
   * Filled from the view with id GwmIds.divider.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final HighlightableTextView titleText;

  private RelativeLayoutBinding(@NonNull final RelativeLayout rootView, @NonNull final View bodyView,
      @NonNull final View footerView, @NonNull final View headerView,
      @NonNull final TextView subtitleText, @NonNull final HighlightableTextView titleText) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Order checked: divider (into headerView), bodyView, footerView, headerText (into titleText),
   * hintText (into subtitleText). A layout without bodyView and hintText reports bodyView.
   */
  @NonNull
  public static RelativeLayoutBinding bind(@NonNull final View rootView) {
    // The id of the first missing child view is reported in the exception below.
    int id;
    // Breaking out of the label skips the return and reaches the single throw with the failing id.
    missingId: {
      id = GwmIds.divider;
      final View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = GwmIds.bodyView;
      final View bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = GwmIds.footerView;
      final View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = GwmIds.headerText;
      final HighlightableTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = GwmIds.hintText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all five lookups succeed.
      return new RelativeLayoutBinding((RelativeLayout) rootView, bodyView, footerView, headerView, subtitleText, titleText);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static RelativeLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    // Delegates with no parent and no attachment. The root's layout attributes take effect only
    // once some caller adds it to a parent.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static RelativeLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = layoutInflater.inflate(GwmLayouts.relativeLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
