/*
 * Binds group_navigation, a ConstraintLayout root with a navigation toolbar and a ViewPager. The
 * inflate overloads build the layout and call bind on its root. bind looks up the toolbar and then
 * the pager, naming the first missing id in a NullPointerException, so a built binding always
 * holds both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.evnofen.common.views.views.toolbars.NavigationToolbar;
import com.jalromex.popjam.R;

/**
 * View binding of R.layout.group_navigation: the group fragment: toolbar, feed and members pages.
 */
public final class GroupNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private GroupNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the root is added by addView below, and a null parent with
    // attach true throws there.
    View root = inflater.inflate(R.layout.group_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupNavigationBinding bind(@NonNull View rootView) {
    // The ids are looked up one by one; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.toolbar;
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Typed as androidx ViewPager, not ViewPager2, so the view with this id must be a ViewPager
      // or a subclass.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new GroupNavigationBinding((ConstraintLayout) rootView, toolbar, viewPager);
    }
    // The message uses the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
