/*
 * Binds a layout whose root is a SquareCarouselView, exposing it both through getRoot and as the
 * carousel field. There are no child lookups, so bind only null-checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnofen.common.features.gallery.SquareCarouselView;

import fl.FriendsListStyles;
import androidx.viewbinding.ViewBinding;

public final class SquareCarouselBinding implements ViewBinding {
  @NonNull
  private final SquareCarouselView rootView;

  /**
   * Holds the same instance as rootView.
   */
  @NonNull
  public final SquareCarouselView carousel;

  private SquareCarouselBinding(@NonNull SquareCarouselView rootView,
      @NonNull SquareCarouselView carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public SquareCarouselView getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(FriendsListStyles.squareCarousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareCarouselBinding bind(@NonNull View rootView) {
    // Explicit null check backs the @NonNull annotation, throwing with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    SquareCarouselView carousel = (SquareCarouselView) rootView;

    return new SquareCarouselBinding((SquareCarouselView) rootView, carousel);
  }
}
