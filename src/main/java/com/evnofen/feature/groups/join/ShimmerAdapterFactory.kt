/*
 * Returns a new ShimmerAdapter on each call, serving as JoinGroupsView's lazy initializer.
 */
package com.evnofen.feature.groups.join

import adapters.ShimmerAdapter

internal object ShimmerAdapterFactory : () -> ShimmerAdapter {
    override fun invoke() = ShimmerAdapter()
}
