/*
 * Builds feed, ad and notification collaborators from injected inputs. The ad repository made here
 * combines banner and interstitial loaders with a feed item lookup and calendar utilities. The ad
 * source and both group feed view models take an AdRepository as input, so they can be given the
 * repository built here. Every function creates a new instance on each call and keeps no state.
 */
package app.di

import evtevex.EvteVexSource
import evtevex.EvteVexSourceImpl
import android.app.Activity
import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.feed8.CommunityFeedViewModel
import app.feed8.GroupFeedViewModel
import app.eltatra.AdRepository
import app.eltatra.FeedAdRepository
import app.feeditem.FeedItemSource
import app.notifications.CommonNotificationsViewModel
import app.notifications3.NotificationPermissionController
import kotlinx.coroutines.CoroutineScope

/**
 * Service-level dependency injection module.
 */
object ServicesModule {

    fun provideAdsRepository(
        getFeedItemApi: feeditem.GetFeedItemByIdUseCase,
        calendarUtils: calendar.CalendarUtils,
        query: app.alerts.query.FeedSelectors,
        context: android.content.Context
    ): AdRepository {
        // Both ad loaders are constructed here from the given context, so each repository gets its
        // own loader pair.
        return FeedAdRepository(
            ads2.BannerAdLoader(context),
            ads2.InterstitialAdLoader(query, context),
            getFeedItemApi,
            calendarUtils
        )
    }

    fun provideGroupFeedSortingViewModel(
        store: com.mivolor.pj.mobile.common.shared.redux.Store<app.state2.MainState>,
        query: app.alerts.query.FeedSelectors,
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext,
        feedRepository: app.feed7.GroupFeedApi,
        feedItemRepository: FeedItemSource,
        adsRepository: AdRepository,
        ixdaVel: app.features.IxdaVel
    ): GroupFeedViewModel {
        // The sorting flag goes in as a bound function reference, not a Boolean. The flag is
        // evaluated whenever the view model invokes it, rather than once here.
        return GroupFeedViewModel(
            store, query, scope, context, feedRepository, feedItemRepository, adsRepository,
            ixdaVel::isGroupFeedSortingEnabled
        )
    }

    fun provideAdsInteractor(
        adsRepository: AdRepository,
        calendarUtils: calendar.CalendarUtils,
        query: app.alerts.query.FeedSelectors
    ): EvteVexSource {
        return EvteVexSourceImpl(
            adsRepository, calendarUtils, query
        )
    }

    /**
     * Despite its name, this builds the community feed view model on top of the hashtag feed
     * repository. It takes no feature flag, unlike the sorting variant above.
     */
    fun provideGroupFeedViewModel(
        store: com.mivolor.pj.mobile.common.shared.redux.Store<app.state2.MainState>,
        query: app.alerts.query.FeedSelectors,
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext,
        feedRepository: app.feed7.HashTagFeedRepository,
        feedItemRepository: FeedItemSource,
        adsRepository: AdRepository,
    ): CommunityFeedViewModel {
        return CommunityFeedViewModel(store, query, scope, context, feedRepository, feedItemRepository, adsRepository)
    }

    fun provideActivityScope(
        activity: Activity
    ): CoroutineScope {
        // The cast throws ClassCastException unless the activity is a ComponentActivity. The
        // returned scope follows that activity's lifecycle, so its coroutines are cancelled when
        // the activity is destroyed.
        return (activity as androidx.activity.ComponentActivity).lifecycleScope
    }

    /**
     * Returns the notifications view model typed as PlayerControls. Its eleven arguments are
     * positional and must stay in the CommonNotificationsViewModel constructor order.
     */
    fun provideNotificationsHandler(
        store: com.mivolor.pj.mobile.common.shared.redux.Store<app.state2.MainState>,
        query: app.alerts.query.FeedSelectors,
        calendarUtils: calendar.CalendarUtils,
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext,
        platformUtils: app.platform2.PlatformProvider,
        systemNotificationsRepository: app.dialog.ConfirmDialog,
        notificationsRepository: app.permissions.BooleanFlags,
        userPermissionsRepository: app.permissions.UserPermissionsRepository,
        externalTokenRepository: app.callbacks.StringSource,
        tokenRepository: app.permissions.NotificationsTokenSource
    ): app.notifications.PlayerControls {
        return CommonNotificationsViewModel(
            store,
            query,
            calendarUtils,
            scope,
            context,
            platformUtils,
            systemNotificationsRepository,
            notificationsRepository,
            userPermissionsRepository,
            externalTokenRepository,
            tokenRepository
        )
    }

    fun provideSystemNotificationsRepository(context: Context): app.dialog.ConfirmDialog {
        // The ConfirmDialog dependency is satisfied by a notification permission controller bound
        // to the given context.
        return NotificationPermissionController(context)
    }
}
