/*
 * Exposes the views of the friends layout under a LinearLayout root: a navigation toolbar, a
 * friends list, title and count texts, and followers and following buttons. Both inflate overloads
 * build the layout and delegate to bind, which looks up all six views by id in order. It
 * constructs the binding only if none of them is missing. The buttons are held as plain View, so
 * any view type in the layout satisfies them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evnofen.common.features.search.friendslist.FriendsListView;
import com.evnofen.common.views.views.toolbars.NavigationToolbar;
import com.jalromex.popjam.R;

/**
 * View binding of R.layout.friends: the friends and followers list with its toolbar.
 */
public final class FriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationToolbar toolbar;

  @NonNull
  public final FriendsListView friendsView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * Typed as View, so only View members such as visibility and click listeners are reachable
   * without a cast.
   */
  @NonNull
  public final View followersButton;

  @NonNull
  public final View followingButton;

  private FriendsBinding(@NonNull LinearLayout rootView, @NonNull NavigationToolbar toolbar, @NonNull FriendsListView friendsView,
      @NonNull TextView titleText, @NonNull TextView countText, @NonNull View followersButton, @NonNull View followingButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.friendsView = friendsView;
    this.titleText = titleText;
    this.countText = countText;
    this.followersButton = followersButton;
    this.followingButton = followingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the root from being added twice
    // while still giving it parent's layout params.
    View root = inflater.inflate(R.layout.friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsBinding bind(@NonNull View rootView) {
    // The ids are looked up one by one; the first one missing is named in the exception.
    int id;
    // Six lookups run in a row, and the first null one ends the block, leaving id at that view's
    // id; with titleText missing, for example, countText and both buttons are skipped and the
    // message names the titleText id.
    missingId: {
      id = R.id.toolbar;
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.friends_view;
      FriendsListView friendsView = ViewBindings.findChildViewById(rootView, id);
      if (friendsView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.followersButton;
      View followersButton = ViewBindings.findChildViewById(rootView, id);
      if (followersButton == null) {
        break missingId;
      }

      id = R.id.followingButton;
      View followingButton = ViewBindings.findChildViewById(rootView, id);
      if (followingButton == null) {
        break missingId;
      }

      return new FriendsBinding((LinearLayout) rootView, toolbar, friendsView, titleText, countText, followersButton, followingButton);
    }
    // The resource name, not the raw int, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
