/*
 * Parses a JSON array into a list of SerializedComment models.
 */
package app.parsers

import app.json2.JsonModelParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedComment
import kotlinx.serialization.builtins.ListSerializer

class CommentListParser : JsonModelParser<List<SerializedComment>>(ListSerializer(SerializedComment.serializer()))
