/*
 * Binds the sticker pack page layout to typed fields. Both inflate overloads inflate the layout
 * and pass its root to bind, which finds the sticker list by id and wraps the root and the list in
 * a new binding. getRoot gives the root as a FrameLayout, and the list is public for callers to
 * set up. If the layout has no view with the list's id, bind throws with that id's resource name.
 */
package app.stickers3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalromex.popjam.R;

/**
 * View binding of R.layout.sticker_keyboard_pack_page: The page of one pack, a list of its stickers.
 */
public final class StickerPackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView stickerList;

  private StickerPackBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView stickerList) {
    this.rootView = rootView;
    this.stickerList = stickerList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the view handed to bind is
    // always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.sticker_keyboard_pack_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerPackBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block with break skips the return and goes to the error path below,
    // which reads the id kept in the local variable.
    missingId: {
      id = R.id.sticker_list;
      RecyclerView stickerList = ViewBindings.findChildViewById(rootView, id);
      if (stickerList == null) {
        break missingId;
      }

      // The root view must be a FrameLayout, or this cast throws a ClassCastException instead of
      // the missing-view error.
      return new StickerPackBinding((FrameLayout) rootView, stickerList);
    }
    // getResourceName gives the id's full resource name, so the message names the exact view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
