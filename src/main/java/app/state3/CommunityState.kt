/*
 * Defines the community actions as one sealed hierarchy of redux Action values. One branch holds
 * single operations: a reset, a three-step load, and follow or unfollow by community name. The
 * other branch holds reload steps. Because every level is sealed, a `when` over these types can be
 * exhaustive without an else branch.
 */
package app.state3

import app.alerts.model.NamedItem
import app.alerts.model.TagItem
import redux.Action

sealed class CommunityState : Action {
    sealed class CommunityOp : CommunityState() {
        /**
         * Equality and hash use only timestamp, so CommunityReset(5) equals another
         * CommunityReset(5). The no-arg constructor is protected and the setter private, so
         * outside code sets the timestamp only through the constructor that takes it.
         */
        class CommunityReset protected constructor() : CommunityOp() {
            var timestamp: Long = 0L
                private set

            constructor(timestamp: Long) : this() {
                this.timestamp = timestamp
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CommunityReset) return false
                return timestamp == other.timestamp
            }

            override fun hashCode(): Int = timestamp.hashCode()

            override fun toString(): String = "Reset(timestamp=$timestamp)"
        }

        /**
         * The load steps carry a start timestamp, the loaded TagItem, or the failure; as data
         * classes, each one compares by that field.
         */
        sealed class CommunityLoad : CommunityOp() {
            data class LoadStart(val timestamp: Long) : CommunityLoad() {
                override fun toString(): String = "Start(timestamp=$timestamp)"
            }
            data class LoadSuccess(val tag: TagItem) : CommunityLoad() {
                override fun toString(): String = "Success(tag=$tag)"
            }
            data class LoadError(val error: Throwable) : CommunityLoad() {
                override fun toString(): String = "Error(error=$error)"
            }
        }

        data class CommunityFollow(val community: String) : CommunityOp() {
            override fun toString(): String = "Follow(community=$community)"
        }
        data class CommunityUnfollow(val community: String) : CommunityOp() {
            override fun toString(): String = "Unfollow(community=$community)"
        }
    }

    sealed class CommunityReload : CommunityState() {
        /**
         * This prints the same "Reset(timestamp=…)" text as CommunityReset, so log lines do not
         * show which branch sent it, though the two never compare equal.
         */
        data class ReloadReset(val timestamp: Long) : CommunityReload() {
            override fun toString(): String = "Reset(timestamp=$timestamp)"
        }
        data class ReloadLoaded(val communities: List<NamedItem>, val timestamp: Long) : CommunityReload() {
            override fun toString(): String = "LoadedSuccessfully(communities=$communities, timestamp=$timestamp)"
        }
        data class ReloadSelect(val timestamp: Long, val community : String) : CommunityReload() {
            override fun toString(): String = "Select(timestamp=$timestamp, community=$community)"
        }
    }
}
