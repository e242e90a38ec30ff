/*
 * Checks that AlertCountParser reads the "count" key as a Long and throws when that key is
 * missing.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class AlertCountParserTest {

    @Test
    fun fieldsTheModelDoesNotKnowAreIgnored() {
        // The extra "since" key is skipped, and count is read as the Long 2.
        assertEquals(2L, AlertCountParser().parse("""{"count":2,"since":"2024-01-01"}""").count)
    }

    @Test(expected = SerializationException::class)
    fun missingCountIsAnError() {
        // A "total" key does not stand in for "count".
        AlertCountParser().parse("""{"total":2}""")
    }
}
