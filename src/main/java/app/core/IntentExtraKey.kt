package app.core

/** Keys of the extras that the web view screens and the sticker tool pass; each is put under its name. */
enum class IntentExtraKey {
    URL,
    SEND_TOKEN,
    SHOW_HEADER,
    GIPHY_ID,
    FEED_POST
}
