/*
 * Gives typed access to the resend, cancel and dismiss buttons of the resend layout. inflate adds
 * the layout to the parent and binds with that parent as root, and bind finds each button by id
 * under the root. bind fails with NullPointerException unless all three buttons are found.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalromex.popjam.R;

/** Binding of creation_tool_activity_confirmation_resend, a merge layout inflated into its parent. */
public final class ResendPostEmailPermissionsViewBinding implements ViewBinding {
  /**
   * The parent that holds the merged buttons, not a view of the layout itself. getRoot returns it.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button dismissButton;

  private ResendPostEmailPermissionsViewBinding(@NonNull ViewGroup rootView, @NonNull Button resendButton,
      @NonNull Button cancelButton, @NonNull Button dismissButton) {
    this.rootView = rootView;
    this.resendButton = resendButton;
    this.cancelButton = cancelButton;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge, so it always goes into parent; attachToParent is not consulted. */
  @NonNull
  public static ResendPostEmailPermissionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The buttons are added to parent's children, and the value returned by inflate is not used.
    inflater.inflate(R.layout.creation_tool_activity_confirmation_resend, parent);
    return bind(parent);
  }

  @NonNull
  public static ResendPostEmailPermissionsViewBinding bind(@NonNull ViewGroup rootView) {
    // Each lookup searches the views under rootView and gives null when nothing has the id.
    Button resendButton = ViewBindings.findChildViewById(rootView, R.id.resend_button);
    Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
    Button dismissButton = ViewBindings.findChildViewById(rootView, R.id.dismiss_button);
    // One combined check, so the message does not say which button is missing.
    if (resendButton == null || cancelButton == null || dismissButton == null) {
      throw new NullPointerException("Missing required view in creation_tool_activity_confirmation_resend");
    }
    return new ResendPostEmailPermissionsViewBinding(rootView, resendButton, cancelButton, dismissButton);
  }
}
