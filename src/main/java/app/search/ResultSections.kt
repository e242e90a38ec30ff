/*
 * Models search results as sections, each keyed by id and pairing a header view state with its
 * rows. Rows form a sealed hierarchy: one shared shimmer placeholder, plus wrappers that map
 * users, groups and tags onto ResultItem's id, text, image and icon fields. A header is visible
 * only when its result count is positive.
 */
package app.search

import android.content.res.Resources
import android.net.Uri
import android.text.SpannableString
import app.alerts.model.Group
import app.alerts.model.TagItem
import app.alerts.model.User2
import app.feed.model.EngagementCounted
import app.feed.model.MediaUriSource
import app.feed.model.NameSource
import app.ui.R
import app.viewstate.TextItemViewState

interface ResultSections {
    val sections: Map<String, Pair<ResultType, List<SearchResultItem>>>

    /**
     * Section header. As a data class, two headers are equal when their id, title resource and
     * count all match.
     */
    data class ResultType(
        override val id: String,
        private val title: Int,
        private val resultCount: Int
    ) : TextItemViewState {
        override val data: Any? = null

        // Never set, so isActive is always false for every header.
        private val loaded = false
        // A count of 0 hides the header. While loading, the caller passes the shimmer count, so
        // headers stay visible.
        private val visible: Boolean = resultCount > 0

        override val isActive: Boolean
            get() = loaded

        override val isVisible: Boolean
            get() = visible

        override fun buildSpannable(resources: Resources, theme: Resources.Theme): SpannableString {
            return SpannableString(resources.getString(title))
        }
    }

    sealed class SearchResultItem : ResultItem {

        /**
         * A single shared placeholder: repeated shimmer rows are the same object with the same id,
         * and item is Unit rather than null.
         */
        object ShimmerItem : SearchResultItem() {
            override val id: String = "shimmer-id"
            override val text: SpannableString? = null
            override val titleRes: Int? = null
            override val imageUri: Uri? = null
            override val fallbackUrl: String? = null
            override val item: Any? = Unit
        }

        data class UserResult(
            val user: User2
        ) : SearchResultItem(), MediaUriSource, EngagementCounted, NameSource {
            override val id: String = user.id
            override val content: User2 get() = user
            override fun getContent2(): User2 = user

            private val uri: Uri? = with(MediaUriSource.MediaUriSourceDefaults) { createSource() }.uri

            override val imageUri: Uri?
                get() = uri

            override val text = SpannableString(NameSource.NameHelper.getDisplayName(this))
            override val titleRes: Int = R.drawable.ic_search_result

            override val fallbackUrl: String? = null

            /**
             * A non-null Int taken from the inherited countLabelResource, so hasIcon is always
             * true for user rows.
             */
            override val iconRes: Int = countLabelResource

            override val item: Any? = user
        }

        data class GroupResult(
            private val group: Group
        ) : SearchResultItem() {
            override val id: String = group.id
            override val text: SpannableString? = SpannableString(group.name)
            override val titleRes: Int = R.drawable.ic_search_result
            private val uri: Uri? = group.imageUrl?.let { Uri.parse(it) }
            override val imageUri: Uri?
                get() = uri
            override val fallbackUrl: String? = if (uri == null) group.imageUrl else null

            /**
             * Only premium groups get a badge icon, so hasIcon is false for all other groups.
             */
            override val iconRes: Int? = when {
                group.isPremium -> R.drawable.premium_50
                else -> null
            }

            override val item: Any? = group
        }

        data class TagResult(
            private val tag: TagItem
        ) : SearchResultItem() {
            /**
             * The tag name doubles as the id, so tags with equal names share an id.
             */
            override val id: String = tag.name
            override val text: SpannableString? = SpannableString(tag.name)
            override val titleRes: Int = R.drawable.ic_tag
            override val imageUri: Uri? = null
            override val fallbackUrl: String? = null
            override val item: Any? = tag
        }
    }
}
