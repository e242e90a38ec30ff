/*
 * Parses a JSON array into a list of SerializedUser models.
 */
package app.parsers

import app.json2.JsonModelParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser.SerializedUser
import kotlinx.serialization.builtins.ListSerializer

class UserListParser : JsonModelParser<List<SerializedUser>>(ListSerializer(SerializedUser.serializer()))
