/*
 * Binds the sunset layout, a LinearLayout root with a carousel view and a highlightable text view.
 * inflate builds the layout, adds it to a parent when asked and calls bind. bind finds the
 * carousel and then the text view by id, and throws with the name of the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evnofen.common.views.views.text.view.HighlightableTextView;
import com.evnofen.feature.initial.InitialCarouselView;
import com.jalromex.popjam.R;

/**
 * View binding of R.layout.sunset: the sunset screen, a carousel of pages and a link text.
 */
public final class SunsetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InitialCarouselView carousel;

  @NonNull
  public final HighlightableTextView tvSunsetUrl;

  private SunsetBinding(@NonNull LinearLayout rootView, @NonNull InitialCarouselView carousel, @NonNull HighlightableTextView tvSunsetUrl) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.tvSunsetUrl = tvSunsetUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SunsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SunsetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView attaches the root, so it is never added
    // twice.
    View root = inflater.inflate(R.layout.sunset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SunsetBinding bind(@NonNull View rootView) {
    // The ids are looked up one by one; the first one missing is named in the exception.
    int id;
    // The carousel is checked first, so a layout missing both views reports carousel.
    missingId: {
      id = R.id.carousel;
      InitialCarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.tv_sunset_url;
      HighlightableTextView tvSunsetUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvSunsetUrl == null) {
        break missingId;
      }

      // Reached with both views found; the root must be a LinearLayout for the cast.
      return new SunsetBinding((LinearLayout) rootView, carousel, tvSunsetUrl);
    }
    // The int id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
