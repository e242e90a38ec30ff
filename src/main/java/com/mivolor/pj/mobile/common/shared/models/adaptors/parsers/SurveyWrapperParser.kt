/*
 * Holds three optional integer survey fields in a kotlinx-serializable value, and each defaults to
 * null when absent. Equality, hashing and text output are hand-written over all three.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import kotlinx.serialization.Serializable

class SurveyWrapperParser {
    @Serializable
    class SerializedSurveyWrapperParser(
        val whatsNewSurvey: Int? = null,
        val watchedVideoSurvey: Int? = null,
        val reactedVideoSurvey: Int? = null
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SerializedSurveyWrapperParser) return false

            if (whatsNewSurvey != other.whatsNewSurvey) return false
            if (watchedVideoSurvey != other.watchedVideoSurvey) return false
            if (reactedVideoSurvey != other.reactedVideoSurvey) return false

            return true
        }

        override fun hashCode(): Int {
            // Null hashes like 0, so null and 0 collide while equals still tells them apart; for
            // example, (1, null, null) gives 1, then 31, then 961.
            var result = whatsNewSurvey ?: 0
            result = 31 * result + (watchedVideoSurvey ?: 0)
            result = 31 * result + (reactedVideoSurvey ?: 0)
            return result
        }

        override fun toString(): String {
            return "SerializedSurveyWrapperParser(whatsNewSurvey=$whatsNewSurvey, " +
                "watchedVideoSurvey=$watchedVideoSurvey, reactedVideoSurvey=$reactedVideoSurvey)"
        }
    }
}
