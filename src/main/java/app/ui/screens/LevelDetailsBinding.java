/*
 * Binds R.layout.activity_level_details, whose root is a RelativeLayout, to a LinearLayout and a
 * ListView. inflate creates the tree and calls bind. bind looks up the two children by R.id in
 * order and throws a NullPointerException naming the first one absent.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalromex.popjam.R;

public final class LevelDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final ListView levelDetailsList;

  private LevelDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout shimmerLayout, @NonNull ListView levelDetailsList) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.levelDetailsList = levelDetailsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToRoot false the layout root itself
    // comes back for bind.
    View root = inflater.inflate(R.layout.activity_level_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      // Checked first; when both views are absent, only llShimmerLayout appears in the message.
      id = R.id.llShimmerLayout;
      LinearLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.lvLevelDetailsList;
      ListView levelDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (levelDetailsList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LevelDetailsBinding((RelativeLayout) rootView, shimmerLayout, levelDetailsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
