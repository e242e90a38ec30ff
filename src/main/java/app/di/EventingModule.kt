/*
 * Wires the intent-handling chain with Dagger. The session and funnel IdStores form a
 * TrackingIdentity, which an EventingStarter wraps. That starter, a notification sieve and a
 * selfie sieve are then combined into the SieveReceiver bound as IntentHandler. No provider here
 * is scoped, so each injection builds fresh instances.
 */
package app.di

import android.content.Context
import app.alerts.model.LoggedUser
import app.json2.Parser
import app.json2.Serializer
import app.lifecycle.EventingStarter
import app.lifecycle.NotificationSieve
import app.lifecycle.SelfieSieve
import app.lifecycle.SieveReceiver
import app.lifecycle.UserStore
import app.session2.TrackingIdentity
import app.splash.IntentHandler
import com.evnofen.common.dependencies.notifications.thirdparty.FirebaseNotificationTokenRepository
import dagger.Module
import dagger.Provides
import identity.IdStore
import cache.LoggedUserCache

@Module
object EventingModule {
    @Provides
    fun provideSessionEventSieve(sessionAndFunnelSieve: TrackingIdentity): EventingStarter =
        EventingStarter(sessionAndFunnelSieve)

    /**
     * The return type is inferred, so the binding is FirebaseMessage itself rather than an
     * interface.
     */
    @Provides
    fun provideFirebaseMessage() = FirebaseNotificationTokenRepository.FirebaseMessage()

    /**
     * The parser and serializer are typed on LoggedUser; the store gives null for an absent user.
     */
    @Provides
    fun provideEventStore(
        context: Context,
        parser: Parser<LoggedUser>,
        serializer: Serializer<LoggedUser>,
    ): LoggedUserCache = UserStore(context, parser, serializer)

    /**
     * The qualifiers pick two distinct IdStore bindings, passed session first and funnel second.
     */
    @Provides
    fun provideSessionAndFunnelSieve(
        @SessionIdentifier sessionIdentifier: IdStore,
        @FunnelIdentifier funnelIdentifier: IdStore,
    ): TrackingIdentity = TrackingIdentity(sessionIdentifier, funnelIdentifier)

    @Provides
    fun provideEventingRouter(
        eventingSieve: EventingStarter,
        notificationSieve: NotificationSieve,
        selfieSieve: SelfieSieve,
    ): IntentHandler = SieveReceiver(eventingSieve, notificationSieve, selfieSieve)

    @Provides
    fun provideNotificationSieve(): NotificationSieve = NotificationSieve()

    @Provides
    fun provideSelfieSieve(): SelfieSieve = SelfieSieve()
}
