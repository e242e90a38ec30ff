/*
 * Binds a layout with one required permissions view, found under the permission view id, beside
 * its ConstraintLayout root. Both inflate overloads build the tree and call bind, which throws a
 * NullPointerException naming the id when the view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.common.features.creationtool.permission.ResendPostEmailPermissionsView;

import fl.FriendsListStyles;
import fl.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResendPostEmailPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResendPostEmailPermissionsView permissions;

  private ResendPostEmailPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResendPostEmailPermissionsView permissions) {
    this.rootView = rootView;
    this.permissions = permissions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResendPostEmailPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root stays detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResendPostEmailPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent shape the layout params, while the
    // add happens only on request below.
    View root = inflater.inflate(FriendsListStyles.resendPostEmailPermissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResendPostEmailPermissionsBinding bind(@NonNull View rootView) {
    int id = ResourceIds.permissionView;
    ResendPostEmailPermissionsView permissions = ViewBindings.findChildViewById(rootView, id);
    if (permissions == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new ResendPostEmailPermissionsBinding((ConstraintLayout) rootView, permissions);
  }
}
