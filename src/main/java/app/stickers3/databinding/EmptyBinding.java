/*
 * Wraps the root FrameLayout of the sticker_keyboard_empty layout. inflate builds the view and
 * passes it to bind, bind casts the root, and getRoot returns it.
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
 * View binding of R.layout.sticker_keyboard_empty: The empty sticker list.
 */
public final class EmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and it
    // returns the layout's own root rather than the parent. The root is then added by hand. A null
    // parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.sticker_keyboard_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new EmptyBinding((FrameLayout) rootView);
  }
}
