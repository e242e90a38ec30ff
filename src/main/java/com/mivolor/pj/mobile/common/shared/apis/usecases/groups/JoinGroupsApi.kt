/*
 * Declares a suspend use case whose input is a user id plus a serializable body of group ids, and
 * whose result is a Long.
 */
package com.mivolor.pj.mobile.common.shared.apis.usecases.groups

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.network.SuspendUseCase

interface JoinGroupsApi : SuspendUseCase<JoinGroupsApi.Input, Long> {

    data class Input(val userId: String, val body: Body) {

        @Serializable
        data class Body(
            @SerialName("communityIds")
            val groupIds: List<String>
        )
    }
}
