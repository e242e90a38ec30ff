package app.serializers

import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedDelightWord
import app.alerts.model.DelightWord
import app.json2.JsonModelSerializer
import app.json2.Serializer
import kotlinx.serialization.builtins.ListSerializer

internal class DelightWordListSerializer : Serializer<List<DelightWord>> {

    private val serializer: Serializer<List<SerializedDelightWord>> =
        JsonModelSerializer(ListSerializer(SerializedDelightWord.serializer()))

     /**
      * Copies every field one to one, with the dates passed through in whatever form DelightWord
      * holds them.
      */
     private fun toSerializedDelightWord(delightWord: DelightWord): SerializedDelightWord {
        return SerializedDelightWord(
            id = delightWord.id,
            word = delightWord.word,
            animationUrl = delightWord.animationUrl,
            type = delightWord.type,
            startDate = delightWord.startDate,
            endDate = delightWord.endDate,
            loadingAnimationUrl = delightWord.loadingAnimationUrl
        )
     }

    /**
     * This method is used for serializing the delight words into string.
     *
     * @param model The list of delight words.
     * @return The delight words serialized to a string representation.
     */
    override fun serialize(model: List<DelightWord>): String {
         // Output keeps input order, and an empty list serializes to an empty JSON array.
         return serializer.serialize(model.map { toSerializedDelightWord(it) })
    }
}
