/*
 * Binds the group_feed layout, a FrameLayout root holding one FeedView with id feed. The inflate
 * overloads create the layout and pass its root to bind, which throws a NullPointerException
 * naming the id when the feed view is absent.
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
import com.evnofen.common.features.feed.FeedView;
import com.jalromex.popjam.R;

/**
 * View binding of R.layout.group_feed: the feed of a group.
 */
public final class GroupFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FeedView feed;

  private GroupFeedBinding(@NonNull FrameLayout rootView, @NonNull FeedView feed) {
    this.rootView = rootView;
    this.feed = feed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater.
    View root = inflater.inflate(R.layout.group_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupFeedBinding bind(@NonNull View rootView) {
    // The ids are looked up one by one; the first one missing is named in the exception.
    int id;
    // With a single lookup, the labeled block only ever breaks for R.id.feed, so that is the only
    // id the message can name.
    missingId: {
      id = R.id.feed;
      FeedView feed = ViewBindings.findChildViewById(rootView, id);
      if (feed == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws here.
      return new GroupFeedBinding((FrameLayout) rootView, feed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
