/*
 * Wraps the root FrameLayout of sticker_keyboard_skeleton. Calling inflate with a parent and
 * attachToParent true adds the new root to that parent and still returns the binding, not the
 * parent.
 */
package app.stickers3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.jalromex.popjam.R;

/**
 * View binding of R.layout.sticker_keyboard_skeleton: A skeleton sticker cell while a pack loads.
 */
public final class SkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SkeletonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The last argument is always false. Attaching happens on the next lines so that the view
    // handed to bind stays the layout root.
    View root = inflater.inflate(R.layout.sticker_keyboard_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast below and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SkeletonBinding((FrameLayout) rootView);
  }
}
