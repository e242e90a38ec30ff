/*
 * Binds main_tabs, a FrameLayout root holding the create button and its mask, the search bar and
 * its container, search results, a search touch mask, the search view and the tabs view. The
 * inflate overloads create the layout and route its root through bind. bind resolves all eight
 * views by id in a fixed order and builds the binding only when every one is found. The masks are
 * held as plain View, so only View members are available on them without a cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evnofen.common.features.navigation.SearchNavigationBarView;
import com.evnofen.common.features.search.EmptyResultsView;
import com.evnofen.common.features.search.SearchView;
import com.evnofen.feature.tabs.TabsView;
import com.jalromex.popjam.R;

/**
 * View binding of R.layout.main_tabs: the main screen with its tabs, search bar and create button.
 */
public final class MainTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton createButton;

  @NonNull
  public final View createButtonMask;

  @NonNull
  public final SearchNavigationBarView searchBar;

  @NonNull
  public final FrameLayout searchBarContainer;

  @NonNull
  public final EmptyResultsView searchResults;

  @NonNull
  public final View searchTouchMask;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabsView tabsView;

  private MainTabsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageButton createButton, @NonNull View createButtonMask, @NonNull SearchNavigationBarView searchBar, @NonNull FrameLayout searchBarContainer, @NonNull EmptyResultsView searchResults, @NonNull View searchTouchMask, @NonNull SearchView searchView, @NonNull TabsView tabsView) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.createButtonMask = createButtonMask;
    this.searchBar = searchBar;
    this.searchBarContainer = searchBarContainer;
    this.searchResults = searchResults;
    this.searchTouchMask = searchTouchMask;
    this.searchView = searchView;
    this.tabsView = tabsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent's layout params available to the root; addView then
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.main_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // The ids are looked up one by one; the first one missing is named in the exception.
    int id;
    // Eight lookups follow in the order the fields are declared, and the first null exits the
    // block with id still set; if search_view is absent, for example, the six views before it were
    // found, tabs_view is never looked up, and the exception names search_view.
    missingId: {
      id = R.id.create_button;
      // findChildViewById returns the type the variable declares, so a view with this id of
      // another type throws ClassCastException rather than breaking out.
      AppCompatImageButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.create_button_mask;
      View createButtonMask = ViewBindings.findChildViewById(rootView, id);
      if (createButtonMask == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchNavigationBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      FrameLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_results;
      EmptyResultsView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.search_touch_mask;
      View searchTouchMask = ViewBindings.findChildViewById(rootView, id);
      if (searchTouchMask == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tabs_view;
      TabsView tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws here even after all eight
      // lookups succeed.
      return new MainTabsBinding((FrameLayout) rootView, createButton, createButtonMask, searchBar, searchBarContainer, searchResults, searchTouchMask, searchView, tabsView);
    }
    // getResourceName resolves the failing int id to its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
