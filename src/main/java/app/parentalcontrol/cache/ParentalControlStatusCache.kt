package app.parentalcontrol.cache

import parental.ParentalControlStatus
import app.preferences2.PreferenceStore
import app.serializers.ParentalControlStatusSerializer
import app.storage.CacheExpiration.PreferencesCacheExpiration
import app.storage.PreferenceCache.TypedPreferenceCache
import cache.ExpiringCache
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ParentalControlStatusParser

/**
 * Stores a ParentalControlStatus in preferences through the parser and serializer; entries expire
 * by the CalendarUtils.getCurrentTimeMillis clock and the given expiration.
 */
class ParentalControlStatusCache(
    key: String,
    preferences: PreferenceStore,
    parser: ParentalControlStatusParser,
    serializer: ParentalControlStatusSerializer,
    calendarUtils: CalendarUtils,
    expiration: Long
) : ExpiringCache<ParentalControlStatus>(
    key,
    preferences,
    TypedPreferenceCache(preferences, parser, serializer),
    PreferencesCacheExpiration(preferences, calendarUtils::getCurrentTimeMillis, expiration)
)
