/*
 * Binds group_form_container, a LinearLayout root with a navigation toolbar and the create-group
 * view. Inflating goes through inflate, which may add the root to a parent and then calls bind.
 * bind finds the toolbar and then the form by id, and throws, naming the first missing id, if
 * either cannot be found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evnofen.common.views.views.toolbars.NavigationToolbar;
import com.evnofen.feature.groups.create.CreateGroupView;
import com.jalromex.popjam.R;

/**
 * View binding of R.layout.group_form_container: the create group form with its toolbar.
 */
public final class GroupFormContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationToolbar toolbar;

  @NonNull
  public final CreateGroupView createGroupView;

  private GroupFormContainerBinding(@NonNull LinearLayout rootView, @NonNull NavigationToolbar toolbar, @NonNull CreateGroupView createGroupView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.createGroupView = createGroupView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupFormContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupFormContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToParent is honored by the addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.group_form_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupFormContainerBinding bind(@NonNull View rootView) {
    // The ids are looked up one by one; the first one missing is named in the exception.
    int id;
    // The toolbar is checked before the form, so if both are missing the error names toolbar.
    missingId: {
      id = R.id.toolbar;
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.create_group_view;
      CreateGroupView createGroupView = ViewBindings.findChildViewById(rootView, id);
      if (createGroupView == null) {
        break missingId;
      }

      // Only reached with both views present; the root cast requires a LinearLayout.
      return new GroupFormContainerBinding((LinearLayout) rootView, toolbar, createGroupView);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
