/*
 * Parses JSON into a wrapper that holds a list of achievements, using that wrapper's generated
 * serializer.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.Serializable
import app.alerts.model.ListHolder

class AchievementWrapperParser: JsonModelParser<AchievementWrapperParser.SerializedAchievementsWrapper>(
    SerializedAchievementsWrapper.serializer()
) {
    @Serializable
    data class SerializedAchievementsWrapper(override val achievements: List<SerializedAchievement> = emptyList()) : ListHolder
}
