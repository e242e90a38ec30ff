/*
 * Parses JSON text into a single SerializedLoggedUser model.
 */
package app.parsers

import app.json2.JsonModelParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedLoggedUser

class LoggedUserParser : JsonModelParser<SerializedLoggedUser>(SerializedLoggedUser.serializer())
