/*
 * Builds an ExpiringCache of ParentalControlFlags stored in the given preferences under key.
 * Values pass through the parser and serializer. Their age is judged by the calendarUtils clock
 * against the expiration value, with both helpers sharing one preference store.
 */
package app.parentalcontrol.cache

import app.parentalcontrol.flags.ParentalControlFlags
import app.parsers.UserPermissionsParser
import app.preferences2.PreferenceStore
import app.serializers.UserPermissionsSerializer
import app.storage.CacheExpiration.PreferencesCacheExpiration
import app.storage.PreferenceCache.TypedPreferenceCache
import cache.ExpiringCache
import calendar.CalendarUtils

class LegacyParentalControlStatusCache(
    key: String,
    preferences: PreferenceStore,
    parser: UserPermissionsParser,
    serializer: UserPermissionsSerializer,
    calendarUtils: CalendarUtils,
    expiration: Long
) : ExpiringCache<ParentalControlFlags>(
    key,
    preferences,
    TypedPreferenceCache(preferences, parser, serializer),
    PreferencesCacheExpiration(preferences, calendarUtils::getCurrentTimeMillis, expiration)
)
