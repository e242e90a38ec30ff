/*
 * Splits a font list into grids of nine for a ViewPager and keeps a single selected font. Each
 * page's FontGridAdapter reports taps through onSizeChanged with its page and in-page index. The
 * pager then marks that font selected, loads its Typeface through FontLoader, hands the result to
 * the PickerCallback on the UI thread, and refreshes every grid built so far. selectedPage and
 * selectedIndex keep the pick so syncPager can restore it.
 */
package app.customise;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.jalromex.popjam.R;
import com.jalromex.popjam.model.FontModel;
import com.jalromex.popjam.server.new_structure.requests.thrift.UIResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sticker.cache.FontLoader;
import util.Optional;

import picker.PickerCallback;
import callback.SizeListener;

public class FontPickerPagerAdapter extends GridPagerAdapter implements SizeListener {
    private final List<FontModel> fonts;
    private final PickerCallback listener;
    /**
     * Holds each instantiated page's grid adapter, keyed by the page number as a string, and
     * re-instantiating a page overwrites its entry.
     */
    private final Map<String, FontGridAdapter> adaptersByPage = new HashMap<>(2);
    private int selectedIndex = 0;
    private int selectedPage = 0;

    public FontPickerPagerAdapter(Context context, List<FontModel> fontModels, PickerCallback listener) {
        super(context, 9);
        this.fonts = fontModels;
        this.listener = listener;
    }

    /**
     * The match is a substring test, so every font whose id contains idPart is cleared, not just
     * one, and then all known grids redraw.
     */
    public void deselectMatching(final String idPart) {
        for (final FontModel font : fonts) {
            if (font.getId().contains(idPart)) {
                font.setSelected(false);
            }
        }
        for (final FontGridAdapter listAdapter : adaptersByPage.values()) {
            final Optional optional = Optional.ofNullable(listAdapter);
            if (optional.isPresent()) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSizeChanged(final int selectedPage, final int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.selectedPage = selectedPage;
        for (final FontModel font : fonts) {
            font.setSelected(false);
        }
        // The page and in-page index map to a global index: page 1, index 4 selects fonts.get(13).
        final FontModel selected = fonts.get(selectedIndex + selectedPage * 9);
        selected.setSelected(true);
        // The load is asynchronous, and once the Typeface is ready the callback reports it with
        // the id of the font selected here.
        FontLoader.INSTANCE.loadFont(getContext(), selected.getId(), new UIResponse<Typeface>() {
            @Override
            protected void callSucceededOnUiThread(Typeface object) {
                listener.onFontLoaded(selected.getId(), object);
            }
        });
        for (final FontGridAdapter listAdapter : adaptersByPage.values()) {
            final Optional optional = Optional.ofNullable(listAdapter);
            if (optional.isPresent()) {
                ((FontGridAdapter) optional.get()).notifyDataSetChanged();
            }
        }
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int adapterPosition) {
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.font_item_grid, container, false);
        final GridView grid = (GridView) inflate.findViewById(R.id.item_grid);
        final FontGridAdapter adapter = new FontGridAdapter(
                getContext(),
                pageItems(adapterPosition),
                adapterPosition,
                this
        );
        adaptersByPage.put("" + adapterPosition, adapter);
        grid.setAdapter(adapter);
        container.addView(inflate);
        return inflate;
    }

    protected List<FontModel> pageItems(int page) {
        final List<FontModel> fonts = new ArrayList<>();
        // Page p covers indices 9p to 9p+8, clipped at the end of the list, so the last page may
        // be short.
        final int n = page * 9;
        for (int i = n; i < n + 9 && i < this.fonts.size(); ++i) {
            fonts.add(this.fonts.get(i));
        }
        return fonts;
    }

    @Override
    public int getCount() {
        // Rounds up so that a partial page still counts: 20 fonts give 3 pages.
        return (int) Math.ceil(fonts.size() / 9.0);
    }

    /**
     * Moves the pager first and then re-applies the stored pick, which also reloads the font and
     * notifies the callback again.
     */
    public void syncPager(final ViewPager viewPager) {
        viewPager.setCurrentItem(selectedPage);
        onSizeChanged(selectedPage, selectedIndex);
    }
}
