/*
 * Gives typed access to a NumberPicker and two spacer views inside a view that has already been
 * inflated, such as the toolbarLayout child that QuavoLinDetailsBinding passes in. There is bind
 * but no inflate, so the caller always supplies the view. bind throws with the resource name of
 * the first absent child.
 */
package app.ui.quavolin;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;
import com.evnofen.feature.age.entry.QuavoLinIds;

public final class QuavoLinPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final View topSpacer;

  @NonNull
  public final View bottomSpacer;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private QuavoLinPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker numberPicker, @NonNull View topSpacer, @NonNull View bottomSpacer) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
    this.topSpacer = topSpacer;
    this.bottomSpacer = bottomSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavoLinPickerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      // Checked first; if numberPicker and a spacer are both absent, only numberPicker's id is
      // reported.
      id = QuavoLinIds.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = QuavoLinIds.topSpacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = QuavoLinIds.bottomSpacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      // The passed view itself must be a ConstraintLayout, not merely contain one, or this cast
      // throws.
      return new QuavoLinPickerBinding((ConstraintLayout) rootView, numberPicker, topSpacer,
          bottomSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
