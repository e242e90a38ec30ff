package testing

import com.launchdarkly.sdk.android.LDClient
import java.io.File
import org.junit.rules.ExternalResource

/**
 * A flag file of the test's own for the LaunchDarkly stand-in: its setting points at it during the
 * test (empty: every flag answers its default) and is cleared after; [set] writes the flags.
 */
class FlagFile : ExternalResource() {
    private val file = File.createTempFile("flags", ".json")

    override fun before() { System.setProperty(LDClient.FLAGS_FILE, file.path) }

    override fun after() { System.clearProperty(LDClient.FLAGS_FILE); file.delete() }

    fun set(json: String) = file.writeText(json)
}
