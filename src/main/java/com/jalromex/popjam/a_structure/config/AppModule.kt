/*
 * Supplies the app-wide Hilt bindings: a coroutine scope, I/O and UI coroutine contexts, one
 * shared preference store, and three named identifier stores built on that store. Both contexts
 * carry the same exception handler. The identifier providers have no scope annotation, so each
 * injection gets a new IdStore object, yet all of them read and write the one singleton
 * PreferenceStore.
 */
package com.jalromex.popjam.a_structure.config

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import coroutine.utils.ioDispatcher
import coroutine.utils.mainDispatcher
import identity.EventFunnelId
import identity.EventSessionId
import identity.FirstInstallId
import identity.IdStore
import javax.inject.Named
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import app.preferences2.PreferenceStore
import app.preferences2.SharedPreferencesStore

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Singleton
    @Provides
    fun provideScope(): CoroutineScope = GlobalScope

    @Singleton
    @Provides
    fun provideIOContext(): CoroutineContext = ioDispatcher + errorHandler

    @Singleton
    @Provides
    fun provideUIContext(): CoroutineContext = mainDispatcher + errorHandler

    // Rethrows any uncaught coroutine exception
    private val errorHandler = CoroutineExceptionHandler { _, exception -> throw exception }


    /**
     * The common app data
     */

    @Singleton
    @Provides
    fun provideCommonPreferences(application: Application): PreferenceStore {
        // Backed by the private SharedPreferences file named by DATABASE_NAME, so every consumer
        // of PreferenceStore shares that file.
        return SharedPreferencesStore(
            application.getSharedPreferences(DATABASE_NAME, Context.MODE_PRIVATE)
        )
    }

    @Provides
    @Named("funnelId")
    fun provideFunnelIdentifier(commonPreferences: PreferenceStore): IdStore =
        EventFunnelId(commonPreferences)

    @Provides
    @Named("sessionId")
    fun provideSessionIdentifier(commonPreferences: PreferenceStore): IdStore =
        EventSessionId(commonPreferences)

    @Provides
    @Named("firstInstallId")
    fun provideFirstInstallIdentifier(commonPreferences: PreferenceStore): IdStore =
        FirstInstallId(commonPreferences)


    /**
     * Common constants
     */

    private const val DATABASE_NAME = "POPJAM_DB"
}
