/*
 * Binds fragment_group_feed by looking up the feed view and the celebration view under a
 * FrameLayout root and holding them in final fields. The inflate methods build the layout and hand
 * its root to bind, so every binding, however it is made, has passed the same checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evnofen.feature.groups.challenge.PostOfTheDayCelebrationView;
import com.evnofen.feature.groups.feed.GroupFeedView;
import com.jalromex.popjam.R;

/**
 * View binding of R.layout.fragment_group_feed: the group feed screen (GroupFeedFragment), the
 * group's feed view with the post-of-the-day celebration over it. The feed view inflates its own
 * content (GroupFeedBinding).
 */
public final class FragmentGroupFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GroupFeedView feedView;

  @NonNull
  public final PostOfTheDayCelebrationView celebrationView;

  private FragmentGroupFeedBinding(@NonNull FrameLayout rootView, @NonNull GroupFeedView feedView,
      @NonNull PostOfTheDayCelebrationView celebrationView) {
    this.rootView = rootView;
    this.feedView = feedView;
    this.celebrationView = celebrationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_group_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupFeedBinding bind(@NonNull View rootView) {
    // The ids are looked up one by one; the first one missing is named in the exception.
    int id;
    // The labeled block lets each failed lookup jump to the shared error code below, with id still
    // set to the id that failed; for example, if feedView is found but celebrationView is not, the
    // message names the celebrationView id.
    missingId: {
      id = R.id.feedView;
      GroupFeedView feedView = ViewBindings.findChildViewById(rootView, id);
      if (feedView == null) {
        break missingId;
      }

      id = R.id.celebrationView;
      PostOfTheDayCelebrationView celebrationView = ViewBindings.findChildViewById(rootView, id);
      if (celebrationView == null) {
        break missingId;
      }

      // Reached only when both views were found; the root cast requires a FrameLayout root.
      return new FragmentGroupFeedBinding((FrameLayout) rootView, feedView, celebrationView);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
