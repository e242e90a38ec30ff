package app.device

import android.content.Context
import android.os.Build
import app.useragent.UserAgentUtils

/**
 * The app's User-Agent: its package and version name, then the Android release and device model.
 */
class ContextUserAgentProvider(private val context: Context) : UserAgentUtils {
    override fun userAgent(): String {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return "${context.packageName}/$versionName (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }
}
