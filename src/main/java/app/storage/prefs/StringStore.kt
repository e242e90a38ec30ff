/*
 * A SingleCache specialised to String values.
 */
package app.storage.prefs

import cache.SingleCache

interface StringStore : SingleCache<String>
