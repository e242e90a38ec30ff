/*
 * Binds the notifications settings layout: a ConstraintLayout root with a
 * SettingsNotificationsToggle, a RichTextView description, a ProgressBar and a ViewSwitcher.
 * inflate builds the tree from LayoutIds.notificationsSettings and hands it to bind. bind finds
 * the four children by id in that order and throws with the resource name of the first missing
 * one, so a binding exists only when all four were found.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnofen.common.views.views.text.view.RichTextView;
import com.evnofen.feature.settings.settings.subviews.SettingsNotificationsToggle;

import resources.LayoutIds;
import resources.ViewIds;

public final class NotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingsNotificationsToggle notificationsToggle;

  @NonNull
  public final RichTextView description;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewSwitcher switcher;

  private NotificationsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsNotificationsToggle notificationsToggle,
      @NonNull RichTextView description, @NonNull ProgressBar progressBar,
      @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.notificationsToggle = notificationsToggle;
    this.description = description;
    this.progressBar = progressBar;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, so parent only shapes the layout parameters. Adding
    // happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.notificationsSettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsSettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message names the first missing view.
    int id;
    // Breaking on any null leaves id naming that view. With the progress bar missing, the toggle
    // and description lookups have already run and the switcher is never searched.
    missingId: {
      id = ViewIds.notificationsToggle;
      SettingsNotificationsToggle notificationsToggle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsToggle == null) {
        break missingId;
      }

      id = ViewIds.notificationsDescription;
      RichTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.notificationsProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.notificationsSwitcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the cast requires a
      // ConstraintLayout root.
      return new NotificationsSettingsBinding((ConstraintLayout) rootView, notificationsToggle,
          description, progressBar, switcher);
    }
    // Converts the int id into its package:type/entry name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
