package preferences

import android.content.Context
import prefs.SessionPrefs

/** The signed-in user's stored values that the older web view screens read. */
class Preferences(private val context: Context) {
    /** The session token saved at sign-in (prefs.SessionPrefs), handed to pages that ask for it. */
    val authToken: String
        get() = SessionPrefs.getSessionToken(context) ?: ""
}
