/*
 * Serializes Thrift structs with the binary protocol and reads them back. A fully set
 * ClientDetails must compare equal after the trip, and reading a struct whose required field is
 * absent must throw.
 */
package com.jalromex.jellychat

import org.apache.thrift.TDeserializer
import org.apache.thrift.TSerializer
import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.protocol.TProtocolException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThriftStructTest {

    private fun bytes(struct: org.apache.thrift.TBase<*, *>) = TSerializer(TBinaryProtocol.Factory()).serialize(struct)

    /**
     * Fills the given instance in place and returns it, so the caller chooses the target type by
     * the object it passes.
     */
    private fun <T : org.apache.thrift.TBase<*, *>> read(into: T, data: ByteArray): T {
        TDeserializer(TBinaryProtocol.Factory()).deserialize(into, data)
        return into
    }

    @Test
    fun clientDetailsRoundTripThroughBinaryProtocol() {
        val details = ClientDetails()
            .setSessionToken(SessionToken("token-1"))
            .setEventSessionId(EventSessionId().apply { setValue("1700000000000") })
            .setClientVersion(ClientVersion().setPlatform("android").setVersion("1.0").setIsDebug(true))
            .setGeo("GB")
            .setLanguage("en")
            .setTimeZone("Europe/London")

        val back = read(ClientDetails(), bytes(details))

        // Struct equality covers every set field; the next two lines also check the nested token
        // and session id values.
        assertEquals(details, back)
        assertEquals("token-1", back.sessionToken.token)
        assertEquals("1700000000000", back.eventSessionId.value)
    }

    /**
     * The test passes only if read throws TProtocolException; returning normally fails it.
     */
    @Test(expected = TProtocolException::class)
    fun structWithoutItsRequiredFieldIsRejectedOnRead() {
        // An empty struct on the wire: SessionToken requires field 1.
        read(SessionToken(), bytes(EventSessionId()))
    }
}
