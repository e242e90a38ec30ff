/*
 * Exposes the process-wide Redux store to Hilt and builds the FeedSelectors query helper on top of
 * it, each as a single shared instance.
 */
package com.jalromex.popjam.a_structure.config

import com.mivolor.pj.mobile.common.shared.redux.Store
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.alerts.query.FeedSelectors
import redux.AppStoreHolder
import app.state2.MainState

@Module
@InstallIn(SingletonComponent::class)
object ReduxModule {
    @Provides
    @Singleton
    fun provideStore(): Store<MainState> {
        // @Singleton keeps the first AppStoreHolder.store value for the whole graph.
        return AppStoreHolder.store
    }

    @Provides
    @Singleton
    fun provideStoreQuery(store: Store<MainState>): FeedSelectors {
        // Receives the store from provideStore, so the selectors query the same state everyone
        // else dispatches to.
        return FeedSelectors(store)
    }
}
