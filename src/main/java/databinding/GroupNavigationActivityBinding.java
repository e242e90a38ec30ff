/*
 * Binds group_navigation_activity, a FrameLayout root containing a FrameLayout container and the
 * group feed onboarding view. inflate creates the layout, optionally adds it to the given parent
 * and hands the root to bind. bind resolves group_content and onboarding in that order and refuses
 * to build a binding while either is missing.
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
import com.evnofen.feature.groups.onboarding.GroupFeedOnboardingView;
import com.jalromex.popjam.R;

/**
 * View binding of R.layout.group_navigation_activity: the group activity: the container the group fragment goes into, and the onboarding.
 */
public final class GroupNavigationActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout groupContent;

  @NonNull
  public final GroupFeedOnboardingView onboarding;

  private GroupNavigationActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout groupContent, @NonNull GroupFeedOnboardingView onboarding) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.onboarding = onboarding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupNavigationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupNavigationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below.
    View root = inflater.inflate(R.layout.group_navigation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupNavigationActivityBinding bind(@NonNull View rootView) {
    // The ids are looked up one by one; the first one missing is named in the exception.
    int id;
    // A missing group_content breaks out at once, so onboarding is only looked up after the
    // container was found; id then names whichever lookup failed.
    missingId: {
      id = R.id.group_content;
      // findChildViewById returns whatever type the variable asks for, so a view with this id that
      // is not a FrameLayout throws ClassCastException here.
      FrameLayout groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.onboarding;
      GroupFeedOnboardingView onboarding = ViewBindings.findChildViewById(rootView, id);
      if (onboarding == null) {
        break missingId;
      }

      return new GroupNavigationActivityBinding((FrameLayout) rootView, groupContent, onboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
