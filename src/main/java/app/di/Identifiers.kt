package app.di

import javax.inject.Qualifier

/** The IdStore that holds the eventing session id (AppModule's provideSessionIdentifier). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionIdentifier

/** The IdStore that holds the eventing funnel id (AppModule's provideFunnelIdentifier). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FunnelIdentifier
