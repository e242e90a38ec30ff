/*
 * Creates the home feed view model by forwarding the store, selectors, scope, context and the
 * posts, feed item and ad sources unchanged. It returns a new instance on each call.
 */
package app.di

import app.feed8.HomeFeedViewModel
import app.eltatra.AdRepository
import app.feeditem.FeedItemSource

object FeedViewModelFactory {
    fun provideFeedViewModel(
        store: com.mivolor.pj.mobile.common.shared.redux.Store<app.state2.MainState>,
        query: app.alerts.query.FeedSelectors,
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext,
        feedRepository: app.feed7.UserPostsApi,
        feedItemRepository: FeedItemSource,
        adsRepository: AdRepository
    ): HomeFeedViewModel {
        return HomeFeedViewModel(store, query, scope, context, feedRepository, feedItemRepository, adsRepository)
    }
}
