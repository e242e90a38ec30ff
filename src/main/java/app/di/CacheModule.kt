/*
 * Builds the app's preference-backed caches and stores, with one factory function per value, each
 * wiring a shared PreferenceStore to a concrete implementation and returning it as the type its
 * callers use. Structured values also get a Parser and Serializer pair for their model type,
 * simple values get only a string key, and three factories take a FeedSelectors query instead.
 * Every call constructs a new instance, and the object keeps nothing but a constant, so a caller
 * that needs one shared cache must hold on to the instance it gets. Only parentalControlCache and
 * userPermissionsCache receive an expiration.
 */
package app.di

import app.alerts.model.CountInfo
import app.alerts.model.DelightWord
import app.alerts.model.Event
import app.alerts.model.Feed
import app.alerts.model.FeedItem
import app.alerts.model.LongMap
import app.alerts.model.LoggedUser
import app.alerts.model.Post
import app.alerts.query.FeedSelectors
import app.galrezo.LastAlertIdCache
import app.galrezo.PreferencesLastAlertIdCache
import app.cache3.CachedGroup
import app.cache3.CachedGroupPreferenceStore
import app.cache3.CachedGroupStore
import app.cache3.GroupPreferenceStore
import app.cache3.GroupStore
import app.comments3.CommentCache
import app.comments3.PreferencesCommentCache
import app.delight.cache.DelightWordCache
import app.feed2.FeedStore
import app.feed2.PreferenceFeedStore
import app.json2.Parser
import app.json2.Serializer
import cache.LoggedUserCache
import app.loggeduser.LoggedUserPreferenceCache
import app.parentalcontrol.cache.LegacyParentalControlStatusCache
import app.parentalcontrol.cache.ParentalControlStatusCache
import parental.ParentalControlStatus
import app.parsers.UserPermissionsParser
import app.preferences.PreferenceValueStore
import app.preferences.ValueStore
import app.preferences2.PreferenceStore
import app.prefs.LongPreference
import app.prefs.PreferencesLongStore
import app.prefs2.PreferenceLong
import app.serializers.ParentalControlStatusSerializer
import app.serializers.UserPermissionsSerializer
import app.settings.PreferenceSettingStore
import app.settings.SettingStore
import app.settings3.LongStore
import app.settings3.PreferenceLongStore
import app.storage.prefs.GuardianEmailStore
import app.storage.prefs.StringStore
import app.storage2.PreferenceStore as PreferenceStore2
import app.storage2.Store2
import app.stickers.cache.StickerPackCache
import calendar.CalendarUtils
import cache.ListCache
import cache.SingleCache
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ParentalControlStatusParser
import potd.CounterStore
import potd.PotdVoteCounter
import preferences.IntPreference
import preferences.PreferenceIntValue
import session2.PauseTimestampStore
import session2.PauseTimestampStorage
import session2.StartTimestampStore
import session2.StartTimestampStorage
import storage.BooleanPreference

object CacheModule {

    /**
     * Equals 300,000 ms, or five minutes: 5 * 60 is Int arithmetic giving 300, and multiplying by
     * 1000L makes the result a Long before it is passed as the expiration of the two status caches
     * below.
     */
    private const val CACHE_TTL_MILLIS = 5 * 60 * 1000L

    /**
     * Arguments are passed by name throughout the module, so parameter order in the constructors
     * does not matter here, but each argument name must match the constructor's parameter name
     * exactly.
     */
    fun parentalControlCache(
        preferences: PreferenceStore,
        parser: ParentalControlStatusParser,
        serializer: ParentalControlStatusSerializer,
        calendarUtils: CalendarUtils,
    ) : SingleCache<ParentalControlStatus> {
        return ParentalControlStatusCache(
            key = "PARENTAL_CONTROL_KEY",
            preferences = preferences,
            parser = parser,
            serializer = serializer,
            calendarUtils = calendarUtils,
            expiration = CACHE_TTL_MILLIS,
        )
    }

