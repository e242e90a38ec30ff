/*
 * Decodes JSON into a SerializedAvatarList by handing JsonModelParser the serializer generated for
 * the nested class.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedAvatarSticker
import app.json2.JsonModelParser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.alerts.model.ItemList

class AvatarListParser : JsonModelParser<AvatarListParser.SerializedAvatarList>(AvatarListParser.SerializedAvatarList.serializer()) {
  /**
   * The JSON key "stickers" fills the avatars property required by ItemList, so renaming either
   * side breaks decoding.
   */
  @Serializable
  data class SerializedAvatarList(@SerialName("stickers") override val avatars: List<SerializedAvatarSticker>) : ItemList
}
