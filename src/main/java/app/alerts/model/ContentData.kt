package app.alerts.model

/**
 * The payload of a gallery section entry: a user, feed item, community, sticker pack or event
 * (TextFeedItem, FeedPage, GroupContent, EventPage, PollPage), told apart by its subtype.
 */
interface ContentData
