/*
 * Gives typed access to a PJVideoPlayerView inside a ConstraintLayout root. inflate creates the
 * layout unattached, optionally adds it to parent, then calls bind. bind requires the player view
 * to exist and otherwise throws with its resource name.
 */
package player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.util.video.player.IdRes;
import com.evnofen.util.video.player.LayoutRes;
import com.evnofen.util.video.player.views.PJVideoPlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlayerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null whenever a binding exists, since bind throws before construction if the view is
   * missing.
   */
  @NonNull
  public final PJVideoPlayerView videoPlayerView;

  private VideoPlayerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull PJVideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.videoPlayerView = videoPlayerView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is decided by the flag below.
    View root = inflater.inflate(LayoutRes.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the player view's id for the message.
    missingId: {
      id = IdRes.videoPlayerView;
      PJVideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw.
      return new VideoPlayerBinding((ConstraintLayout) rootView, videoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
