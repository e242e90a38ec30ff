/*
 * Gives the single-value ParentalControlStatus cache that CacheModule builds from four parts: the
 * preference store, a status parser, a status serializer and the calendar utilities. Dagger's
 * check throws NullPointerException if CacheModule returns null instead of a cache.
 */
package app.di;

import parental.ParentalControlStatus;
import app.preferences2.PreferenceStore;
import app.serializers.ParentalControlStatusSerializer;
import cache.SingleCache;
import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ParentalControlStatusParser;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ParentalControlCacheProvider {
  public static SingleCache<ParentalControlStatus> provide(PreferenceStore preferences, ParentalControlStatusParser parser, ParentalControlStatusSerializer serializer, CalendarUtils calendarUtils) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.parentalControlCache(preferences, parser, serializer, calendarUtils));
  }
}
