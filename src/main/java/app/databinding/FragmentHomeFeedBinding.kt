/*
 * Binds fragment_home_feed, whose root is itself the HomeFeedView, so both getRoot and
 * homeFeedFeedView return that same view.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evnofen.feature.feed.home.HomeFeedView
import com.jalromex.popjam.R

/**
 * Binding of fragment_home_feed (HomeFeedFragment): the home feed view fills the fragment.
 */
class FragmentHomeFeedBinding private constructor(
    private val rootView: HomeFeedView,
    val homeFeedFeedView: HomeFeedView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeFeedBinding {
            // The layout is inflated unattached so that bind receives the layout's root and not
            // the parent. It is then added by hand, and nothing is added when parent is null.
            val root = inflater.inflate(R.layout.fragment_home_feed, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentHomeFeedBinding = inflate(inflater, null, false)

        /**
         * The cast throws ClassCastException if the root is not a HomeFeedView.
         */
        @JvmStatic
        fun bind(root: View): FragmentHomeFeedBinding =
            FragmentHomeFeedBinding(root as HomeFeedView, root)
    }
}
