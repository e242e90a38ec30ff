/*
 * Gives typed access to the six views of the email capture layout. inflate adds the layout's views
 * to the parent and then binds them with the parent as root, while bind finds each view by id
 * under a given root. bind throws NullPointerException if any of the six views is missing.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnofen.common.views.views.text.edit.ValidatedEditText;
import com.evnofen.common.views.views.text.view.HighlightableTextView;
import com.jalromex.popjam.R;

/** Binding of creation_tool_activity_confirmation_email_capture, a merge layout inflated into its parent. */
public final class ImagePostEmailCaptureViewBinding implements ViewBinding {
  /**
   * The parent the layout was merged into, not a view from the layout. getRoot returns this
   * parent.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ValidatedEditText emailInput;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final HighlightableTextView postImageEmailLegal;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button dismissButton;

  private ImagePostEmailCaptureViewBinding(@NonNull ViewGroup rootView, @NonNull ValidatedEditText emailInput,
      @NonNull TextView helperText, @NonNull HighlightableTextView postImageEmailLegal,
      @NonNull Button submitButton, @NonNull Button cancelButton, @NonNull Button dismissButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.helperText = helperText;
    this.postImageEmailLegal = postImageEmailLegal;
    this.submitButton = submitButton;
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
  public static ImagePostEmailCaptureViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout's views become children of parent. The return value is not kept because bind
    // finds the views through parent.
    inflater.inflate(R.layout.creation_tool_activity_confirmation_email_capture, parent);
    // Binding to parent means the lookups can also match views with these ids that parent held
    // before this inflation.
    return bind(parent);
  }

  @NonNull
  public static ImagePostEmailCaptureViewBinding bind(@NonNull ViewGroup rootView) {
    // findChildViewById searches the views under rootView, not rootView itself, and gives null
    // when an id is absent.
    ValidatedEditText emailInput = ViewBindings.findChildViewById(rootView, R.id.email_input);
    TextView helperText = ViewBindings.findChildViewById(rootView, R.id.helper_text);
    HighlightableTextView postImageEmailLegal = ViewBindings.findChildViewById(rootView, R.id.post_image_email_legal);
    Button submitButton = ViewBindings.findChildViewById(rootView, R.id.submit_button);
    Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
    Button dismissButton = ViewBindings.findChildViewById(rootView, R.id.dismiss_button);
    // All six views are checked together after the lookups, so the exception names the layout but
    // not which view was missing.
    if (emailInput == null || helperText == null || postImageEmailLegal == null || submitButton == null
        || cancelButton == null || dismissButton == null) {
      throw new NullPointerException("Missing required view in creation_tool_activity_confirmation_email_capture");
    }
    // The root and the views are kept as found. A later change to the parent's children is not
    // reflected in this binding.
    return new ImagePostEmailCaptureViewBinding(rootView, emailInput, helperText, postImageEmailLegal,
        submitButton, cancelButton, dismissButton);
  }
}
