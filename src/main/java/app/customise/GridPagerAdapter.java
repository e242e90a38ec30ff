/*
 * Base for the picker pagers. It stores the context and the per-page count, and it handles page
 * views where the view returned by instantiateItem is itself the page key.
 */
package app.customise;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class GridPagerAdapter<T> extends androidx.viewpager.widget.PagerAdapter {
    private final Context context;
    private final int itemsPerPage;

    GridPagerAdapter(Context context, int itemsPerPage) {
        this.context = context;
        this.itemsPerPage = itemsPerPage;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that a subclass added in instantiateItem, so removing it
        // undoes that add.
        container.removeView((View) object);
    }

    // POSITION_NONE, so pages are rebuilt whenever the data changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    final Context getContext() {
        return context;
    }
}
