package app.alerts.subscription

/**
 * The app-state listener under the name the app view model subscribes it by.
 */
typealias MappedEListener<T> = AppStateListener
