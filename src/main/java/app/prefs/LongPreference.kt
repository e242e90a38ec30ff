/*
 * Names a SingleCache of Long for use as a stored preference.
 */
package app.prefs

import cache.SingleCache

interface LongPreference: SingleCache<Long>
