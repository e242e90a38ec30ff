package app.viewstate

import app.alerts.model.User2
import app.feed.model.MediaUriSource
import app.feed.model.MediaUriSource.MediaUriSourceDefaults.resolveUri

class UserAvatarViewState(val user: User2) : MediaUriSource {
    override val content: User2
        get() = user
    val content2: User2
        get() = user

    /**
     * A null name becomes an empty string, so name is never null.
     */
    val name = content2.name.orEmpty()

    /** The name and picture as the email and game-username screens read them. */
    val name2: String get() = name
    val imageUri: android.net.Uri? get() = resolveUri()
}
