package app.auth2

import app.alerts.model.Flags
import app.alerts.model.LoggedUser
import app.json2.Parser
import app.network.SuspendUseCase
import app.network2.Connection
import timezone.TimeZoneProvider

class SignUpApi(
    private val connection: Connection,
    private val timeZoneUtils: TimeZoneProvider,
    private val loggedUserParser: Parser<LoggedUser>,
    private val sessionErrorParser: Parser<Flags>,
) : SuspendUseCase<SignUpApi.Input, LoggedUser> {

    /**
     * Because the whole request is inside the try, a failure from the time-zone lookup, the
     * connection or the parser all go through the same message-parsing path below.
     */
    override suspend fun execute(input: Input): LoggedUser {
        try {
            val timeZone = timeZoneUtils.getTimeZoneId()
            val request = Request(input.username, input.password, timeZone, input.moderationToken)
            val response = connection.connect(request)
            return loggedUserParser.parse(response)
        } catch (e: Throwable) {
            // A throwable with a null message is rethrown unchanged and never reaches the parser.
            val message = e.message ?: throw e
            // Rethrow as a session error when the message parses as one, otherwise rethrow the original
            val error: Throwable = try {
                val flags = sessionErrorParser.parse(message)
                SessionException(flags)
            } catch (parseError: Throwable) {
                e
            }
            throw error
        }
    }

    private data class Request(
        private val username: String,
        private val password: String,
        private val timeZone: String,
        private val moderationToken: String?,
    ): Connection.Request {

        override val method: Connection.RequestMethod = Connection.RequestMethod.POST

        override val path: String = "/users"

        /**
         * A getter, so every access builds a new map.
         */
        override val bodyFields: Map<String, Any>
            get() {
                val map: MutableMap<String, Any> = mutableMapOf(
                    "username" to username,
                    "password" to password,
                    "timeZone" to timeZone,
                )
                // The "token" key is present only when a token is given; with a null token the
                // body has exactly three fields.
                if (moderationToken != null) {
                    map["token"] = moderationToken
                }

                return map
            }

    }

    data class Input(
        val username: String,
        val password: String,
        val moderationToken: String?,
    )

    /** What the session repository hands over; absent name and password are sent as empty strings. */
    data class SignUpInput(
        val username: String?,
        val password: String?,
        val moderationToken: String?,
    )

    /**
     * The moderation token is passed through unchanged, so a null token leaves the "token" field
     * out of the request body.
     */
    suspend fun signUp(input: SignUpInput): LoggedUser =
        execute(Input(input.username.orEmpty(), input.password.orEmpty(), input.moderationToken))

}
