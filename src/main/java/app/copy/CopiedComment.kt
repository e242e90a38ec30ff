/*
 * Stores post fields as an immutable value that satisfies the Post interface, so code expecting a
 * Post can receive a copy built field by field.
 */
package app.copy

import app.alerts.model.Attachment
import app.alerts.model.Media
import app.alerts.model.Post
import app.alerts.model.User2

/**
 * As a data class, equality and hashCode compare all fourteen properties, and copy() can replace
 * single fields.
 */
internal data class CopiedComment(
    override val id: String,
    override val postingUserId: String,
    override val feedItemId: String,
    override val date: Long,
    override val imageSrc: String?,
    override val text: String?,
    override val sticker: Attachment?,
    override val likeCount: Int,
    override val selfLiked: Boolean,
    override val postingUser: User2?,
    override val tempBase64ImageData: String?,
    override val stickerPositions: List<Media>,
    override val backgroundColour: String?,
    override val font: String?,
) : Post
