/*
 * Provides typed access to a ConstraintLayout root with a HighlightableTextView, an
 * AppCompatTextView subtitle, a RichTextView body and a RichButton. inflate builds the tree from
 * LayoutIds.textContent and passes it to bind. bind finds the four children by id in that order
 * and throws naming the first one not present. All fields are non-null because only bind reaches
 * the private constructor, and only after every lookup succeeds.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnofen.common.views.views.buttons.RichButton;
import com.evnofen.common.views.views.text.view.HighlightableTextView;
import com.evnofen.common.views.views.text.view.RichTextView;

import resources.LayoutIds;
import resources.ViewIds;

public final class TextContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HighlightableTextView highlightedText;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final RichTextView body;

  @NonNull
  public final RichButton actionButton;

  private TextContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HighlightableTextView highlightedText, @NonNull AppCompatTextView subtitle,
      @NonNull RichTextView body, @NonNull RichButton actionButton) {
    this.rootView = rootView;
    this.highlightedText = highlightedText;
    this.subtitle = subtitle;
    this.body = body;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. A true attachToParent adds the root explicitly afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.textContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextContentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message names the first missing view.
    int id;
    // The first null exits the block. If the body and action button are both absent, id holds
    // textContentBody at the break.
    missingId: {
      id = ViewIds.textContentHighlightedText;
      HighlightableTextView highlightedText = ViewBindings.findChildViewById(rootView, id);
      if (highlightedText == null) {
        break missingId;
      }

      id = ViewIds.textContentSubtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.textContentBody;
      RichTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ViewIds.textContentActionButton;
      RichButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Succeeds only for a ConstraintLayout root, given the cast.
      return new TextContentBinding((ConstraintLayout) rootView, highlightedText, subtitle, body,
          actionButton);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
