/*
 * Builds a SecretCodeRepository from two FileSettings that read JSON files through an in-memory
 * Resolver and turn them into string maps. parseSecretCode matches words in a post against both
 * maps. It returns the matched keys, the colour and the font.
 */
package app.secretcode

import app.json.JsonMapper
import app.parsers.StringMapParser
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import lookup.Resolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.FileSettings

@RunWith(RobolectricTestRunner::class)
class SecretCodeParserTest {

    /**
     * "ghost" maps to an empty colour, so it must count as no code.
     */
    private val files = mapOf(
        "colours.json" to """{"unicorn": "#FF00FF", "ghost": ""}""",
        "fonts.json" to """{"party": "comic"}""",
    )

    /**
     * Map.getValue throws for any file name other than the two above.
     */
    private val resolver = object : Resolver {
        override fun resolve(name: String): String = files.getValue(name)
    }

    /**
     * A null object gives an empty map, and every value is kept as its primitive's string content.
     */
    private val mapper = object : JsonMapper {
        override fun convert(json: JsonObject?): Map<String, Any> =
            json.orEmpty().mapValues { it.value.jsonPrimitive.content }
    }

    /**
     * The fonts file comes first and the colours file second in the constructor.
     */
    private val parser = SecretCodeRepository(
        FileSettings(resolver, "fonts.json", StringMapParser(mapper)),
        FileSettings(resolver, "colours.json", StringMapParser(mapper)),
    )

    @Test
    fun codeWordsInAPostPickItsColourAndFont() {
        // "UNICORN." is upper-case and followed by a period, yet still matches; "party" at the end
        // matches the fonts file.
        val result = parser.parseSecretCode("Look at my UNICORN. It's a party")

        // The keys come back in lower case, as written in the files.
        assertEquals(setOf("unicorn", "party"), result.keys)
        assertEquals("#FF00FF", result.colour)
        assertEquals("comic", result.font)
    }

    @Test
    fun wordsWithoutACodeOrWithAnEmptyOneChangeNothing() {
        // "ghost" has an empty code and the other words have none, so no key, colour or font
        // results.
        val result = parser.parseSecretCode("a ghost story")

        assertEquals(emptySet<String>(), result.keys)
        assertNull(result.colour)
        assertNull(result.font)
    }
}
