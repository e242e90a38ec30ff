/*
 * Binds the banner_carousel layout, whose root view is itself the BannerCarouselView, so getRoot
 * and the banner field return the same object. inflate creates the view and passes it to bind,
 * which only checks for null and casts, with no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.evnofen.common.features.gallery.BannerCarouselView;

public final class BannerCarouselBinding implements ViewBinding {
  @NonNull
  private final BannerCarouselView rootView;

  @NonNull
  public final BannerCarouselView banner;

  private BannerCarouselBinding(@NonNull BannerCarouselView rootView,
      @NonNull BannerCarouselView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public BannerCarouselView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root instead of parent, while parent still
    // supplies layout params; addView then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCarouselBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException with the message rootView, before any cast
    // is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BannerCarouselView banner = (BannerCarouselView) rootView;

    return new BannerCarouselBinding((BannerCarouselView) rootView, banner);
  }
}
