package app.alerts.model

/**
 * The payload of an Alert; each alert type has its own subtype (UserItem, TitledFeedItem,
 * TextHolder, PermissionHolder, ...).
 */
interface AlertData
