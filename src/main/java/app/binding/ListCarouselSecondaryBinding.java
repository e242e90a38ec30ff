/*
 * Binds a second layout whose root is a ListCarouselView, with the carousel field pointing back at
 * that same root; it mirrors the primary carousel binding but inflates a different layout
 * resource. No children are looked up, so bind can fail only on a null root or on a root of the
 * wrong type.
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

public final class ListCarouselSecondaryBinding implements ViewBinding {
  @NonNull
  private final ListCarouselView rootView;

  @NonNull
  public final ListCarouselView carousel;

  private ListCarouselSecondaryBinding(@NonNull ListCarouselView rootView,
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
  public static ListCarouselSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(FriendsListStyles.listCarouselSecondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCarouselSecondaryBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListCarouselView carousel = (ListCarouselView) rootView;

    return new ListCarouselSecondaryBinding((ListCarouselView) rootView, carousel);
  }
}
