/*
 * Callback interface with one hook for an action on a feed item.
 */
package feed.callback

interface FeedItemListener {

    fun onItemAction()

}
