/*
 * Binds a layout whose root is itself the carousel, so there are no child lookups and no
 * missing-id path. bind checks only for null and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnofen.common.features.gallery.ListCarouselView;

import fl.FriendsListStyles;
import androidx.viewbinding.ViewBinding;

public final class ListCarouselBinding implements ViewBinding {
  @NonNull
  private final ListCarouselView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ListCarouselView carousel;

  private ListCarouselBinding(@NonNull ListCarouselView rootView,
      @NonNull ListCarouselView carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public ListCarouselView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(FriendsListStyles.listCarousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCarouselBinding bind(@NonNull View rootView) {
    // Guards the @NonNull contract at run time, failing with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ListCarouselView.
    ListCarouselView carousel = (ListCarouselView) rootView;

    return new ListCarouselBinding((ListCarouselView) rootView, carousel);
  }
}
