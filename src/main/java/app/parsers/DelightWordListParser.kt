/*
 * Parses a JSON array into a list of SerializedDelightWord models using the list serializer.
 */
package app.parsers

import app.json2.JsonModelParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedDelightWord
import kotlinx.serialization.builtins.ListSerializer

class DelightWordListParser : JsonModelParser<List<SerializedDelightWord>>(ListSerializer(SerializedDelightWord.serializer()))
