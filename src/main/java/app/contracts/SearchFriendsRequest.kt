package app.contracts

/** What the friend search screen is opened with (SearchFriendsContract). */
data class SearchFriendsRequest(
    val isInviteButtonHidden: Boolean
)
