/*
 * Binds the group friends screen layout, which holds a friends list, a group post selection view,
 * a group search view and a text input view, each a custom view found by id. The one-argument
 * inflate delegates with no parent and no attach, and the three-argument one inflates
 * FriendsListStyles.groupFriends and passes the root to bind. bind checks the four children in
 * order, throws NullPointerException naming the first missing id, and otherwise casts the root to
 * ConstraintLayout and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnofen.common.features.creationtool.groups.GroupPostSelectionView;
import com.evnofen.common.features.search.GroupSearchView;
import com.evnofen.common.features.search.friendslist.FriendsListView;
import com.evnofen.common.features.textinput.TextInputView;

import resources.FriendsListStyles;
import resources.ResourceIds;

public final class GroupFriendsBinding implements ViewBinding {
  @NonNull
  public final FriendsListView friendsList;

  @NonNull
  public final GroupPostSelectionView groupPostSelection;

  @NonNull
  public final GroupSearchView groupSearch;

  @NonNull
  public final TextInputView textInput;

  /**
   * Returned by getRoot; the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private GroupFriendsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FriendsListView friendsList, @NonNull GroupPostSelectionView groupPostSelection,
      @NonNull GroupSearchView groupSearch, @NonNull TextInputView textInput) {
    this.rootLayout = rootLayout;
    this.friendsList = friendsList;
    this.groupPostSelection = groupPostSelection;
    this.groupSearch = groupSearch;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GroupFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to size the root's layout params against, and
    // the view is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root and not the parent.
    View root = inflater.inflate(FriendsListStyles.groupFriends, parent, false);
    if (attachToParent) {
      // Only safe with a non-null parent; the one-argument overload never reaches this line
      // because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupFriendsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Success returns inside this block, so the code after it runs only when a lookup broke out
    // with id set to the missing view.
    missingId: {
      id = ResourceIds.friendsList;
      FriendsListView friendsList = ViewBindings.findChildViewById(rootView, id);
      if (friendsList == null) {
        break missingId;
      }

      id = ResourceIds.groupPostSelection;
      GroupPostSelectionView groupPostSelection = ViewBindings.findChildViewById(rootView, id);
      if (groupPostSelection == null) {
        break missingId;
      }

      id = ResourceIds.groupSearch;
      GroupSearchView groupSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupSearch == null) {
        break missingId;
      }

      id = ResourceIds.textInput;
      TextInputView textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new GroupFriendsBinding((ConstraintLayout) rootView, friendsList, groupPostSelection,
          groupSearch, textInput);
    }
    // Builds the message from the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
