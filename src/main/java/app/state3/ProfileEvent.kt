/*
 * Defines the profile feature's events as one sealed hierarchy typed as redux Action, so a `when`
 * over ProfileEvent must cover every leaf. Every event carries the acting userId and a timestamp.
 * Most operations form a nested sealed group whose leaves mark a request, a success with its
 * payload, or an error with a Throwable. A branch on a group type such as ImageUpdate covers all
 * of that group's leaves at once, while a branch on a leaf selects one step. Leaves are data
 * classes, so equality and hashing include userId and timestamp as well as the payload.
 */
package app.state3

import app.alerts.model.Description
import app.alerts.model.Feed
import app.alerts.model.Link
import app.alerts.model.User2
import redux.Action

/**
 * The base constructor stores userId and timestamp. Each data-class leaf overrides them with its
 * own properties and passes the same values up, so both copies hold equal values. The overrides
 * are what put these fields into each leaf's equals, hashCode, copy and toString.
 */
sealed class ProfileEvent(
    open val userId: String,
    open val timestamp: Long
) : Action {

    /**
     * Has no payload beyond the common fields, so two ShowUser events for the same user differ
     * only by timestamp; for example, ShowUser("a", 1) != ShowUser("a", 2).
     */
    data class ShowUser(
        override val userId: String,
        override val timestamp: Long
    ) : ProfileEvent(userId, timestamp)

    /**
     * Unlike the other groups, UserLoad declares its parameters as override properties itself. Its
     * leaves override them again, which Kotlin allows because an override stays open unless it is
     * marked final.
     */
    sealed class UserLoad(
        override val userId: String,
        override val timestamp: Long
    ) : ProfileEvent(userId, timestamp) {
        /**
         * Marks the start of a load. Only UserLoadSuccess carries the loaded User2, and only
         * UserLoadError carries the Throwable.
         */
        data class UserLoadStart(
            override val userId: String,
            override val timestamp: Long
        ) : UserLoad(userId, timestamp)

        data class UserLoadSuccess(
            override val userId: String,
            override val timestamp: Long,
            val user: User2
        ) : UserLoad(userId, timestamp)

        data class UserLoadError(
            override val userId: String,
            override val timestamp: Long,
            val error: Throwable
        ) : UserLoad(userId, timestamp)
    }

    /**
     * Carries no payload, so a branch on MemoryLoad can use only userId and timestamp.
     */
    data class MemoryLoad(
        override val userId: String,
        override val timestamp: Long
    ) : ProfileEvent(userId, timestamp)

    /**
     * Takes plain constructor parameters rather than properties, so the group adds no fields of
     * its own and only forwards the values to ProfileEvent.
     */
    sealed class ImageUpdate(
        userId: String,
        timestamp: Long
    ) : ProfileEvent(userId, timestamp) {
        /**
         * Starts an image update from a Link. ImageUpdateWithEncodedImage starts one from a String
         * instead. The group's outcome leaves are ImageUpdateSuccess carrying a Feed and
         * ImageUpdateError carrying a Throwable.
         */
        data class ImageUpdateWithSticker(
            override val userId: String,
            override val timestamp: Long,
            val sticker: Link
        ) : ImageUpdate(userId, timestamp)

        /**
         * Same fields as EncodedImageUpdate.EncodedImageUpdateEncoded, but it is a different class. The two
         * never compare equal and need separate `when` branches.
         */
        data class ImageUpdateWithEncodedImage(
            override val userId: String,
            override val timestamp: Long,
            val encodedImage: String
        ) : ImageUpdate(userId, timestamp)

        data class ImageUpdateSuccess(
            override val userId: String,
            override val timestamp: Long,
            val image: Feed
        ) : ImageUpdate(userId, timestamp)

        data class ImageUpdateError(
            override val userId: String,
            override val timestamp: Long,
            val error: Throwable
        ) : ImageUpdate(userId, timestamp)
    }

    /**
     * Has one start leaf, EncodedImageUpdateEncoded, and outcome leaves shaped like ImageUpdate's.
     * A branch on ImageUpdate never matches these events, because the two groups are separate
     * subclasses of ProfileEvent.
     */
    sealed class EncodedImageUpdate(
        userId: String,
        timestamp: Long
    ) : ProfileEvent(userId, timestamp) {
        data class EncodedImageUpdateEncoded(
            override val userId: String,
            override val timestamp: Long,
            val encodedImage: String
        ) : EncodedImageUpdate(userId, timestamp)

        data class EncodedImageUpdateSuccess(
            override val userId: String,
            override val timestamp: Long,
            val image: Feed
        ) : EncodedImageUpdate(userId, timestamp)

        data class EncodedImageUpdateError(
            override val userId: String,
            override val timestamp: Long,
            val error: Throwable
        ) : EncodedImageUpdate(userId, timestamp)
    }

    /**
     * Has no start leaf. Only the outcome is represented, as a Description on success or a
     * Throwable on error.
     */
    sealed class BioUpdate(
        userId: String,
        timestamp: Long
    ) : ProfileEvent(userId, timestamp) {
        data class BioUpdateSuccess(
            override val userId: String,
            override val timestamp: Long,
            val bio: Description
        ) : BioUpdate(userId, timestamp)

        data class BioUpdateError(
            override val userId: String,
            override val timestamp: Long,
            val error: Throwable
        ) : BioUpdate(userId, timestamp)
    }

    sealed class ProfileColorUpdate(
        userId: String,
        timestamp: Long
    ) : ProfileEvent(userId, timestamp) {
        /**
         * profileColor is nullable, so a submit can carry null as the requested value.
         * ProfileColorUpdateSuccess reports back the same Int? type.
         */
        data class ProfileColorSubmit(
            override val userId: String,
            override val timestamp: Long,
            val profileColor: Int?
        ) : ProfileColorUpdate(userId, timestamp)

        data class ProfileColorUpdateSuccess(
            override val userId: String,
            override val timestamp: Long,
            val profileColor: Int?
        ) : ProfileColorUpdate(userId, timestamp)

        /**
         * ProfileColorUpdateError keeps the color from before the submit, since neither
         * ProfileColorSubmit nor ProfileColorUpdateSuccess records it.
         */
        data class ProfileColorUpdateError(
            override val userId: String,
            override val timestamp: Long,
            val oldProfileColor: Int?,
            val error: Throwable
        ) : ProfileColorUpdate(userId, timestamp)
    }

    sealed class StickerUpdate(
        userId: String,
        timestamp: Long
    ) : ProfileEvent(userId, timestamp) {
        /**
         * Unlike ImageUpdate.ImageUpdateWithSticker, the sticker here may be null, and
         * StickerUpdateSuccess may carry a null image.
         */
        data class StickerUpdateWithSticker(
            override val userId: String,
            override val timestamp: Long,
            val sticker: Link?
        ) : StickerUpdate(userId, timestamp)

        /**
         * image is Feed?, matching the nullable sticker in StickerUpdateWithSticker, so code
         * reading it must handle null.
         */
        data class StickerUpdateSuccess(
            override val userId: String,
            override val timestamp: Long,
            val image: Feed?
        ) : StickerUpdate(userId, timestamp)

        /**
         * oldImage holds a Feed? alongside the Throwable, in the same way ProfileColorUpdateError
         * holds oldProfileColor.
         */
        data class StickerUpdateError(
            override val userId: String,
            override val timestamp: Long,
            val oldImage: Feed?,
            val error: Throwable
        ) : StickerUpdate(userId, timestamp)
    }

    /**
     * Holds the three list-load leaves and the nested UsersLoadSession group, so a branch `is
     * UsersLoad` matches all five leaves.
     */
    sealed class UsersLoad(
        userId: String,
        timestamp: Long
    ) : ProfileEvent(userId, timestamp) {
        data class UsersLoadStart(
            override val userId: String,
            override val timestamp: Long
        ) : UsersLoad(userId, timestamp)

        /**
         * users may be an empty list; nothing here requires at least one User2.
         */
        data class UsersLoadSuccess(
            override val userId: String,
            override val timestamp: Long,
            val users: List<User2>
        ) : UsersLoad(userId, timestamp)

        data class UsersLoadError(
            override val userId: String,
            override val timestamp: Long,
            val error: Throwable
        ) : UsersLoad(userId, timestamp)

        /**
         * UsersLoadSession sits under UsersLoad, so `is UsersLoad` also matches UsersLoadBegin and
         * UsersLoadEnd. In a `when`, put a UsersLoadSession branch before a UsersLoad branch or it
         * is never reached.
         */
        sealed class UsersLoadSession(
            userId: String,
            timestamp: Long
        ) : UsersLoad(userId, timestamp) {
            data class UsersLoadBegin(
                override val userId: String,
                override val timestamp: Long
            ) : UsersLoadSession(userId, timestamp)

            data class UsersLoadEnd(
                override val userId: String,
                override val timestamp: Long
            ) : UsersLoadSession(userId, timestamp)
        }
    }

    /**
     * userId and blockedUserId are separate fields, and both stay on BlockUserError so a failure names the
     * same pair as the request.
     */
    sealed class BlockUser(
        userId: String,
        timestamp: Long
    ) : ProfileEvent(userId, timestamp) {
        data class BlockUserSuccess(
            override val userId: String,
            override val timestamp: Long,
            val blockedUserId: String
        ) : BlockUser(userId, timestamp)

        data class BlockUserError(
            override val userId: String,
            override val timestamp: Long,
            val blockedUserId: String,
            val error: Throwable
        ) : BlockUser(userId, timestamp)
    }

    sealed class ReportUser(
        userId: String,
        timestamp: Long
    ) : ProfileEvent(userId, timestamp) {
        /**
         * Follows the same shape as BlockUser. reportedUserId names the target, and the error leaf
         * keeps it alongside the Throwable.
         */
        data class ReportUserSuccess(
            override val userId: String,
            override val timestamp: Long,
            val reportedUserId: String
        ) : ReportUser(userId, timestamp)

        data class ReportUserError(
            override val userId: String,
            override val timestamp: Long,
            val reportedUserId: String,
            val error: Throwable
        ) : ReportUser(userId, timestamp)
    }
}
