/*
 * Binds the search_bar layout, a ConstraintLayout root with a clearable edit text, a mask view, an
 * alert badge and a search icon. inflate builds the tree and hands its root to bind, which
 * resolves the four children by ID. It either returns a complete holder or throws, naming the
 * first child it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.evnofen.common.features.navigation.AlertBadgeView;
import com.evnofen.common.views.views.masking.MaskView;
import com.evnofen.common.views.views.text.edit.ClearHighlightableEditText;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names here differ from the IDs: searchInputBox comes from search_input, searchMaskView
   * from mask_view and searchNavAlertCountBadge from badge_view.
   */
  @NonNull
  public final ClearHighlightableEditText searchInputBox;

  @NonNull
  public final MaskView searchMaskView;

  @NonNull
  public final AlertBadgeView searchNavAlertCountBadge;

  @NonNull
  public final AppCompatImageView iconView;

  private SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearHighlightableEditText searchInput, @NonNull MaskView maskView,
      @NonNull AlertBadgeView badgeView, @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
    this.searchInputBox = searchInput;
    this.searchMaskView = maskView;
    this.searchNavAlertCountBadge = badgeView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, comes back because attaching is off; addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so the throw below reports the one that failed;
    // lookups stop at the first absent view.
    missingId: {
      id = R.id.search_input;
      ClearHighlightableEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.mask_view;
      MaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.badge_view;
      AlertBadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new SearchBarBinding((ConstraintLayout) rootView, searchInput, maskView, badgeView,
          iconView);
    }
    // getResourceName yields the full package:id/name string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
