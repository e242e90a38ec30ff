/*
 * Binds UnreadStatusSource to one UnreadStatusRepository, built once over the injected
 * Store<MainState> and shared as a singleton.
 */
package app.di

import app.state2.MainState
import com.mivolor.pj.mobile.common.shared.redux.Store
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import userstatus.UnreadStatusRepository
import userstatus.UnreadStatusSource

@Module
object StoreModule {
    @Provides
    @Singleton
    fun provideUnreadStatusSource(store: Store<MainState>): UnreadStatusSource =
        UnreadStatusRepository(store)
}
