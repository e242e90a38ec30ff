package user

import app.network2.Connection
import app.user.api.SetAgeApi
import app.user.api.UpdateUserAgeApi
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GraduatedParser

/**
 * The age update built from the connection alone: SetAgeApi's request, its answer read as the
 * graduation flag.
 */
class CommonUpdateUserAgeApi(connection: Connection) : UpdateUserAgeApi by SetAgeApi(connection, GraduatedParser())
