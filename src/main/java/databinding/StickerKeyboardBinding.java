/*
 * Binds sticker_keyboard, a LinearLayout root with a TabLayout, a ViewPager2 of stickers, a
 * RecyclerView of packs and two giphy views held as plain View. The inflate overloads create the
 * layout and pass its root to bind. bind looks up the five views by id in order and throws, naming
 * the first missing id, unless all of them are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.jalromex.popjam.R;

/**
 * View binding of R.layout.sticker_keyboard: the sticker keyboard: pack tabs, sticker pages, pack list and the giphy entries.
 */
public final class StickerKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 stickersPager;

  @NonNull
  public final RecyclerView packsList;

  @NonNull
  public final View giphyBanner;

  @NonNull
  public final View giphyPick;

  private StickerKeyboardBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs, @NonNull ViewPager2 stickersPager, @NonNull RecyclerView packsList, @NonNull View giphyBanner, @NonNull View giphyPick) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.stickersPager = stickersPager;
    this.packsList = packsList;
    this.giphyBanner = giphyBanner;
    this.giphyPick = giphyPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only; attaching is left to addView, which throws on
    // a null parent.
    View root = inflater.inflate(R.layout.sticker_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerKeyboardBinding bind(@NonNull View rootView) {
    // The ids are looked up one by one; the first one missing is named in the exception.
    int id;
    // The block exits at the first null lookup with id still naming it; with packs_list absent,
    // tabs and stickers_pager were found, the two giphy lookups are skipped, and the error names
    // packs_list.
    missingId: {
      id = R.id.tabs;
      // This TabLayout comes from the Material components library; a view with this id of another
      // type throws ClassCastException on assignment.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.stickers_pager;
      ViewPager2 stickersPager = ViewBindings.findChildViewById(rootView, id);
      if (stickersPager == null) {
        break missingId;
      }

      id = R.id.packs_list;
      RecyclerView packsList = ViewBindings.findChildViewById(rootView, id);
      if (packsList == null) {
        break missingId;
      }

      id = R.id.giphy_banner;
      View giphyBanner = ViewBindings.findChildViewById(rootView, id);
      if (giphyBanner == null) {
        break missingId;
      }

      id = R.id.giphy_pick;
      View giphyPick = ViewBindings.findChildViewById(rootView, id);
      if (giphyPick == null) {
        break missingId;
      }

      // All five views exist here; the cast needs a LinearLayout root.
      return new StickerKeyboardBinding((LinearLayout) rootView, tabs, stickersPager, packsList, giphyBanner, giphyPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
