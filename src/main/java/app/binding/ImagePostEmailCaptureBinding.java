/*
 * Binds a layout whose only required child is a capture view found under the permission view id,
 * exposing it as noticeView next to the root. Both inflate overloads end in bind, which fails fast
 * with a NullPointerException naming the id if the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.common.features.creationtool.permission.ImagePostEmailCaptureView;

import fl.FriendsListStyles;
import fl.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePostEmailCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImagePostEmailCaptureView noticeView;

  private ImagePostEmailCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImagePostEmailCaptureView capture) {
    this.rootView = rootView;
    this.noticeView = capture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePostEmailCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so nothing is attached and the call never reaches
    // parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePostEmailCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(FriendsListStyles.imagePostEmailCapture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePostEmailCaptureBinding bind(@NonNull View rootView) {
    int id = ResourceIds.permissionView;
    ImagePostEmailCaptureView capture = ViewBindings.findChildViewById(rootView, id);
    if (capture == null) {
      // getResourceName turns the numeric id into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new ImagePostEmailCaptureBinding((ConstraintLayout) rootView, capture);
  }
}
