/*
 * Parses JSON text into a single SerializedModerationCount model.
 */
package app.parsers

import app.json2.JsonModelParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedModerationCount

class ModerationCountParser : JsonModelParser<SerializedModerationCount>(SerializedModerationCount.serializer())
