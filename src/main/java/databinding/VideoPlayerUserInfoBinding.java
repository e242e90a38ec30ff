/*
 * Gives typed access to the icon, name and badge of the poster row. It has no inflate, so it is
 * built by bind on a view that already exists, as VideoPlayerControlsBinding.bind does for its
 * userInfo child.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalromex.popjam.R;

/**
 * Binds the poster's row of the video player's controls (video_player_user_info): icon, name and
 * badge.
 */
public final class VideoPlayerUserInfoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userBadge;

  private VideoPlayerUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView userIcon,
      @NonNull TextView userName, @NonNull ImageView userBadge) {
    this.rootView = rootView;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userBadge = userBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerUserInfoBinding bind(@NonNull View rootView) {
    // The lookup searches below rootView, so rootView must be the row's container, with the three
    // ids among its descendants.
    ImageView userIcon = ViewBindings.findChildViewById(rootView, R.id.userIcon);
    TextView userName = ViewBindings.findChildViewById(rootView, R.id.userName);
    ImageView userBadge = ViewBindings.findChildViewById(rootView, R.id.userBadge);
    // The same message is thrown whichever of the three is absent.
    if (userIcon == null || userName == null || userBadge == null) {
      throw new NullPointerException("Missing required view in video_player_user_info");
    }
    // The cast requires the row's root to be a LinearLayout; getRoot returns that same view.
    return new VideoPlayerUserInfoBinding((LinearLayout) rootView, userIcon, userName, userBadge);
  }
}
