/*
 * Holds two Compose lambdas for a user list, created once and kept in an object. The first draws
 * the group members list header. The second is a lazy list item holding only a bottom spacer sized
 * by the theme. Both follow the same order: skip when the composer allows it, start a trace event
 * if tracing is on, emit the content, then end the trace.
 */
package users

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

object UserListComposableSingletons {
    /**
     * The key passed to composableLambdaInstance is reused as the trace key, and false marks the
     * lambda as not tracked.
     */
    var infiniteUserListLambda1: (Composer, Int) -> Unit = composableLambdaInstance(
        -1230524643, false
    ) { composer: Composer, i: Int ->
        // Skip recomposition when nothing changed
        if ((i and 0xb) == 2 && composer.skipping) {
            // skipToGroupEnd keeps this group's previous output, and the early return also avoids
            // starting a trace event that would never be ended.
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1230524643,
                i,
                -1,
                "com.evnofen.common.features.users.ComposableSingletons\$InfiniteUserListKt.lambda-1.<anonymous> (InfiniteUserList.kt:53)"
            )
        }
        // The header gets 0 as its changed flags.
        InfiniteUserList.GroupMembersListHeader(composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as (Composer, Int) -> Unit
    /**
     * Takes a LazyItemScope receiver so it can serve as lazy list item content, though item itself
     * is never read.
     */
    var infiniteUserListLambda2: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        -374883410, false
    ) { item: LazyItemScope, composer: Composer, i: Int ->
        // Skip recomposition when nothing changed
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -374883410,
                i,
                -1,
                "com.evnofen.common.features.users.ComposableSingletons\$InfiniteUserListKt.lambda-2.<anonymous> (InfiniteUserList.kt:107)"
            )
        }
        // Only the bottom padding is nonzero, so the spacer is as tall as the theme's
        // bottomSpacing.
        Spacer(
            modifier = Modifier.padding(
                0.0.dp,
                0.0.dp,
                0.0.dp,
                AppTheme.dimensions(composer, AppTheme.stableMask).bottomSpacing
            ),
            composer,
            0
        )
        // traceEventEnd pairs with traceEventStart only when tracing stays on for the whole body.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as (LazyItemScope, Composer, Int) -> Unit
}
