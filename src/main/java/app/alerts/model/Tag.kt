package app.alerts.model

/**
 * Rich content (a game, poll, quiz, video or story) as the rich content parser
 * (SerializedRichContent) carries it; contentType is the key of its ContentType2. contentUrl and
 * leaderboardUrl may be null.
 */
interface Tag {
    val id: String
    val contentType: String
    val contentUrl: String?
    val leaderboardUrl: String?
    val requiresLandscape: Boolean
    val hideBanner: Boolean
}
