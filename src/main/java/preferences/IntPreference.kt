/*
 * Specializes SingleCache to one Int value held as a preference.
 */
package preferences

import cache.SingleCache

interface IntPreference : SingleCache<Int>
