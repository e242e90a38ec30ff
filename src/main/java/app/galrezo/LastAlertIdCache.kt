/*
 * A single-value string cache that also exposes the key it uses.
 */
package app.galrezo

import cache.SingleCache

interface LastAlertIdCache: SingleCache<String>{
    fun getKey(): String
}
