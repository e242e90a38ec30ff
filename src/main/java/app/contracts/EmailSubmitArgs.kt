package app.contracts

import enums.PlatformIdentity

/** What the parent email screen is opened with (ParentEmailContract). */
data class EmailSubmitArgs(
    val userId: String?,
    val gameType: PlatformIdentity?
)
