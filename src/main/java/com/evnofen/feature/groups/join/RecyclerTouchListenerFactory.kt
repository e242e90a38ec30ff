/*
 * Returns a new BlockingTouchListener on each call, for JoinGroupsView's lazy property.
 */
package com.evnofen.feature.groups.join

internal object RecyclerTouchListenerFactory : () -> BlockingTouchListener {
    override fun invoke() = BlockingTouchListener()
}
