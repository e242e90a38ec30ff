/*
 * Defines a sealed hierarchy of redux actions for feed loading and feed changes, so a when over
 * FeedEvent2 can be exhaustive. LoadEvent groups the actions tied to a single load, and each
 * passes its FeedsStateId up to the parent constructor. The other subclasses reset a feed, add one
 * item, report an error with no feed id, count viewed items, or pair an item id with an image
 * source.
 */
package app.state3

import app.alerts.model.FeedItem
import app.alerts.model.SearchMap
import app.state2.FeedsStateId
import redux.Action

sealed class FeedEvent2 : Action {

    sealed class LoadEvent(private val id: FeedsStateId) : FeedEvent2() {

        data class LoadStart(val id: FeedsStateId) : LoadEvent(id) {
            /**
             * Hand-written equality compares only id, so two start actions for the same feed are
             * equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoadStart) return false
                if (id != other.id) return false
                return true
            }

            override fun hashCode(): Int {
                return id.hashCode()
            }

            override fun toString(): String {
                return "Start(id=$id)"
            }
        }

        /**
         * This is a plain class, so there is no generated copy or componentN; the equals and
         * hashCode below cover both fields.
         */
        class LoadSuccess(val id: FeedsStateId, val feed: SearchMap) :
            LoadEvent(id) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoadSuccess) return false

                if (id != other.id) return false
                if (feed != other.feed) return false

                return true
            }

            override fun hashCode(): Int {
                var result = id.hashCode()
                // This uses the usual 31-multiplier mix: for example, an id hash of 2 and a feed
                // hash of 5 give 67.
                result = 31 * result + feed.hashCode()
                return result
            }

            override fun toString(): String {
                return "Success(id=$id, feed=$feed)"
            }
        }

        class LoadError(val id: FeedsStateId, val error: Throwable) : LoadEvent(id) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LoadError) return false

                if (id != other.id) return false
                // Throwable does not override equals, so two distinct error objects compare
                // unequal unless their class defines equality.
                if (error != other.error) return false

                return true
            }

            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + error.hashCode()
                return result
            }

            override fun toString(): String {
                return "Error(id=$id, error=$error)"
            }
        }
    }

    data class FeedReset(val id: FeedsStateId) : FeedEvent2() {
        override fun toString(): String {
            return "Reset(id=$id)"
        }
    }

    data class AddItem(val id: FeedsStateId, val item: FeedItem) : FeedEvent2() {
        override fun toString(): String {
            return "Add(id=$id, item=$item)"
        }
    }

    /**
     * Its text starts with Error, like LoadError's, but it carries no FeedsStateId.
     */
    data class FailureEvent(val error: Throwable) : FeedEvent2() {
        override fun toString(): String {
            return "Error(error=$error)"
        }
    }

    data class FeedViewed(val feedName: String, val itemsViewed: Int) : FeedEvent2()

    data class ImageDownloaded(val feedItemId: String, val imageSrc: String) : FeedEvent2()

}
