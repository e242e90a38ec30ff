/*
 * Decodes a discovery section from JSON into a wrapper holding an id, layout, content type and a
 * list of items whose data, header and caption fields are polymorphic section data. The init block
 * builds a serializers module of the section data subclasses and then a Json configuration that
 * uses it. The json property hands that configuration to the JsonModelParser base. A "type" key
 * inside each nested section data object picks the subclass.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.GalleryList
import app.alerts.model.GallerySectionContent
import app.json2.JsonModelParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedGallerySectionData
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionContentType
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionLayout
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.PolymorphicModuleBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

class DiscoverySectionDataWrapperParser :
    JsonModelParser<DiscoverySectionDataWrapperParser.SerializedDiscoverySectionDataWrapper>(
        DiscoverySectionDataWrapperParser.SerializedDiscoverySectionDataWrapper.serializer()
    ) {

    /**
     * Returns the configuration built in init rather than a fresh Json on each access.
     */
    override val json: Json
        get() = defaultJson

    private val defaultJson: Json

    val serializersModule: SerializersModule

    init {
        // Must be assigned before defaultJson, because the Json builder below reads this property.
        serializersModule = SerializersModule {
            polymorphic(SerializedGallerySectionData::class) {
                registerSerializers(this)
            }
        }

        defaultJson = Json {
            ignoreUnknownKeys = true
            serializersModule = this@DiscoverySectionDataWrapperParser.serializersModule
            // Applies only to the polymorphic section data objects, so an item's own "type" field
            // stays an ordinary enum property.
            classDiscriminator = "type"
            // A null or unrecognised enum value falls back to the property's default, so an
            // unknown item type becomes GallerySectionContentType.unknown.
            coerceInputValues = true
            // Polymorphic values are read as objects carrying the discriminator key, not as
            // two-element arrays.
            useArrayPolymorphism = false
        }
    }

    /**
     * Each subclass is registered under its serial name, which is matched against the "type"
     * discriminator during decoding.
     */
    private fun registerSerializers(builder: PolymorphicModuleBuilder<in SerializedGallerySectionData>) {
        builder.apply {
            subclass(SerializedGallerySectionData.SerializedUserGallerySectionData::class)
            subclass(SerializedGallerySectionData.SerializedFeedItemGallerySectionData::class)
            subclass(SerializedGallerySectionData.SerializedGroupGallerySectionData::class)
            subclass(SerializedGallerySectionData.SerializedDailyChallengeGallerySectionData::class)
            subclass(SerializedGallerySectionData.SerializedDailyChallengeWinnerGallerySectionData::class)
            subclass(SerializedGallerySectionData.SerializedVideoGallerySectionData::class)
            subclass(SerializedGallerySectionData.SerializedGameGallerySectionData::class)
            subclass(SerializedGallerySectionData.SerializedStickerPackGallerySectionData::class)
            subclass(SerializedGallerySectionData.SerializedEventGallerySectionData::class)
            // Any unregistered type name falls back to the default section data
            defaultDeserializer {
                SerializedGallerySectionData.SerializedDefaultGallerySectionData.serializer()
            }
        }
    }

    /**
     * Because layout and type have no defaults, JSON missing either field fails to decode.
     */
    @Serializable
    data class SerializedDiscoverySectionDataWrapper(
        val id: String,
        val layout: GallerySectionLayout,
        override val items: List<SerializedGallerySectionItem>,
        val name: String? = null,
        val type: GallerySectionContentType,
    ) : GalleryList

    /**
     * The JSON key "id" fills contentId, and any missing optional field takes its default.
     */
    @Serializable
    data class SerializedGallerySectionItem(
        @SerialName("id")
        override val contentId: String,
        override val type: GallerySectionContentType = GallerySectionContentType.unknown,
        override val data: SerializedGallerySectionData? = null,
        override val header: SerializedGallerySectionData? = null,
        override val banner: String? = null,
        override val caption: SerializedGallerySectionData? = null,
    ) : GallerySectionContent
}
