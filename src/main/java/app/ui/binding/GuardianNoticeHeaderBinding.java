/*
 * Gives typed access to seven child views of the Layout2.noticeHeader layout under a
 * ConstraintLayout root, among them a nested GuardianNoticeHeader found by id. inflate creates the
 * tree and calls bind. bind fetches each child in a fixed order; it gives up at the first id with
 * no match and throws a NullPointerException naming it, and otherwise builds the binding through
 * the private constructor. Some fields take their view from an id with another name, noted at the
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.resources.Id;
import app.ui.resources.Layout2;

import com.evnofen.feature.notifications.guardian.GuardianNoticeHeader;

public final class GuardianNoticeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final GuardianNoticeHeader noticeHeader;

  private GuardianNoticeHeaderBinding(@NonNull ConstraintLayout root, @NonNull TextView body,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatButton secondaryButton,
      @NonNull TextView title, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull GuardianNoticeHeader noticeHeader) {
    this.root = root;
    this.body = body;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.noticeHeader = noticeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuardianNoticeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardianNoticeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the parent only shapes layout params. The root is added to it
    // afterwards, and only on request.
    View root = inflater.inflate(Layout2.noticeHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardianNoticeHeaderBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // The body field is filled from the view with Id.message.
      id = Id.message;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // This button becomes the actionButton field.
      id = Id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = Id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = Id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = Id.noticeHeader;
      GuardianNoticeHeader noticeHeader = ViewBindings.findChildViewById(rootView, id);
      if (noticeHeader == null) {
        break missingId;
      }

      // The secondaryButton field takes the view whose id is Id.tertiaryButton. If no child
      // carries that id, bind throws naming it.
      id = Id.tertiaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new GuardianNoticeHeaderBinding((ConstraintLayout) rootView, body, primaryButton,
          secondaryButton, title, startGuideline, endGuideline, noticeHeader);
    }
    // Example: if Id.endGuideline is missing, the two earlier lookups succeed and the break leaves
    // id at Id.endGuideline, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
