/*
 * Wraps the sticker_keyboard_item layout: its FrameLayout root and the ImageView with id
 * stickerkeyboard_pack_image. bind looks up the image once and stores it, so callers avoid
 * repeated lookups. inflate creates the view and defers to bind.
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
 * View binding of R.layout.sticker_keyboard_item: One sticker in a pack page.
 */
public final class StickerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView stickerkeyboardPackImage;

  private StickerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView stickerkeyboardPackImage) {
    this.rootView = rootView;
    this.stickerkeyboardPackImage = stickerkeyboardPackImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sticker_keyboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the error path below, while a found
    // view returns from inside it. id is declared outside the block so the error can name the id
    // that failed.
    missingId: {
      id = R.id.stickerkeyboard_pack_image;
      ImageView stickerkeyboardPackImage = ViewBindings.findChildViewById(rootView, id);
      if (stickerkeyboardPackImage == null) {
        break missingId;
      }

      return new StickerItemBinding((FrameLayout) rootView, stickerkeyboardPackImage);
    }
    // getResourceName gives the full name in the form package:type/entry, ending in
    // id/stickerkeyboard_pack_image. The message is then "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
