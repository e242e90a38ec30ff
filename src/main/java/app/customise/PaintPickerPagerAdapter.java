/*
 * Splits a paint list into grids of twelve for a ViewPager and keeps one paint selected. Each
 * ColourGridAdapter reports taps through onSizeChanged. That method marks the pick, tells the
 * PickerCallback whether it was the clear option, a colour or a paint, and redraws the grids it
 * affects. selectedPage and selectedIndex keep the pick for syncPager.
 */
package app.customise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.jalromex.popjam.R;
import com.jalromex.popjam.model.profile_customisation.PaintItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.Optional;

import picker.PickerCallback;
import callback.SizeListener;

public class PaintPickerPagerAdapter extends GridPagerAdapter implements SizeListener {
    private final List<PaintItemModel> paints;
    private final boolean hasClearOption;
    private final PickerCallback listener;
    private int selectedIndex = 0;
    private int selectedPage = 0;
    /**
     * Grid adapters are keyed by page number as a string, so a pick can refresh just the pages it
     * changes. Re-instantiating a page replaces its entry, and entries are never removed.
     */
    private final Map<String, ColourGridAdapter> adaptersByPage = new HashMap<>();

    public PaintPickerPagerAdapter(Context context, List<PaintItemModel> paints, boolean hasClearOption, PickerCallback listener) {
        // The page size passed here is twelve, and the index arithmetic below also uses 12
        // directly.
        super(context, 12);
        this.paints = paints;
        this.hasClearOption = hasClearOption;
        this.listener = listener;
        // without the clear option, selection starts at the second item
        if (!hasClearOption) {
            ++selectedIndex;
        }
    }

    @Override
    public void onSizeChanged(int selectedPage, int selectedIndex) {
        // Captured before it is overwritten, so the old page's grid can be redrawn to drop its
        // highlight.
        final int previousPage = this.selectedPage;
        this.selectedPage = selectedPage;
        this.selectedIndex = selectedIndex;
        for (PaintItemModel paint : paints) {
            paint.setSelected(false);
        }
        // The global index is 12 × page + index: page 2, index 3 selects paints.get(27).
        final PaintItemModel selected = paints.get(12 * selectedPage + selectedIndex);
        selected.setSelected(true);
        // With the clear option, the very first item (page 0, index 0) means clear and every other
        // item is reported as a colour. Without it, each pick is reported as a paint.
        if (hasClearOption) {
            if (selectedPage == 0 && selectedIndex == 0) {
                listener.onClearSelected();
            } else {
                listener.onColourPicked(selected.getColour());
            }
        } else {
            listener.onPaintPicked(selected.getColour());
        }
        // The grids for the selected page and the previously selected page are notified here.
        final Optional optional = Optional.ofNullable(adaptersByPage.get("" + selectedPage));
        if (optional.isPresent()) {
            ((ColourGridAdapter) optional.get()).notifyDataSetChanged();
        }
        final Optional previous = Optional.ofNullable(adaptersByPage.get("" + previousPage));
        // Skipped when the pick stayed on the same page, because that grid was just notified.
        if (previousPage != selectedPage && previous.isPresent()) {
            ((ColourGridAdapter) previous.get()).notifyDataSetChanged();
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.font_colour_item_grid, container, false);
        final GridView grid = (GridView) inflate.findViewById(R.id.item_grid);
        final ColourGridAdapter adapter = new ColourGridAdapter(
                getContext(),
                pageItems(position),
                position,
                this
                );
        adaptersByPage.put("" + position, adapter);
        grid.setAdapter(adapter);
        container.addView(inflate);
        return inflate;
    }

    /**
     * Page p covers indices 12p to 12p+11, clipped at the end of the list.
     */
    protected List<PaintItemModel> pageItems(int page) {
        List<PaintItemModel> pageItems = new ArrayList<>();
        final int n = page * 12;
        for (int i = n; i < n + 12 && i < paints.size(); ++i) {
            pageItems.add(paints.get(i));
        }
        return pageItems;
    }

    @Override
    public int getCount() {
        // 25 paints give ceil(25 / 12.0) = 3 pages, and the last page holds one paint.
        return (int) Math.ceil(paints.size() / 12.0);
    }

    /**
     * Unlike the font pager, this one re-applies and reports the pick before the pager moves to
     * its page.
     */
    public void syncPager(final ViewPager viewPager) {
        onSizeChanged(selectedPage, selectedIndex);
        viewPager.setCurrentItem(selectedPage);
    }

    /**
     * Compares packed colour ints exactly and clears every match, then redraws all grids because a
     * match may sit on any page.
     */
    public void deselectColour(final int colour) {
        for (final PaintItemModel paint : paints) {
            if (paint.getColour() == colour) {
                paint.setSelected(false);
            }
        }
        for (final ColourGridAdapter listAdapter : adaptersByPage.values()) {
            final Optional data = Optional.ofNullable(listAdapter);
            if (data.isPresent()) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }
}
