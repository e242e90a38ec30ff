/*
 * Reads a classpath resource whole into a string. read asks the class loader for a stream, then
 * scans it with a start-of-input delimiter so a single token spans the full text. A missing
 * loader, a missing resource or a read error all end in an empty string.
 */
package com.jalromex.popjam.a_structure.config.utils

import java.io.InputStream
import java.util.Scanner
import lookup.ResolverAdapter

/**
 *  A simple text [ResolverAdapter.NameReader] reading classpath resources.
 */

////////////////////////////////////////////////////////////////////////////////////////////////////

class ResourceFileReader(private val loader: ClassLoader? = ResourceFileReader::class.java.classLoader) : ResolverAdapter.NameReader {
    companion object {

        /**
         * \A matches only at the very start of input, so next() returns all remaining text as one
         * token.
         */
        private const val DELIMITER = "\\A"
        private const val EMPTY = ""
        private const val CHARSET = "UTF-8"
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private fun convertStreamToString(inputStream: InputStream?): String? {

        return try {
            // use closes the scanner and its stream, and an empty resource has no token, giving
            // EMPTY.
            Scanner(inputStream, CHARSET).useDelimiter(DELIMITER).use {
                if (it.hasNext()) it.next() else EMPTY
            }
        } catch (x: Exception) {
            // A null stream makes the Scanner constructor throw and land here, and read then turns
            // this null into EMPTY.
            null
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun read(name: String): String = convertStreamToString(getInputStream(name)) ?: EMPTY

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private fun getInputStream(name: String): InputStream? = loader?.getResourceAsStream(name)
}
