/*
 * Moderation actions grouped under the sealed ModerationOutcome, one a data class and the other a
 * hand-written class with its own equality.
 */
package app.state3

import redux.Action

sealed class ModerationMessage : Action {

    sealed class ModerationOutcome : ModerationMessage() {
        data class Moderated(val text: String, val flag: Boolean) : ModerationOutcome()
        /**
         * With a protected constructor in a final class and private setters, only this class can
         * create an instance or assign text and flag.
         */
        class ModerationEditSent protected constructor(): ModerationOutcome() {
            lateinit var text: String
                private set
            var flag: Boolean = false
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ModerationEditSent) return false
                // Reading text before it is assigned throws, because it is lateinit; the same
                // holds for hashCode and toString.
                if (text != other.text) return false
                return flag == other.flag
            }

            /**
             * Adds 1 for a true flag to 31 times the text hash, so equal text and flag give equal
             * hashes.
             */
            override fun hashCode(): Int = text.hashCode() * 31 + (if (flag) 1 else 0)

            override fun toString(): String = "ModerationEditSent(text=$text, flag=$flag)"
        }
    }
}
