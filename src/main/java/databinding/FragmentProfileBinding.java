/*
 * Wraps the fragment_profile layout, a LinearLayout root, and exposes its toolbar, swipe-refresh
 * container and profile view. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which resolves the
 * three ids in order and builds the binding only when all of them exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evnofen.feature.profile.toolbar.ProfileToolbar;
import com.evnofen.feature.profile.view.ProfileView;
import com.jalromex.popjam.R;

/**
 * View binding of R.layout.fragment_profile: the profile screen: its toolbar and the profile under a pull-to-refresh.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProfileToolbar profileToolbar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ProfileView profileView;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull ProfileToolbar profileToolbar, @NonNull SwipeRefreshLayout refresh, @NonNull ProfileView profileView) {
    this.rootView = rootView;
    this.profileToolbar = profileToolbar;
    this.refresh = refresh;
    this.profileView = profileView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // while leaving the attaching to the addView call.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The ids are looked up one by one; the first one missing is named in the exception.
    int id;
    // Lookups run in the order toolbar, refresh, profile view; a failure breaks out with id
    // holding that step's id, so if refresh is absent the error names R.id.refresh and
    // profile_view is never looked up.
    missingId: {
      id = R.id.profile_toolbar;
      ProfileToolbar profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.profile_view;
      ProfileView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new FragmentProfileBinding((LinearLayout) rootView, profileToolbar, refresh, profileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
