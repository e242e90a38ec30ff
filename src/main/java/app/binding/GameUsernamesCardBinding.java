/*
 * Holds the views of the game usernames card layout so that callers reach them as fields, in three
 * bindings: the card itself, plus the footer and header it includes, each built by its own bind.
 * Every bind looks up each required child by id inside a labelled block; the first one missing
 * breaks out of the block and throws a NullPointerException naming that id's resource. So a
 * binding is built only once all its views are found, and the card's bind builds the Footer and
 * Header before constructing itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.evnofen.common.views.views.text.edit.DelayedEditText;
import com.evnofen.common.views.views.text.view.HighlightableTextView;

/**
 * Binds the game usernames card: header with the Roblox and Minecraft fields, footer with the
 * toolbar. Only the views the settings screen uses.
 */
public final class GameUsernamesCardBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final HighlightableTextView highlightText;

  /**
   * A nested binding over the included footer view, not the view itself.
   */
  @NonNull
  public final Footer footer;

  /**
   * Looked up by the id cardTitleText, not titleText.
   */
  @NonNull
  public final TextView titleText;

  /**
   * A nested binding over the included header view.
   */
  @NonNull
  public final Header header;

  /**
   * A child ConstraintLayout found by its own id, separate from the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private GameUsernamesCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton button, @NonNull HighlightableTextView highlightText,
      @NonNull Footer footer, @NonNull TextView titleText, @NonNull Header header,
      @NonNull ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.highlightText = highlightText;
    this.footer = footer;
    this.titleText = titleText;
    this.header = header;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GameUsernamesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's root, then adds it by
    // hand. With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.game_usernames_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameUsernamesCardBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below; only the return
    // inside the block builds a binding.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.highlightText;
      HighlightableTextView highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
        break missingId;
      }

      id = R.id.footer;
      // The footer is found as a plain View and then bound as a Footer, whose own bind throws in
      // the same way if one of its views is missing.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      Footer footerBinding = Footer.bind(footer);

      id = R.id.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      Header headerBinding = Header.bind(header);

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a root of another type throws
      // ClassCastException here.
      return new GameUsernamesCardBinding((ConstraintLayout) rootView, button, highlightText,
          footerBinding, titleText, headerBinding, contentLayout);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The included footer: toolbar title with back and dismiss buttons. */
  public static final class Footer implements ViewBinding {
    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView dismissButton;

    /**
     * Kept as a plain View: the footer's root type is not checked.
     */
    @NonNull
    private final View rootLayout;

    private Footer(@NonNull View rootLayout, @NonNull TextView toolbarTitle,
        @NonNull ImageView backButton, @NonNull ImageView dismissButton) {
      this.rootLayout = rootLayout;
      this.toolbarTitle = toolbarTitle;
      this.backButton = backButton;
      this.dismissButton = dismissButton;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootLayout;
    }

    @NonNull
    public static Footer bind(@NonNull View rootView) {
      // The same pattern as the card's bind. The toolbar title, back and dismiss views are checked
      // in that order, and the first one missing is named.
      int id;
      missingId: {
        id = R.id.toolbarTitle;
        TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
        if (toolbarTitle == null) {
          break missingId;
        }

        id = R.id.backButton;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
          break missingId;
        }

        id = R.id.dismissButton;
        ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
        if (dismissButton == null) {
          break missingId;
        }

        // rootView is stored uncast, so any view type can serve as the footer's root.
        return new Footer(rootView, toolbarTitle, backButton, dismissButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

  /** The included header: one row per game, each with its field, check icon and add button. */
  public static final class Header implements ViewBinding {
    /**
     * Each game row is a plain View holding a DelayedEditText input, a validation icon and an add
     * button.
     */
    @NonNull
    public final View robloxLayout;

    @NonNull
    public final DelayedEditText robloxInput;

    @NonNull
    public final ImageView robloxValidationIcon;

    @NonNull
    public final AppCompatButton robloxAddUsernameButton;

    @NonNull
    public final View minecraftLayout;

    @NonNull
    public final DelayedEditText minecraftInput;

    @NonNull
    public final ImageView minecraftValidationIcon;

    @NonNull
    public final AppCompatButton minecraftAddUsernameButton;

    /**
     * Root of the included header, stored as a plain View.
     */
    @NonNull
    private final View rootLayout;

    private Header(@NonNull View rootLayout, @NonNull View robloxLayout,
        @NonNull DelayedEditText robloxInput, @NonNull ImageView robloxValidationIcon,
        @NonNull AppCompatButton robloxAddUsernameButton, @NonNull View minecraftLayout,
        @NonNull DelayedEditText minecraftInput, @NonNull ImageView minecraftValidationIcon,
        @NonNull AppCompatButton minecraftAddUsernameButton) {
      this.rootLayout = rootLayout;
      this.robloxLayout = robloxLayout;
      this.robloxInput = robloxInput;
      this.robloxValidationIcon = robloxValidationIcon;
      this.robloxAddUsernameButton = robloxAddUsernameButton;
      this.minecraftLayout = minecraftLayout;
      this.minecraftInput = minecraftInput;
      this.minecraftValidationIcon = minecraftValidationIcon;
      this.minecraftAddUsernameButton = minecraftAddUsernameButton;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootLayout;
    }

    @NonNull
    public static Header bind(@NonNull View rootView) {
      int id;
      missingId: {
        // Views are checked in constructor order, all Roblox views before Minecraft ones. For
        // example, if both robloxInput and minecraftInput are missing, the exception names
        // robloxInput.
        id = R.id.robloxLayout;
        View robloxLayout = ViewBindings.findChildViewById(rootView, id);
        if (robloxLayout == null) {
          break missingId;
        }

        id = R.id.robloxInput;
        DelayedEditText robloxInput = ViewBindings.findChildViewById(rootView, id);
        if (robloxInput == null) {
          break missingId;
        }

        id = R.id.robloxValidationIcon;
        ImageView robloxValidationIcon = ViewBindings.findChildViewById(rootView, id);
        if (robloxValidationIcon == null) {
          break missingId;
        }

        id = R.id.robloxAddUsernameButton;
        AppCompatButton robloxAddUsernameButton = ViewBindings.findChildViewById(rootView, id);
        if (robloxAddUsernameButton == null) {
          break missingId;
        }

        id = R.id.minecraftLayout;
        View minecraftLayout = ViewBindings.findChildViewById(rootView, id);
        if (minecraftLayout == null) {
          break missingId;
        }

        id = R.id.minecraftInput;
        DelayedEditText minecraftInput = ViewBindings.findChildViewById(rootView, id);
        if (minecraftInput == null) {
          break missingId;
        }

        id = R.id.minecraftValidationIcon;
        ImageView minecraftValidationIcon = ViewBindings.findChildViewById(rootView, id);
        if (minecraftValidationIcon == null) {
          break missingId;
        }

        id = R.id.minecraftAddUsernameButton;
        AppCompatButton minecraftAddUsernameButton = ViewBindings.findChildViewById(rootView, id);
        if (minecraftAddUsernameButton == null) {
          break missingId;
        }

        // Only reached when all eight views were found.
        return new Header(rootView, robloxLayout, robloxInput, robloxValidationIcon,
            robloxAddUsernameButton, minecraftLayout, minecraftInput, minecraftValidationIcon,
            minecraftAddUsernameButton);
      }
      // The message names the first missing view in lookup order, so a layout missing several
      // views reports only one per run.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
