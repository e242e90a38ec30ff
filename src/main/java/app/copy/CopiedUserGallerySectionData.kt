/*
 * Pairs a User2 with optional text as an immutable TextFeedItem.
 */
package app.copy

import app.alerts.model.TextFeedItem
import app.alerts.model.User2

data class CopiedUserGallerySectionData(
    override val user: User2,
    override val text: String?
) : TextFeedItem