    /**
     * Mirrors parentalControlCache argument for argument, with the user-permissions parser and
     * serializer and USER_PERMISSIONS_KEY, and returns the legacy cache as its own class rather
     * than as SingleCache.
     */
    fun userPermissionsCache(
        preferences: PreferenceStore,
        parser: UserPermissionsParser,
        serializer: UserPermissionsSerializer,
        calendarUtils: CalendarUtils,
    ): LegacyParentalControlStatusCache {
        return LegacyParentalControlStatusCache(
            key = "USER_PERMISSIONS_KEY",
            preferences = preferences,
            parser = parser,
            serializer = serializer,
            calendarUtils = calendarUtils,
            expiration = CACHE_TTL_MILLIS,
        )
    }

    /**
     * No key is passed, so the storage slot for the Event list is not chosen in this module. The
     * same holds for every factory below that passes only preferences plus a parser and
     * serializer, or a query.
     */
    fun userRecordListCache(
        preferences: PreferenceStore,
        parser: Parser<List<Event>>,
        serializer: Serializer<List<Event>>,
    ): ListCache<Event> {
        // This constructor's parameter is spelled serialiser, so the named argument must use that
        // spelling to compile.
        return StickerPackCache(
            preferences = preferences,
            parser = parser,
            serialiser = serializer,
        )
    }

    /**
     * avatarCache and coverCache build the same GroupPreferenceStore type from the same kinds of
     * arguments, and only their key strings differ.
     */
    fun avatarCache(
        preferences: PreferenceStore,
        parser: Parser<Feed>,
        serializer: Serializer<Feed>,
    ): GroupStore {
        return GroupPreferenceStore(
            preferences = preferences,
            parser = parser,
            serializer = serializer,
            key = "AVATAR_CACHE_KEY",
        )
    }

    fun itemListCache(
        preferences: PreferenceStore,
        parser: Parser<List<Post>>,
        serializer: Serializer<List<Post>>,
    ): CommentCache {
        return PreferencesCommentCache(
            preferences = preferences,
            parser = parser,
            serializer = serializer,
        )
    }

    fun coverCache(
        preferences: PreferenceStore,
        parser: Parser<Feed>,
        serializer: Serializer<Feed>,
    ): GroupStore {
        return GroupPreferenceStore(
            preferences = preferences,
            parser = parser,
            serializer = serializer,
            key = "COVER_CACHE_KEY",
        )
    }

    /**
     * Simplest wiring: a store and a key, with no parser or serializer and no model type.
     */
    fun darkModeCache(preferences: PreferenceStore) : ValueStore {
        return PreferenceValueStore(
            preferences = preferences,
            key = "DARKMODE_STATE_KEY",
        )
    }

    fun entryListCache(
        preferences: PreferenceStore,
        parser: Parser<List<FeedItem>>,
        serializer: Serializer<List<FeedItem>>,
    ): FeedStore {
        return PreferenceFeedStore(
            preferences = preferences,
            parser = parser,
            serializer = serializer,
        )
    }

    fun cacheEntryStore(
        preferences: PreferenceStore,
        parser: Parser<CachedGroup>,
        serializer: Serializer<CachedGroup>,
    ): CachedGroupStore {
        return CachedGroupPreferenceStore(
            preferences = preferences,
            parser = parser,
            serializer = serializer,
        )
    }

    /**
     * Receives a FeedSelectors query instead of a parser and serializer. queryResultCache,
     * sessionQueryCache and queryBackedCache are the only factories wired this way, and each
     * builds a different class.
     */
    fun queryResultCache(
        preferences: PreferenceStore,
        query: FeedSelectors,
    ): StringStore {
        return GuardianEmailStore(
            preferences = preferences,
            query = query,
        )
    }

    /**
     * guardianNotificationToggle, systemNotificationToggle and userNotificationToggle each return
     * a BooleanPreference typed as SingleCache<Boolean?> and differ only in key. Because the
     * element type is nullable, a read may give null as well as true or false.
     */
    fun guardianNotificationToggle(preferences: PreferenceStore): SingleCache<Boolean?> {
        return BooleanPreference(
            preferences = preferences,
            key = "GUARDIAN_NOTIFICATION_TOGGLE_KEY",
        )
    }

    fun lastAccountCreationTime(preferences: PreferenceStore): LongPreference {
        return PreferencesLongStore(
            preferences = preferences,
            key = "LAST_ACCOUNT_CREATION_TIME_KEY",
        )
    }

    fun sessionQueryCache(
        preferences: PreferenceStore,
        query: FeedSelectors,
    ): LastAlertIdCache {
        return PreferencesLastAlertIdCache(
            preferences = preferences,
            query = query,
        )
    }

