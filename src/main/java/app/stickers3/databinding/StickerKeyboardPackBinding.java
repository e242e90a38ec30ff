/*
 * Wraps the sticker_keyboard_pack layout, a FrameLayout root that holds an ImageView with id
 * stickerkeyboard_pack_image. The sticker item layout uses the same id, and each lookup searches
 * only its own root.
 */
package app.stickers3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalromex.popjam.R;

/**
 * View binding of R.layout.sticker_keyboard_pack: One pack tab of the sticker keyboard.
 */
public final class StickerKeyboardPackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is never null once bind returns, since bind throws whenever the lookup fails.
   */
  @NonNull
  public final ImageView stickerkeyboardPackImage;

  private StickerKeyboardPackBinding(@NonNull FrameLayout rootView, @NonNull ImageView stickerkeyboardPackImage) {
    this.rootView = rootView;
    this.stickerkeyboardPackImage = stickerkeyboardPackImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerKeyboardPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerKeyboardPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sticker_keyboard_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerKeyboardPackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stickerkeyboard_pack_image;
      // findChildViewById searches below rootView. If the layout lacks that ImageView id, it
      // returns null, which leads to the exception instead of a binding with a null field.
      ImageView stickerkeyboardPackImage = ViewBindings.findChildViewById(rootView, id);
      if (stickerkeyboardPackImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new StickerKeyboardPackBinding((FrameLayout) rootView, stickerkeyboardPackImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
