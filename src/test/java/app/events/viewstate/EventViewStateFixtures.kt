package app.events.viewstate

import app.alerts.model.Poll
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JamEventParser

/** An event as the calendar request's parser builds it from the server's JSON. */
internal fun event(
    id: String,
    start: Long,
    end: Long? = null,
    registered: Boolean? = null,
    description: String? = null,
    watchOnly: Boolean = false,
): Poll = JamEventParser().parse(
    """{"id":"$id","title":"Event $id","feedItemId":"f$id","userId":"u1","user":{"id":"u1","name":"host"},
       "eventTimestamp":$start${end?.let { ",\"endsAt\":$it" } ?: ""},"communityId":"c1",
       "gameName":"roblox","watchOnly":$watchOnly${registered?.let { ",\"isRegistered\":$it" } ?: ""}
       ${description?.let { ",\"description\":\"$it\"" } ?: ""}}"""
)

internal const val HOUR = 3_600_000L
internal const val DAY = 24 * HOUR
/** 2026-12-16 10:00 UTC */
internal const val NOW = 1_797_415_200_000L
