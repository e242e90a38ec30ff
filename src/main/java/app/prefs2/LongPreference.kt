/*
 * Narrows the generic SingleCache contract to Long values, adding nothing more.
 */
package app.prefs2

import cache.SingleCache

interface LongPreference : SingleCache<Long> {

}
