/*
 * Gives typed access to the video player's controls layout, including a nested binding for the
 * poster row inside it. inflate builds the layout and passes its root to bind. bind looks up every
 * child first and then checks them all at once, so a failure names the layout but not the missing
 * id. When all are present it binds the userInfo view with VideoPlayerUserInfoBinding, which runs
 * its own checks, and returns an instance whose fields are all non-null. The root must be a
 * FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evnofen.util.video.player.views.RubberSeekBar;
import com.jalromex.popjam.R;

/**
 * Binds the video player's controls (video_player_controls): the overlay with the poster row,
 * branding, play/pause, skip, replay, mute, maximise and info buttons, the seek bar with its
 * times, and the error overlay.
 */
public final class VideoPlayerControlsBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the view bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View controlsOverlay;

  @NonNull
  public final View videoOverlay;

  /**
   * A binding, not a view: it wraps the userInfo child, and its own getRoot returns that child.
   */
  @NonNull
  public final VideoPlayerUserInfoBinding userInfo;

  @NonNull
  public final ImageView brandingLogo;

  @NonNull
  public final TextView brandingName;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final Button muteButton;

  @NonNull
  public final Button maximiseButton;

  /**
   * Typed as LottieAnimationView, unlike the Button controls around it, so animation calls on it
   * need no cast; forwardButton is the same.
   */
  @NonNull
  public final LottieAnimationView rewindButton;

  @NonNull
  public final Button playPauseButton;

  @NonNull
  public final LottieAnimationView forwardButton;

  @NonNull
  public final ImageButton replayButton;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final RubberSeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView seekTimeText;

  @NonNull
  public final View errorOverlay;

  @NonNull
  public final TextView errorMessage;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed bind's null
   * check before it is stored.
   */
  private VideoPlayerControlsBinding(@NonNull FrameLayout rootView,
      @NonNull View controlsOverlay,
      @NonNull View videoOverlay,
      @NonNull VideoPlayerUserInfoBinding userInfo,
      @NonNull ImageView brandingLogo,
      @NonNull TextView brandingName,
      @NonNull Button infoButton,
      @NonNull Button muteButton,
      @NonNull Button maximiseButton,
      @NonNull LottieAnimationView rewindButton,
      @NonNull Button playPauseButton,
      @NonNull LottieAnimationView forwardButton,
      @NonNull ImageButton replayButton,
      @NonNull Button ctaButton,
      @NonNull TextView elapsedTime,
      @NonNull RubberSeekBar seekBar,
      @NonNull TextView totalTime,
      @NonNull TextView seekTimeText,
      @NonNull View errorOverlay,
      @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.controlsOverlay = controlsOverlay;
    this.videoOverlay = videoOverlay;
    this.userInfo = userInfo;
    this.brandingLogo = brandingLogo;
    this.brandingName = brandingName;
    this.infoButton = infoButton;
    this.muteButton = muteButton;
    this.maximiseButton = maximiseButton;
    this.rewindButton = rewindButton;
    this.playPauseButton = playPauseButton;
    this.forwardButton = forwardButton;
    this.replayButton = replayButton;
    this.ctaButton = ctaButton;
    this.elapsedTime = elapsedTime;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
    this.seekTimeText = seekTimeText;
    this.errorOverlay = errorOverlay;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params to match it; attachToRoot
    // false keeps the returned view the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.video_player_controls, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerControlsBinding bind(@NonNull View rootView) {
    // All nineteen lookups run before any check. Each returns null when no descendant carries the
    // id, and assigning to a typed local throws ClassCastException if the view found there is of
    // another class.
    View controlsOverlay = ViewBindings.findChildViewById(rootView, R.id.controlsOverlay);
    View videoOverlay = ViewBindings.findChildViewById(rootView, R.id.videoOverlay);
    // Kept as a plain View and turned into VideoPlayerUserInfoBinding only after the null check,
    // because that bind call needs an existing view.
    View userInfoView = ViewBindings.findChildViewById(rootView, R.id.userInfo);
    ImageView brandingLogo = ViewBindings.findChildViewById(rootView, R.id.brandingLogo);
    TextView brandingName = ViewBindings.findChildViewById(rootView, R.id.brandingName);
    Button infoButton = ViewBindings.findChildViewById(rootView, R.id.infoButton);
    Button muteButton = ViewBindings.findChildViewById(rootView, R.id.muteButton);
    Button maximiseButton = ViewBindings.findChildViewById(rootView, R.id.maximiseButton);
    LottieAnimationView rewindButton = ViewBindings.findChildViewById(rootView, R.id.rewindButton);
    Button playPauseButton = ViewBindings.findChildViewById(rootView, R.id.playPauseButton);
    LottieAnimationView forwardButton = ViewBindings.findChildViewById(rootView, R.id.forwardButton);
    ImageButton replayButton = ViewBindings.findChildViewById(rootView, R.id.replayButton);
    Button ctaButton = ViewBindings.findChildViewById(rootView, R.id.ctaButton);
    TextView elapsedTime = ViewBindings.findChildViewById(rootView, R.id.elapsedTime);
    RubberSeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seekBar);
    TextView totalTime = ViewBindings.findChildViewById(rootView, R.id.totalTime);
    TextView seekTimeText = ViewBindings.findChildViewById(rootView, R.id.seekTimeText);
    View errorOverlay = ViewBindings.findChildViewById(rootView, R.id.errorOverlay);
    TextView errorMessage = ViewBindings.findChildViewById(rootView, R.id.errorMessage);
    // One combined check: whichever view is missing, the same message is thrown, naming none of
    // the ids.
    if (controlsOverlay == null || videoOverlay == null || userInfoView == null || brandingLogo == null || brandingName == null || infoButton == null || muteButton == null || maximiseButton == null || rewindButton == null || playPauseButton == null || forwardButton == null || replayButton == null || ctaButton == null || elapsedTime == null || seekBar == null || totalTime == null || seekTimeText == null || errorOverlay == null || errorMessage == null) {
      throw new NullPointerException("Missing required view in video_player_controls");
    }
    // Binding the nested row can throw in turn, with video_player_user_info in its message, if the
    // row lacks its icon, name or badge, or if it is not a LinearLayout. The outer cast needs the
    // root to be a FrameLayout.
    return new VideoPlayerControlsBinding((FrameLayout) rootView, controlsOverlay, videoOverlay, VideoPlayerUserInfoBinding.bind(userInfoView), brandingLogo, brandingName, infoButton, muteButton, maximiseButton, rewindButton, playPauseButton, forwardButton, replayButton, ctaButton, elapsedTime, seekBar, totalTime, seekTimeText, errorOverlay, errorMessage);
  }
}
