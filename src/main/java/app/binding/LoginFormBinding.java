/*
 * Holds typed references to the ten named children of a view tree rooted at a LinearLayoutCompat:
 * two buttons, two delayed edit texts for email and password, title and subtitle text, two
 * constraint layouts and two images. Unlike the other bindings here it offers only bind, so the
 * caller must supply a root that is already inflated. bind resolves every child in a fixed order
 * and either returns a complete holder or throws for the first absent ID, so no partly filled
 * binding is created.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.evnofen.common.views.views.text.edit.DelayedEditText;

public final class LoginFormBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayoutCompat, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final DelayedEditText emailInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final DelayedEditText passwordInput;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageView badgeIcon;

  private LoginFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton primaryButton, @NonNull DelayedEditText emailInput,
      @NonNull TextView titleText, @NonNull ConstraintLayout container,
      @NonNull ImageView iconView, @NonNull AppCompatButton secondaryButton,
      @NonNull DelayedEditText passwordInput, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout footer, @NonNull ImageView badgeIcon) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.emailInput = emailInput;
    this.titleText = titleText;
    this.container = container;
    this.iconView = iconView;
    this.secondaryButton = secondaryButton;
    this.passwordInput = passwordInput;
    this.subtitleText = subtitleText;
    this.footer = footer;
    this.badgeIcon = badgeIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * rootView must already contain every listed ID below it; the root itself is never matched,
   * because findChildViewById searches only its descendants.
   */
  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declaration order, and the first null breaks out with id still set to
    // that lookup; a missing password field, for example, yields a message naming password_input
    // even if subtitle_text or later IDs are also absent.
    missingId: {
      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.email_input;
      DelayedEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.password_input;
      DelayedEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every @NonNull field is set.
      return new LoginFormBinding((LinearLayoutCompat) rootView, primaryButton, emailInput,
          titleText, container, iconView, secondaryButton, passwordInput, subtitleText, footer,
          badgeIcon);
    }
    // The name is resolved from rootView's resources only after a failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
