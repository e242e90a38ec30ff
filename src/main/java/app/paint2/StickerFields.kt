package app.paint2

import app.alerts.model.Attachment

// The sticker bar's names for a picked sticker's fields: the drawn item's title (path) is the
// sticker's id, its subtitle (id) the pack's name, as the create screen's tagging reads them back.

internal val Attachment.id: String get() = stickerPackName

internal val Attachment.path: String get() = stickerId

internal val Attachment.url: String get() = stickerUrl
