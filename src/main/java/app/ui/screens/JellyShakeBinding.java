/*
 * Binds R.layout.activity_jelly_shake, whose root is a RelativeLayout, to a RecyclerView, an
 * ImageView, an IconButton and a JCTextView. Either inflate overload builds the tree and passes
 * its root to bind. bind resolves each child from R.id and throws on the first one absent, so a
 * returned binding always holds four non-null views. getRoot() returns the view the caller puts on
 * screen.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalromex.popjam.R;
import com.jalromex.popjam.ui.custom_views.JCTextView;
import com.evnofen.common.views.views.buttons.IconButton;

public final class JellyShakeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView friendsRecyclerView;

  @NonNull
  public final ImageView shakeImage;

  @NonNull
  public final IconButton shakeButton;

  @NonNull
  public final JCTextView shakeText;

  private JellyShakeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView friendsRecyclerView, @NonNull ImageView shakeImage,
      @NonNull IconButton shakeButton, @NonNull JCTextView shakeText) {
    this.rootView = rootView;
    this.friendsRecyclerView = friendsRecyclerView;
    this.shakeImage = shakeImage;
    this.shakeButton = shakeButton;
    this.shakeText = shakeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JellyShakeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-specific layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JellyShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToRoot false the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_jelly_shake, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JellyShakeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      // Ids are tried in this order and id is overwritten before each lookup, so after a break it
      // holds only the one that failed.
      id = R.id.friends_recycler_view;
      RecyclerView friendsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (friendsRecyclerView == null) {
        break missingId;
      }

      id = R.id.mShakeImage;
      ImageView shakeImage = ViewBindings.findChildViewById(rootView, id);
      if (shakeImage == null) {
        break missingId;
      }

      id = R.id.shake_button;
      IconButton shakeButton = ViewBindings.findChildViewById(rootView, id);
      if (shakeButton == null) {
        break missingId;
      }

      id = R.id.shake_text;
      JCTextView shakeText = ViewBindings.findChildViewById(rootView, id);
      if (shakeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, else ClassCastException.
      return new JellyShakeBinding((RelativeLayout) rootView, friendsRecyclerView, shakeImage,
          shakeButton, shakeText);
    }
    // If shake_button is the first view missing, the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
