package cache

import app.alerts.model.LoggedUser

/**
 * The logged user, stored by itself: load gives null when none is stored (CommonSessionRepository
 * reads and writes each of its caches through this).
 */
interface LoggedUserCache {
    fun load(): LoggedUser?
    fun write(data: LoggedUser)
}
