/*
 * Binds a ConstraintLayout root with one required TextView. inflate builds
 * GwmLayouts.singleTextLayout, attaches it if asked, and calls bind. bind looks up the text view
 * by GwmIds.textView and throws a NullPointerException with its resource name when it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.feature.gwm.GwmIds;
import com.evnofen.feature.gwm.GwmLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  private SingleTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull final View rootView) {
    final int id;
    id = GwmIds.textView;
    final TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      final String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root is cast only after the child is found, so a root that is not a ConstraintLayout
    // fails with ClassCastException.
    return new SingleTextBinding((ConstraintLayout) rootView, textView);
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull final LayoutInflater layoutInflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated against parent for layout params; addView needs a non-null parent when
    // attachToParent is true.
    final View root = layoutInflater.inflate(GwmLayouts.singleTextLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
