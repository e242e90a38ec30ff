/*
 * Builds three event objects, each as a new instance per call. The first is a presenter that pairs
 * an activity tracker with feed item actions. The second is a quartile reducer driven by a feed
 * view tracker. The third is an ad event reducer that combines the user, ad and ad-click
 * dispatchers.
 */
package app.di

import ads.AdEventReducer
import ads.QuartileReducer
import android.app.Application
import android.content.Context
import app.activity.ActivityTracker
import app.events.AdClickEventDispatcher
import app.events.AdEventDispatcher
import app.events.FeedEventTracker
import app.events.FeedViewTracker
import app.feeditem.FeedItemActions
import cyriNex.CyriNexPresenter

/**
 * Event reporting and feed interaction tracking dependency injection module.
 */
object EventModule {

    fun provideCyriNexPresenter(
        context: Context,
        feedItemActionsRepository: FeedItemActions
    ): CyriNexPresenter {
        // The cast requires the given context to be the Application object itself. Passing an
        // Activity or any other Context fails with ClassCastException.
        return CyriNexPresenter(
            ActivityTracker(context as Application), feedItemActionsRepository
        )
    }

    fun provideQuartileReducer(
        dispatcher: FeedViewTracker
    ): QuartileReducer {
        return QuartileReducer(dispatcher)
    }

    fun provideUserEventHandler(
        userEventDispatcher: FeedEventTracker,
        adEventDispatcher: AdEventDispatcher,
        adClickEventDispatcher: AdClickEventDispatcher
    ): AdEventReducer {
        return AdEventReducer(
            userEventDispatcher, adEventDispatcher, adClickEventDispatcher
        )
    }
}
