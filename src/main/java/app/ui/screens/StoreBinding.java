/*
 * Binds R.layout.activity_store, whose root is a LinearLayout, to an ImageView and a ListView.
 * inflate builds the tree and passes its root to bind. bind looks up both children by R.id in
 * order and throws a NullPointerException naming the first one absent.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalromex.popjam.R;

public final class StoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView storeBannerImage;

  @NonNull
  public final ListView storeListView;

  private StoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView storeBannerImage,
      @NonNull ListView storeListView) {
    this.rootView = rootView;
    this.storeBannerImage = storeBannerImage;
    this.storeListView = storeListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; with attachToRoot false the layout root itself is
    // returned for bind.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      // Checked before storeListView, so if both are absent only store_banner_image is reported.
      id = R.id.store_banner_image;
      ImageView storeBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (storeBannerImage == null) {
        break missingId;
      }

      id = R.id.storeListView;
      ListView storeListView = ViewBindings.findChildViewById(rootView, id);
      if (storeListView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else ClassCastException.
      return new StoreBinding((LinearLayout) rootView, storeBannerImage, storeListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
