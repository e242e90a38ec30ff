/*
 * Callback interface with separate hooks for pinning and unpinning a post.
 */
package feed.callback

interface FeedPinListener {

    fun onPinPost()

    fun onUnpinPost()

}
