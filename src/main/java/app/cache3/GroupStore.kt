/*
 * A SingleCache specialised to Feed values; GroupPreferenceStore implements it.
 */
package app.cache3

import app.alerts.model.Feed
import cache.SingleCache

interface GroupStore : SingleCache<Feed>
