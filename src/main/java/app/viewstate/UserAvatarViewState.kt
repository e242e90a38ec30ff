package app.viewstate

import app.alerts.model.User2
import app.feed.model.MediaUriSource

class UserAvatarViewState(val user: User2) : MediaUriSource {
    override val content: User2
        get() = user
    val content2: User2
        get() = user

    /**
     * A null name becomes an empty string, so name is never null.
     */
    val name = content2.name.orEmpty()
}
