/*
 * Pager adapter over a replaceable list of fragments: setItems swaps in a copy and notifies the
 * pager, which then reads count and pages from that copy.
 */
package app.feed6

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class FeedPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    private var items: MutableList<Fragment> = mutableListOf()

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        return items[position]
    }

    fun setItems(itemsList: List<Fragment>) {
        // Copying keeps later edits to the caller's list away from the pager unless setItems is
        // called again.
        items = itemsList.toMutableList()
        notifyDataSetChanged()
    }

    // Forces every page to be recreated when the items change
    override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE

}
