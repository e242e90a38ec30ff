/*
 * Builds a LegacyParentalControlStatusCache through CacheModule.INSTANCE.userPermissionsCache from
 * a PreferenceStore, a UserPermissionsParser, a UserPermissionsSerializer and CalendarUtils.
 */
package app.di;

import calendar.CalendarUtils;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.parentalcontrol.cache.LegacyParentalControlStatusCache;
import app.parsers.UserPermissionsParser;
import app.preferences2.PreferenceStore;
import app.serializers.UserPermissionsSerializer;

public final class ParentalControlStatusCacheProvider {
  public static LegacyParentalControlStatusCache provide(
      PreferenceStore preferenceStore,
      UserPermissionsParser userPermissionsParser,
      UserPermissionsSerializer userPermissionsSerializer,
      CalendarUtils calendarUtils) {
    // The PreferenceStore goes first, the parser and serializer next as a pair, and CalendarUtils
    // last; a null cache throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(
        CacheModule.INSTANCE.userPermissionsCache(
            preferenceStore, userPermissionsParser, userPermissionsSerializer, calendarUtils));
  }
}
