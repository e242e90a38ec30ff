/*
 * Sticker-pack actions fall into two sealed branches, each with a begin, success, error and reset
 * step stamped with a timestamp. PackActionEvent's success carries an optional banner URL and a
 * list of Event items. It also adds selecting by id and making a given Event available or
 * unavailable. LoadEvent's success carries Attachment items tied to a packId. The reset classes in
 * each branch hand-write their equality instead of being data classes.
 */
package app.state3

import app.alerts.model.Attachment
import app.alerts.model.Event
import redux.Action

sealed class StickerPackEvent: Action {
    sealed class PackActionEvent : StickerPackEvent() {
        data class LoadedErrorAction(val error: Throwable, val timestamp: Long) : PackActionEvent() {
            override fun toString(): String = "LoadedWithError(error=$error, timestamp=$timestamp)"
        }
        /**
         * bannerUrl may be null; packs may be empty, and data-class equality compares the whole
         * list element by element.
         */
        data class LoadedSuccessAction(val bannerUrl: String?, val packs: List<Event>, val timestamp: Long) : PackActionEvent() {
            override fun toString(): String = "LoadedSuccessfully(bannerUrl=$bannerUrl, packs=$packs, timestamp=$timestamp)"
        }
        data class SelectPackAction(val id: String) : PackActionEvent() {
            override fun toString(): String = "SelectStickerPack(id=$id)"
        }
        data class MakeAvailableAction(val stickerPack: Event) : PackActionEvent() {
            override fun toString(): String = "MakeAvailable(stickerPack=$stickerPack)"
        }
        data class MakeUnavailableAction(val stickerPack: Event) : PackActionEvent() {
            override fun toString(): String = "MakeUnavailable(stickerPack=$stickerPack)"
        }
        data class BeginLoadAction(val timestamp: Long) : PackActionEvent() {
            override fun toString(): String = "BeginLoad(timestamp=$timestamp)"
        }
        /**
         * timestamp starts at 0 and only this class can change it; two resets are equal exactly
         * when their timestamps match.
         */
        class ResetAction protected constructor() : PackActionEvent() {
            var timestamp: Long = 0
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ResetAction) return false
                return timestamp == other.timestamp
            }

            /**
             * Long.hashCode folds the high 32 bits into the low ones, so a timestamp of 5 hashes
             * to 5, and 0 hashes to 0.
             */
            override fun hashCode(): Int = timestamp.hashCode()

            override fun toString(): String = "Reset(timestamp=$timestamp)"
        }
    }

    sealed class LoadEvent : StickerPackEvent() {
        /**
         * Prints the same text as LoadedErrorAction, so in logs only the class, not the string,
         * tells the two branches apart.
         */
        data class LoadedErrorEvent(val error: Throwable, val timestamp: Long) : StickerPackEvent.LoadEvent() {
            override fun toString(): String = "LoadedWithError(error=$error, timestamp=$timestamp)"
        }
        /**
         * packId ties the stickers to one pack; stickers may be empty.
         */
        data class LoadedSuccessEvent(val stickers: List<Attachment>, val packId: String, val timestamp: Long) : StickerPackEvent.LoadEvent() {
            override fun toString(): String = "LoadedSuccessfully(stickers=$stickers, packId=$packId, timestamp=$timestamp)"
        }
        data class BeginLoadEvent(val timestamp: Long) : StickerPackEvent.LoadEvent() {
            override fun toString(): String = "BeginLoad(timestamp=$timestamp)"
        }
        /**
         * Mirrors ResetAction for this branch: timestamp defaults to 0, has a private setter, and
         * is the only field equals and hashCode consult.
         */
        class ResetEvent protected constructor() : StickerPackEvent.LoadEvent() {
            var timestamp: Long = 0
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ResetEvent) return false
                return timestamp == other.timestamp
            }

            override fun hashCode(): Int = timestamp.hashCode()

            override fun toString(): String = "Reset(timestamp=$timestamp)"
        }
    }
}
