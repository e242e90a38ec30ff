package com.mivolor.pj.mobile.common.shared.apis.usecases.groups

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class JoinGroupsApiTest {

    @Test
    fun groupsToJoinGoOnTheWireAsCommunityIds() {
        val body = JoinGroupsApi.Input.Body(listOf("g1", "g2"))

        val json = Json.encodeToString(JoinGroupsApi.Input.Body.serializer(), body)

        assertEquals("""{"communityIds":["g1","g2"]}""", json)
        assertEquals(body, Json.decodeFromString(JoinGroupsApi.Input.Body.serializer(), json))
    }
}
