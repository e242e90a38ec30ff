/*
 * Declares a parser that turns text into string-keyed maps.
 */
package app.parsers

import app.json2.Parser

interface MapParser : Parser<Map<String, Any>>
