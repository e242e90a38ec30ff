/*
 * Binds R.layout.fragment_sticker_drawer, whose root is a FrameLayout, to the StickerKeyboardView
 * inside it. inflate builds the tree and calls bind, which needs just one lookup. The container
 * field is the root itself, so container and getRoot() return the same object.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalromex.popjam.R;
import com.evnofen.feature.sticker.keyboard.StickerKeyboardView;

public final class StickerDrawerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StickerKeyboardView stickerKeyboard;

  @NonNull
  public final FrameLayout container;

  private StickerDrawerBinding(@NonNull FrameLayout rootView,
      @NonNull StickerKeyboardView stickerKeyboard, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.stickerKeyboard = stickerKeyboard;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToRoot false the inflater returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_sticker_drawer, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerDrawerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      // The only lookup, so the error path can only ever name sticker_keyboard.
      id = R.id.sticker_keyboard;
      StickerKeyboardView stickerKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (stickerKeyboard == null) {
        break missingId;
      }

      // No lookup: the root is reused as the container, so it cannot be missing, though the cast
      // fails if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      return new StickerDrawerBinding((FrameLayout) rootView, stickerKeyboard, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
