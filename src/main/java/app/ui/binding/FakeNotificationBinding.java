/*
 * Gives typed access to the views of the Layout2.fakeNotification layout, whose root must be a
 * ConstraintLayout. inflate builds the view tree and hands its root to bind. bind looks up four
 * child views by id and wraps them, with the root, in a new instance. The lookups run in a fixed
 * order and stop at the first id that has no match, which is reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.resources.Id;
import app.ui.resources.Layout2;

import com.evnofen.feature.notifications.guardian.FakeNotificationView;

public final class FakeNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FakeNotificationView notification;

  @NonNull
  public final View topLine;

  private FakeNotificationBinding(@NonNull ConstraintLayout root,
      @NonNull FakeNotificationView notification, @NonNull View topLine,
      @NonNull View bottomLine, @NonNull AppCompatImageView appIcon) {
    this.root = root;
    this.notification = notification;
    this.topLine = topLine;
    this.bottomLine = bottomLine;
    this.appIcon = appIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FakeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns the inflated root itself rather than parent.
    // Parent, when given, only supplies matching layout params.
    View root = inflater.inflate(Layout2.fakeNotification, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent. It happens only after inflation, so the view tree is
      // complete first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeNotificationBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = Id.notification;
      FakeNotificationView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = Id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = Id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = Id.appIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a ConstraintLayout.
      return new FakeNotificationBinding((ConstraintLayout) rootView, notification, topLine,
          bottomLine, appIcon);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
