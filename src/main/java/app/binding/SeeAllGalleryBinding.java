/*
 * Binds the see-all gallery screen, which holds a gallery list view and a navigation toolbar. The
 * one-argument inflate passes no parent and no attach, and the three-argument one inflates
 * FriendsListStyles.seeAllGallery and hands the root to bind. bind looks up the list, then the
 * toolbar, throws NullPointerException naming whichever is missing first, and otherwise builds the
 * binding around the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnofen.common.features.gallery.SeeAllGalleryListView;
import com.evnofen.common.views.views.toolbars.NavigationToolbar;

import resources.FriendsListStyles;
import resources.ResourceIds;

public final class SeeAllGalleryBinding implements ViewBinding {
  @NonNull
  public final SeeAllGalleryListView galleryList;

  @NonNull
  public final NavigationToolbar toolbar;

  /**
   * Returned by getRoot; the same view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private SeeAllGalleryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SeeAllGalleryListView galleryList, @NonNull NavigationToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.galleryList = galleryList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SeeAllGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeAllGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(FriendsListStyles.seeAllGallery, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeAllGalleryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break out of this block skips the return, so the code after it runs only for a missing
    // view.
    missingId: {
      id = ResourceIds.galleryList;
      SeeAllGalleryListView galleryList = ViewBindings.findChildViewById(rootView, id);
      if (galleryList == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // A view with this id that is not a NavigationToolbar fails at this assignment with
      // ClassCastException rather than producing null.
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SeeAllGalleryBinding((ConstraintLayout) rootView, galleryList, toolbar);
    }
    // Reached only after a break; id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
