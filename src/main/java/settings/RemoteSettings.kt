/*
 * A settings reader filled by fetch, which reports an error through its callback.
 */
package settings

interface RemoteSettings : SettingsReader {

    fun fetch(callback: (Throwable?) -> Unit)
}
