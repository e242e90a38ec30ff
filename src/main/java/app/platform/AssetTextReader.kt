/*
 * Reads a named asset file into a string decoded with the device's default charset.
 */
package app.platform

import android.content.Context
import lookup.ResolverAdapter.NameReader
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject

class AssetTextReader @Inject constructor(private val context: Context) : NameReader {

    override fun read(name: String): String? {
        return try {
            val stream = context.assets.open(name)

            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()

            String(buffer, Charset.defaultCharset())
        } catch (e: IOException) {
            null
        }
    }
}
