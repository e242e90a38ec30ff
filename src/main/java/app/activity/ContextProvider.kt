/*
 * Supplies a Context that may be null, so callers must check it before use.
 */
package app.activity

import android.content.Context

interface ContextProvider {
    val context: Context?
}
