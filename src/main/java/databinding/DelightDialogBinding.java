/*
 * Gives typed access to the views of the delight_dialog layout, whose root is a FrameLayout. The
 * two inflate methods create the layout and pass its root to bind. bind finds the GIF frame, the
 * Lottie frame and the Lottie placeholder by id, and fails if any of them is missing. The binding
 * then holds these views in final fields for its whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalromex.popjam.R;

/**
 * Binds the delight dialog: a looping Lottie placeholder above a GIF frame and a Lottie frame,
 * of which the dialog shows the one that fits its content.
 */
public final class DelightDialogBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView glideFrame;

  @NonNull
  public final LottieAnimationView lottieFrame;

  @NonNull
  public final LottieAnimationView lottiePlaceholder;

  private DelightDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView glideFrame,
      @NonNull LottieAnimationView lottieFrame, @NonNull LottieAnimationView lottiePlaceholder) {
    this.rootView = rootView;
    this.glideFrame = glideFrame;
    this.lottieFrame = lottieFrame;
    this.lottiePlaceholder = lottiePlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params and the explicit addView adds the root instead; with a null parent and attachToParent
    // true, addView throws.
    View root = inflater.inflate(R.layout.delight_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelightDialogBinding bind(@NonNull View rootView) {
    ImageView glideFrame = ViewBindings.findChildViewById(rootView, R.id.glideFrame);
    LottieAnimationView lottieFrame = ViewBindings.findChildViewById(rootView, R.id.lottieFrame);
    LottieAnimationView lottiePlaceholder =
        ViewBindings.findChildViewById(rootView, R.id.lottiePlaceholder);
    // One combined check reports no id here, only the layout name, unlike the per-id messages of
    // the other bindings.
    if (glideFrame == null || lottieFrame == null || lottiePlaceholder == null) {
      throw new NullPointerException("Missing required view in delight_dialog");
    }
    // The cast assumes the layout's root is a FrameLayout; any other root throws
    // ClassCastException.
    return new DelightDialogBinding((FrameLayout) rootView, glideFrame, lottieFrame,
        lottiePlaceholder);
  }
}
