/*
 * Wraps the Layout2.confirmation layout, whose root is itself a GuardianEmailConfirmationView, so
 * no child lookup is needed. bind checks for null, casts the root and stores it as both the root
 * and the confirmation field. The inflate overloads create the view and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.resources.Layout2;

import com.evnofen.feature.notifications.guardian.GuardianEmailConfirmationView;

public final class GuardianEmailConfirmationBinding implements ViewBinding {
  private final GuardianEmailConfirmationView root;

  public final GuardianEmailConfirmationView confirmation;

  private GuardianEmailConfirmationBinding(@NonNull GuardianEmailConfirmationView root,
      @NonNull GuardianEmailConfirmationView confirmation) {
    this.root = root;
    this.confirmation = confirmation;
  }

  @Override
  @NonNull
  public GuardianEmailConfirmationView getRoot() {
    return root;
  }

  @NonNull
  public static GuardianEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardianEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardianEmailConfirmationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type. Otherwise both fields
    // reference this one object.
    GuardianEmailConfirmationView confirmation = (GuardianEmailConfirmationView) rootView;

    return new GuardianEmailConfirmationBinding((GuardianEmailConfirmationView) rootView, confirmation);
  }
}
