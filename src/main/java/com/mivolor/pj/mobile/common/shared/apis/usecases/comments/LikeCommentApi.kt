/*
 * Declares a suspending use case that takes an Input and returns Unit. Input pairs a userId with a
 * serializable Body holding a feed item id, a comment id and a boolean value.
 */
package com.mivolor.pj.mobile.common.shared.apis.usecases.comments

import app.network.SuspendUseCase
import kotlinx.serialization.Serializable

interface LikeCommentApi :
    SuspendUseCase<LikeCommentApi.Input, Unit> {

        data class Input(
            val userId: String,
            val body: Body
        ) {

            @Serializable
            data class Body(
                val feedItemId: String,
                val commentId: String,
                val `value`: Boolean,
            )
        }

}
