/*
 * Parses JSON text into a single SerializedRejamUsers model.
 */
package app.parsers

import app.json2.JsonModelParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedRejamUsers

class RejamUsersParser : JsonModelParser<SerializedRejamUsers>(SerializedRejamUsers.serializer())