    /**
     * Stores a LongMap through a parser and serializer pair under LAST_REJAM_TIME_KEY, again
     * passing the serializer by the spelling serialiser.
     */
    fun lastRejamTime(
        preferences: PreferenceStore,
        parser: Parser<LongMap>,
        serializer: Serializer<LongMap>,
    ): Store2 {
        // PreferenceStore2 is the import alias for app.storage2.PreferenceStore. The alias is
        // needed because app.preferences2.PreferenceStore, the type of every preferences
        // parameter, has the same simple name.
        return PreferenceStore2(
            preferences = preferences,
            parser = parser,
            serialiser = serializer,
            key = "LAST_REJAM_TIME_KEY",
        )
    }

    fun sessionUser(
        preferences: PreferenceStore,
        parser: Parser<LoggedUser>,
        serializer: Serializer<LoggedUser>,
    ): LoggedUserCache {
        return LoggedUserPreferenceCache(
            preferences = preferences,
            parser = parser,
            serializer = serializer,
            key = "SESSION_USER_KEY",
        )
    }

    fun moderationCount(
        preferences: PreferenceStore,
        parser: Parser<CountInfo>,
        serializer: Serializer<CountInfo>,
    ): SettingStore {
        return PreferenceSettingStore(
            preferences = preferences,
            parser = parser,
            serializer = serializer,
            key = "MODERATION_COUNT_KEY",
        )
    }

    /**
     * An Int-valued store keyed by JOIN_ONBOARDING_KEY. Like the long and boolean stores, it takes
     * no parser or serializer.
     */
    fun joinOnboardingState(
        preferences: PreferenceStore,
    ): IntPreference {
        return PreferenceIntValue(
            preferences = preferences,
            key = "JOIN_ONBOARDING_KEY",
        )
    }

    fun queryBackedCache(
        preferences: PreferenceStore,
        query: FeedSelectors,
    ): CounterStore {
        return PotdVoteCounter(
            preferences = preferences,
            query = query,
        )
    }

    /**
     * A long-valued store from app.settings3, alongside lastAccountCreationTime and sessionCount.
     * Each factory's return type decides which of these separate long interfaces the caller gets.
     */
    fun safetyDialogTimestamp(preferences: PreferenceStore): LongStore {
        return PreferenceLongStore(
            preferences = preferences,
            key = "SAFETY_DIALOG_TIMESTAMP_KEY",
        )
    }

    /**
     * The return type is fully qualified because the simple name LongPreference is already
     * imported from app.prefs for lastAccountCreationTime. The two are distinct types that share a
     * name.
     */
    fun sessionCount(preferences: PreferenceStore): app.prefs2.LongPreference {
        return PreferenceLong(
            preferences = preferences,
            key = "SESSION_COUNT_KEY",
        )
    }

    /**
     * sessionFlags and preferenceFlags pass only the store, so the pause and start timestamp
     * storages get no key, parser or serializer from this module.
     */
    fun sessionFlags(preferences: PreferenceStore): PauseTimestampStore {
        return PauseTimestampStorage(preferences = preferences)
    }

    fun preferenceFlags(preferences: PreferenceStore): StartTimestampStore {
        return StartTimestampStorage(preferences = preferences)
    }

    fun systemNotificationToggle(preferences: PreferenceStore): SingleCache<Boolean?> {
        return BooleanPreference(
            preferences = preferences,
            key = "SYSTEM_NOTIFICATION_TOGGLE_KEY",
        )
    }

    /**
     * Same shape as userRecordListCache, for DelightWord: a list parser and serializer, no key,
     * and a ListCache as the result.
     */
    fun notificationListCache(
        preferences: PreferenceStore,
        parser: Parser<List<DelightWord>>,
        serializer: Serializer<List<DelightWord>>,
    ): ListCache<DelightWord> {
        return DelightWordCache(
            preferences = preferences,
            parser = parser,
            serializer = serializer,
        )
    }

    fun userNotificationToggle(preferences: PreferenceStore): SingleCache<Boolean?> {
        return BooleanPreference(
            preferences = preferences,
            key = "USER_NOTIFICATION_TOGGLE_KEY",
        )
    }

}
