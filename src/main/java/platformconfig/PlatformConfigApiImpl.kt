/*
 * Fetches settings for the running platform: it maps the platform to a config file name, sends a
 * GET request whose path names that file, and parses the reply text into Settings2.
 */
package platformconfig

import app.alerts.model.Settings2
import app.json2.Parser
import app.network2.Connection
import app.platform2.Platform
import app.platform2.PlatformProvider

internal class PlatformConfigApiImpl(private val connection: Connection, private val parser: Parser<Settings2>, private val platformUtils: PlatformProvider) : PlatformConfigApi {

    private fun Platform.toPlatformFile(): PlatformFile? = when (this) {
        Platform.ios -> PlatformFile.IOS_FILE
        Platform.android -> PlatformFile.ANDROID_FILE
        Platform.amazon -> PlatformFile.AMAZON_FILE
        else -> null
    }

    /**
     * The reply is cast to String before parsing, so a reply of any other type throws.
     */
    override suspend fun execute(input: Unit): Settings2 = parser.parse(
        connection.connect(Request(platformUtils.platform.toPlatformFile())) as String
    )

    private enum class PlatformFile(val file: String) {
        IOS_FILE("pj_ios_config"),
        ANDROID_FILE("pj_and_config"),
        AMAZON_FILE("pj_amz_config")
    }

    private data class Request(
        private val platformFile: PlatformFile?,
    ) : Connection.Request {
        override val method: Connection.RequestMethod = Connection.RequestMethod.GET
        /**
         * Unmapped platforms give null and fall back to "/config"; android, for example, yields
         * "/config/pj_and_config".
         */
        override val path: String
            get() = platformFile?.let { "/config/${it.file}" } ?: "/config"
    }
}
