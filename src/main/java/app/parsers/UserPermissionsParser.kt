/*
 * Parses JSON text into a single SerializedUserPermissions model.
 */
package app.parsers

import app.json2.JsonModelParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedUserPermissions

class UserPermissionsParser : JsonModelParser<SerializedUserPermissions>(SerializedUserPermissions.serializer())
