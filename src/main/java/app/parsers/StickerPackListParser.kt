/*
 * Parses a JSON array into a list of SerializableStickerPack models using the list serializer.
 */
package app.parsers

import app.json2.JsonModelParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPackParser.SerializableStickerPack
import kotlinx.serialization.builtins.ListSerializer

class StickerPackListParser : JsonModelParser<List<SerializableStickerPack>>(ListSerializer(SerializableStickerPack.serializer()))
