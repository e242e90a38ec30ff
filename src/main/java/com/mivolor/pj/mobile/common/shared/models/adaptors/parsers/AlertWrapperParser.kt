/*
 * Decodes a JSON list of alerts into SerializedAlertWrapper values through the JsonModelParser
 * base, which receives the wrapper's serializer. Each alert's "data" object is decoded
 * polymorphically: json uses serializersModule, which maps SerializedAlertData to the registered
 * subclasses, and reads the concrete type from a "name" key. Data whose name matches no registered
 * subclass is decoded as DefaultAlertData. serializersModule is declared before json because
 * Kotlin runs property initializers in declaration order, and json reads the module while it is
 * being built.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.Alert
import app.alerts.model.ContentList
import app.json2.JsonModelParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.ChannelMessageAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.CloseToNewLevelAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.DefaultAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.NavigationMessageAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.PermissionDeniedAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.PermissionGrantedAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.PermissionPendingAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.ReachedNewLevelAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.ShakeAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserFollowedYouAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserLikedPostAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserLikedYourPostCommentAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserMadeYouTopFriendAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserMentionedYouInCommentAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserMentionedYouInPostAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserRejammedYourPostAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.UserRepliedToYourPostAlertData
import com.mivolor.pj.mobile.common.shared.models.enums.AlertType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.PolymorphicModuleBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

internal class AlertWrapperParser : JsonModelParser<AlertWrapperParser.SerializedAlertWrapper>(SerializedAlertWrapper.serializer()) {

    /**
     * If the payload has no "alerts" key, decoding yields an empty list instead of failing.
     */
    @Serializable
    data class SerializedAlertWrapper(
        override val alerts: List<SerializedAlert> = emptyList()
    ) : ContentList

    /**
     * The JSON key "name" fills type and falls back to AlertType.Unknown when absent, and "read"
     * falls back to false. This "name" key is a plain property. The polymorphic discriminator is
     * looked up inside the "data" object, which is where SerializedAlertData is decoded.
     */
    @Serializable
    data class SerializedAlert(
        override val id: String,
        override val timestamp: Long,
        @SerialName("name") override val type: AlertType = AlertType.Unknown,
        override val data: SerializedAlertData,
        @SerialName("read") override val isRead: Boolean = false,
    ) : Alert

    val serializersModule: SerializersModule = SerializersModule {
        polymorphic(SerializedAlertData::class) {
            registerSerializers()
        }
    }

    /**
     * With encodeDefaults, values equal to their defaults, such as isRead false, are still written
     * when encoding. ignoreUnknownKeys lets extra server fields pass. With useArrayPolymorphism
     * off, the type is read from the "name" field inside the data object, not from a [type,
     * object] array.
     */
    override val json: Json = Json {
        encodeDefaults = true
        serializersModule = this@AlertWrapperParser.serializersModule
        classDiscriminator = "name"
        ignoreUnknownKeys = true
        useArrayPolymorphism = false
    }

    // Polymorphic Serializers Registration
    private fun PolymorphicModuleBuilder<in SerializedAlertData>.registerSerializers() {
        // Each subclass is matched by its serial name. Registering two subclasses under the same
        // serial name makes building the module fail.
        subclass(UserLikedPostAlertData::class)
        subclass(UserRepliedToYourPostAlertData::class)
        subclass(UserLikedYourPostCommentAlertData::class)
        subclass(UserFollowedYouAlertData::class)
        subclass(UserMentionedYouInPostAlertData::class)
        subclass(UserMentionedYouInCommentAlertData::class)
        subclass(UserRejammedYourPostAlertData::class)
        subclass(UserMadeYouTopFriendAlertData::class)
        subclass(ReachedNewLevelAlertData::class)
        subclass(CloseToNewLevelAlertData::class)
        subclass(ShakeAlertData::class)
        subclass(ChannelMessageAlertData::class)
        subclass(NavigationMessageAlertData::class)
        subclass(PermissionPendingAlertData::class)
        subclass(PermissionGrantedAlertData::class)
        subclass(PermissionDeniedAlertData::class)
        // Unknown alert names fall back to the default alert data
        defaultDeserializer { DefaultAlertData.serializer() }
    }
}
