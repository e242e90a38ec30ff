/*
 * Categories that AlertItem derives from the alert type and handler.
 */
package app.alerts3

enum class NotificationCategory { NewFollower, Level, FeedItem, Event, Unknown }
