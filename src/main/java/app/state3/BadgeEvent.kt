/*
 * Badge-related actions form one sealed hierarchy, so a when over BadgeEvent can cover every case.
 * BadgeTotalEvent and BadgesButtonHitEvent are data classes with generated equality. The other two
 * use protected constructors, lateinit fields with private setters, and hand-written equals,
 * hashCode and toString over those fields. Reading an unset lateinit property throws, so group and
 * badgeTitle must be assigned before any of those three methods runs.
 */
package app.state3

import app.alerts.model.Group
import redux.Action

sealed class BadgeEvent : Action {
    data class BadgeTotalEvent(val total: Int, val group: Group) : BadgeEvent() {
        override fun toString(): String = "BadgeTotal(total=$total, group=$group)"
    }
    class BadgeUnlockedEvent protected constructor() : BadgeEvent() {
        lateinit var group: Group
            private set
        lateinit var badgeTitle: String
            private set
        var hidden: Boolean = false
            private set

        /**
         * Compares identity first, then the type, then group, badgeTitle and hidden in turn; all
         * three must match for the events to be equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BadgeUnlockedEvent) return false
            if (group != other.group) return false
            if (badgeTitle != other.badgeTitle) return false
            return hidden == other.hidden
        }

        /**
         * With a group hash of 2 and a title hash of 3, hidden true gives (2*31+3)*31+1 = 2016,
         * and hidden false gives 2015.
         */
        override fun hashCode(): Int =
            (group.hashCode() * 31 + badgeTitle.hashCode()) * 31 + (if (hidden) 1 else 0)

        override fun toString(): String = "BadgeUnlocked(group=$group, badgeTitle=$badgeTitle, isHidden=$hidden)"
    }

    class HiddenBadgeFoundEvent protected constructor() : BadgeEvent() {
        lateinit var group: Group
            private set
        lateinit var badgeTitle: String
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HiddenBadgeFoundEvent) return false
            if (group != other.group) return false
            return badgeTitle == other.badgeTitle
        }

        /**
         * Uses the same 31-multiplier scheme without the hidden term: group hash 2 and title hash
         * 3 give 65.
         */
        override fun hashCode(): Int = group.hashCode() * 31 + badgeTitle.hashCode()

        override fun toString(): String = "HiddenBadgeFound(group=$group, badgeTitle=$badgeTitle)"
    }

    data class BadgesButtonHitEvent(val group: Group) : BadgeEvent() {
        override fun toString(): String = "BadgesButtonHit(group=$group)"
    }
}
