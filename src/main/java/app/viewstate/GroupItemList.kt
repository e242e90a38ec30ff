/*
 * Maps the featured communities of a community state, in order, into list items that hold a
 * display tag, a name and an id.
 */
package app.viewstate

import app.alerts.model.NamedItem
import app.state2.CommunityState

class GroupItemList(state: CommunityState) {

    val items: List<Item> = state.featured.communities.map(::Item)

    class Item(private val item: NamedItem) {
        // Prefixes the raw tag for display, e.g. tag "art" becomes "#art", while id keeps the
        // unprefixed tag.
        val hashTag = "#" + item.tag
        val name = item.name
        val id = item.tag

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false
            if (item != other.item) return false
            return true
        }

        override fun hashCode(): Int {
            return item.hashCode()
        }

        override fun toString(): String {
            return "Item(item=$item)"
        }
    }
}
