/*
 * Holds typed references to the views of the tab bar layout, so callers need no findViewById of
 * their own. inflate builds the layout and hands its root to bind. bind looks up each required
 * child by id and either returns a binding with all fourteen children set or throws, naming the
 * first missing id. The root must be a LinearLayout, because bind casts it, and getRoot returns
 * that same view for callers to place in their own hierarchy.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalromex.popjam.R;

/**
 * View binding of R.layout.tabs: the tab bar of the main screen.
 */
public final class TabsBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot, as ViewBinding requires; it is the view bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four tabs has the same pattern: a container, then its icon and its label, each
   * bound separately.
   */
  @NonNull
  public final LinearLayout tabHome;

  @NonNull
  public final AppCompatImageView tabButtonHome;

  @NonNull
  public final TextView tabLabelHome;

  @NonNull
  public final LinearLayout tabDiscover;

  @NonNull
  public final AppCompatImageView tabButtonDiscover;

  @NonNull
  public final TextView tabLabelDiscover;

  @NonNull
  public final LinearLayout tabEvents;

  @NonNull
  public final AppCompatImageView tabButtonEvents;

  @NonNull
  public final TextView tabLabelEvents;

  @NonNull
  public final LinearLayout tabProfile;

  @NonNull
  public final AppCompatImageView tabButtonProfile;

  @NonNull
  public final TextView tabLabelProfile;

  /**
   * A ComposeView, so Compose content can be placed in this slot of a classic view tree; the
   * binding only holds the reference.
   */
  @NonNull
  public final ComposeView liveBadgeSlot;

  @NonNull
  public final View tabsMaskView;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter.
   */
  private TabsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabHome, @NonNull AppCompatImageView tabButtonHome, @NonNull TextView tabLabelHome, @NonNull LinearLayout tabDiscover, @NonNull AppCompatImageView tabButtonDiscover, @NonNull TextView tabLabelDiscover, @NonNull LinearLayout tabEvents, @NonNull AppCompatImageView tabButtonEvents, @NonNull TextView tabLabelEvents, @NonNull LinearLayout tabProfile, @NonNull AppCompatImageView tabButtonProfile, @NonNull TextView tabLabelProfile, @NonNull ComposeView liveBadgeSlot, @NonNull View tabsMaskView) {
    this.rootView = rootView;
    this.tabHome = tabHome;
    this.tabButtonHome = tabButtonHome;
    this.tabLabelHome = tabLabelHome;
    this.tabDiscover = tabDiscover;
    this.tabButtonDiscover = tabButtonDiscover;
    this.tabLabelDiscover = tabLabelDiscover;
    this.tabEvents = tabEvents;
    this.tabButtonEvents = tabButtonEvents;
    this.tabLabelEvents = tabLabelEvents;
    this.tabProfile = tabProfile;
    this.tabButtonProfile = tabButtonProfile;
    this.tabLabelProfile = tabLabelProfile;
    this.liveBadgeSlot = liveBadgeSlot;
    this.tabsMaskView = tabsMaskView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The exact view bind was given: the one inflate built and, when attachToParent is true, the
    // one added to the parent.
    return rootView;
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached;
    // the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the inflater build layout params that
    // suit that parent, yet still returns the layout's own root rather than the parent, which is
    // what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.tabs, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    // The ids are looked up one by one; the first one missing is named in the exception.
    int id;
    // Any break leaves this block with id still holding the id just looked up and not found, so
    // the code after the block can name it; the block's only normal exit is the return at its end.
    missingId: {
      id = R.id.tab_home;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id; assigning the result to a typed local casts it, so a view of another
      // class under this id throws ClassCastException.
      LinearLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_button_home;
      AppCompatImageView tabButtonHome = ViewBindings.findChildViewById(rootView, id);
      if (tabButtonHome == null) {
        break missingId;
      }

      id = R.id.tab_label_home;
      TextView tabLabelHome = ViewBindings.findChildViewById(rootView, id);
      if (tabLabelHome == null) {
        break missingId;
      }

      id = R.id.tab_discover;
      LinearLayout tabDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tabDiscover == null) {
        break missingId;
      }

      id = R.id.tab_button_discover;
      AppCompatImageView tabButtonDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tabButtonDiscover == null) {
        break missingId;
      }

      id = R.id.tab_label_discover;
      TextView tabLabelDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tabLabelDiscover == null) {
        break missingId;
      }

      id = R.id.tab_events;
      LinearLayout tabEvents = ViewBindings.findChildViewById(rootView, id);
      if (tabEvents == null) {
        break missingId;
      }

      id = R.id.tab_button_events;
      AppCompatImageView tabButtonEvents = ViewBindings.findChildViewById(rootView, id);
      if (tabButtonEvents == null) {
        break missingId;
      }

      id = R.id.tab_label_events;
      TextView tabLabelEvents = ViewBindings.findChildViewById(rootView, id);
      if (tabLabelEvents == null) {
        break missingId;
      }

      id = R.id.tab_profile;
      LinearLayout tabProfile = ViewBindings.findChildViewById(rootView, id);
      if (tabProfile == null) {
        break missingId;
      }

      id = R.id.tab_button_profile;
      AppCompatImageView tabButtonProfile = ViewBindings.findChildViewById(rootView, id);
      if (tabButtonProfile == null) {
        break missingId;
      }

      id = R.id.tab_label_profile;
      TextView tabLabelProfile = ViewBindings.findChildViewById(rootView, id);
      if (tabLabelProfile == null) {
        break missingId;
      }

      id = R.id.live_badge_slot;
      ComposeView liveBadgeSlot = ViewBindings.findChildViewById(rootView, id);
      if (liveBadgeSlot == null) {
        break missingId;
      }

      id = R.id.tabs_mask_view;
      View tabsMaskView = ViewBindings.findChildViewById(rootView, id);
      if (tabsMaskView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new TabsBinding((LinearLayout) rootView, tabHome, tabButtonHome, tabLabelHome, tabDiscover, tabButtonDiscover, tabLabelDiscover, tabEvents, tabButtonEvents, tabLabelEvents, tabProfile, tabButtonProfile, tabLabelProfile, liveBadgeSlot, tabsMaskView);
    }
    // getResourceName gives the full package:type/entry name, so a missing tab_label_events yields
    // a name ending in id/tab_label_events.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
