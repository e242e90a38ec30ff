/*
 * Binds a ConstraintLayout root with a header container, title and subtitle text views, and left
 * and right panels. bind checks the five children in a fixed order and stops at the first one
 * absent, so the exception names only that view. A binding is built only when all five are found,
 * which makes every public field non-null. inflate feeds a freshly inflated root through the same
 * path.
 */
package player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.common.views.views.text.view.RichTextView;
import com.evnofen.util.video.player.IdRes;
import com.evnofen.util.video.player.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerContentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final RichTextView titleText;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final RichTextView subtitleText;

  private PlayerContentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerContainer,
      @NonNull RichTextView titleText,
      @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel,
      @NonNull RichTextView subtitleText) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.titleText = titleText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached but with parent's layout params; when attachToParent is true the view is
    // added before bind runs.
    View root = inflater.inflate(LayoutRes.player_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id so the error path knows which one failed; with titleText and
    // rightPanel both missing, the message names titleText because the search stops there.
    missingId: {
      id = IdRes.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = IdRes.titleText;
      RichTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = IdRes.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = IdRes.subtitleText;
      RichTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root itself is cast, so it must be a ConstraintLayout; headerContainer is a separate
      // child of the same type.
      return new PlayerContentBinding(
          (ConstraintLayout) rootView, headerContainer, titleText, leftPanel, rightPanel,
          subtitleText);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
