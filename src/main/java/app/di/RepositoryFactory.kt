/*
 * Hands out parsers and map converters for the app's response models, plus one use case built from
 * a Connection. Each getter builds a new object on every call and keeps no state, so callers may
 * hold or drop the instances freely. Only getSerializer and getStringMapParser take an input, the
 * JsonMapper they wrap. Most getters widen the concrete class to Parser<T> or MapConverter<T>, and
 * the declared type argument, not the getter's name, tells which model a caller gets back.
 * SecretKeyParserFactory adapts SecretKeyParser to KeyValueFile.Parser.
 */
package app.di

import app.alerts.model.*
import app.cache3.CachedGroup
import app.feeditem.model.FeedItemMeta
import models.FilterPacksWrapperData as RenteLixWrapperData
import app.alerts.model.Link as MappedEntry
import app.parsers.JsonMapParser as DefaultMapParser
import app.json.JsonMapper
import app.json2.JsonMapParser
import app.json2.MapConverter
import app.json2.Parser
import keyvalue.KeyValue
import keyvalue.KeyValueFile
import app.media.MediaSource
import app.network2.Connection
import feeditem.DeleteFeedItemUseCase
import dagger.internal.Preconditions
import app.parsers.*
import app.stickers2.StickerItemParamsMapper
import app.stickers2.StickerParamsMapper
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AchievementWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AlertCountParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AlertWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AvatarListParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.BioParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.CachedGroupParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.CanCreateGroupResponseParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.CommentResponseParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.CommentSuggestionListParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.CommentWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ConfigParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.DailyChallengeResultParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.DelightWordWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.DiscoverySectionDataWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.DiscoverySectionWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemResponseParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemWithUserParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GifsParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GraduatedParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GroupCategoriesWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GroupParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GroupUpdateParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GroupsWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ImageParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JamEventListParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JamEventParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JoinGroupsResponseParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JwtTokenParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.KeyValueStoreParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.LevelsWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.NameModerationResultParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ParentalControlStatusParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.RandomUsernameParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SearchWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SecretKeyParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SessionErrorParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPackDetailsParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPacksResponseParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.TagWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.TextModerationResultParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UsersResultParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.rentelix.RenteLixWrapperParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.kws.KWSErrorParser

object RepositoryFactory {

    @JvmStatic
    fun provide(connection: Connection): DeleteFeedItemUseCase =
        Preconditions.checkNotNullFromProvides(ApiFactory.createDeleteFeedItemApi(connection))

    fun getAchievementWrapperParser(): Parser<ListHolder> {
        return AchievementWrapperParser()
    }

    fun getAlertCountParser(): Parser<CountHolder> {
        return AlertCountParser()
    }

    fun getAlertWrapperParser(): Parser<ContentList> {
        return AlertWrapperParser()
    }

    fun getAvatarListParser(): Parser<ItemList> {
        return AvatarListParser()
    }

    /**
     * MappedEntry is app.alerts.model.Link under an import alias, so this converter yields Link
     * objects; like getSecretKeyParserFactory, it is a MapConverter and not a Parser.
     */
    fun getStickerParamsMapper(): MapConverter<MappedEntry> {
        return StickerParamsMapper()
    }

    fun getBioParser(): Parser<Description> {
        return BioParser()
    }

    fun getCachedGroupParser(): Parser<CachedGroup> {
        return CachedGroupParser()
    }

    fun getCanCreateGroupParser(): Parser<CanCreate> {
        return CanCreateGroupResponseParser()
    }

    /**
     * Yields a plain List<Post>, while getCommentResponseParser and getCommentWrapperParser yield
     * PostWrapper and PostResults instead.
     */
    fun getCommentListParser(): Parser<List<Post>> {
        return CommentListParser()
    }

    fun getCommentResponseParser(): Parser<PostWrapper> {
        return CommentResponseParser()
    }

    fun getCommentSuggestionParser(): Parser<StringList> {
        return CommentSuggestionListParser()
    }

    fun getCommentWrapperParser(): Parser<PostResults> {
        return CommentWrapperParser()
    }

    fun getConfigParser(): Parser<Settings2> {
        return ConfigParser()
    }

    fun getDailyChallengeResultParser(): Parser<SearchHolder> {
        return DailyChallengeResultParser()
    }

    /**
     * A list form like getCommentListParser: List<DelightWord> here, versus DelightList from
     * getDelightWordWrapperParser.
     */
    fun getDelightListParser(): Parser<List<DelightWord>> {
        return DelightWordListParser()
    }

    fun getDelightWordWrapperParser(): Parser<DelightList> {
        return DelightWordWrapperParser()
    }

    fun getDiscoverySectionDataParser(): Parser<GalleryList> {
        return DiscoverySectionDataWrapperParser()
    }

    fun getDiscoverySectionWrapperParser(): Parser<SectionList2> {
        return DiscoverySectionWrapperParser()
    }

    /**
     * DefaultMapParser is the import alias of app.parsers.JsonMapParser. That is a different class
     * from the app.json2.JsonMapParser returned by getStringMapParserRaw, even though both bare
     * names read JsonMapParser. Each call wraps the JsonMapper passed in.
     */
    fun getSerializer(serializationUtils: JsonMapper): MapParser {
        return DefaultMapParser(serializationUtils)
    }

    fun getFeedItemListParser(): Parser<List<FeedItem>> {
        return FeedItemListParser()
    }

    fun getFeedItemResponseParser(): Parser<FeedEntry> {
        return FeedItemResponseParser()
    }

    fun getFeedItemWithUserParser(): Parser<UserMap> {
        return FeedItemWithUserParser()
    }

    fun getFeedWrapperParser(): Parser<SearchMap> {
        return FeedWrapperParser()
    }

    /**
     * RenteLixWrapperData is the import alias for models.FilterPacksWrapperData, so this parser's
     * result has that type.
     */
    fun getRenteLixParser(): Parser<RenteLixWrapperData> {
        return RenteLixWrapperParser()
    }

    fun getJamEventListParser(): Parser<PollList> {
        return JamEventListParser()
    }

    fun getJamEventParser(): Parser<Poll> {
        return JamEventParser()
    }

    fun getGifsParser(): Parser<MediaSource> {
        return GifsParser()
    }

    fun getGraduatedParser(): Parser<FlagHolder> {
        return GraduatedParser()
    }

    fun getGroupCategoriesParser(): Parser<ResultList> {
        return GroupCategoriesWrapperParser()
    }

    fun getGroupParser(): Parser<Group> {
        return GroupParser()
    }

    fun getGroupUpdateParser(): Parser<GroupHolder> {
        return GroupUpdateParser()
    }

    fun getGroupsParser(): Parser<GroupList> {
        return GroupsWrapperParser()
    }

    fun getImageParser(): Parser<Feed> {
        return ImageParser()
    }

    fun getJoinGroupsParser(): Parser<DurationHolder> {
        return JoinGroupsResponseParser()
    }

    fun getJwtTokenParser(): Parser<LongValue> {
        return JwtTokenParser()
    }

    /**
     * KWSErrorParser comes from the kws subpackage and is declared to yield FeedItemMeta, the
     * explicitly imported app.feeditem.model type.
     */
    fun getKwsErrorParser(): Parser<FeedItemMeta> {
        return KWSErrorParser()
    }

    fun getKeyValueStoreParser(): Parser<MapHolder> {
        return KeyValueStoreParser()
    }

    fun getLevelsParser(): Parser<SectionList> {
        return LevelsWrapperParser()
    }

    fun getLoggedUserParser(): Parser<LoggedUser> {
        return LoggedUserParser()
    }

    fun getModerationCountParser(): Parser<CountInfo> {
        return ModerationCountParser()
    }

    fun getNameModerationParser(): Parser<NameCheck> {
        return NameModerationResultParser()
    }

    /**
     * Returns the concrete ParentalControlStatusParser rather than a Parser<T>, so callers can use
     * members outside the Parser interface; getStringMapParser and getUserPermissionsParser do the
     * same.
     */
    fun getParentalControlStatusParser(): ParentalControlStatusParser {
        return ParentalControlStatusParser()
    }

    /**
     * Written fully qualified because the explicit import keyvalue.KeyValue takes precedence over
     * the app.alerts.model.* wildcard, so a bare KeyValue here would name the keyvalue type.
     */
    fun getRandomUsernameParser(): Parser<app.alerts.model.KeyValue> {
        return RandomUsernameParser()
    }

    fun getRejamUsersParser(): Parser<LongMap> {
        return RejamUsersParser()
    }

    fun getSearchParser(): Parser<SearchResults> {
        return SearchWrapperParser()
    }

    /**
     * Unlike getStringMapParserRaw, this needs a JsonMapper, which each new StringMapParser
     * receives through its constructor.
     */
    fun getStringMapParser(serializationUtils: JsonMapper): StringMapParser {
        return StringMapParser(serializationUtils)
    }

    /**
     * Typed as KeyValueFile.Parser, and the returned SecretKeyParserFactory forwards each parse
     * call to a fresh SecretKeyParser.
     */
    fun getKeyValueFileParser(): KeyValueFile.Parser {
        return SecretKeyParserFactory()
    }

    fun getSessionErrorParser(): Parser<Flags> {
        return SessionErrorParser()
    }

    /**
     * Returns a StickerItemParamsMapper, a MapConverter that produces Attachment; the
     * SecretKeyParserFactory class is handed out by getKeyValueFileParser, not by this getter.
     */
    fun getSecretKeyParserFactory(): MapConverter<Attachment> {
        return StickerItemParamsMapper()
    }

    fun getStickerPackDetailsParser(): Parser<EventDetails> {
        return StickerPackDetailsParser()
    }

    /**
     * Yields List<Event>, while getStickerPacksParser yields EventList and
     * getStickerPackDetailsParser yields EventDetails.
     */
    fun getStickerListParser(): Parser<List<Event>> {
        return StickerPackListParser()
    }

    fun getStickerPacksParser(): Parser<EventList> {
        return StickerPacksResponseParser()
    }

    /**
     * The bare JsonMapParser here resolves to app.json2.JsonMapParser, because an explicit
     * single-name import wins over the app.parsers.* wildcard; it needs no JsonMapper and yields
     * Map<String, String>.
     */
    fun getStringMapParserRaw(): Parser<Map<String, String>> {
        return JsonMapParser()
    }

    fun getTagWrapperParser(): Parser<TagList> {
        return TagWrapperParser()
    }

    fun getTextModerationParser(): Parser<TitleHolder> {
        return TextModerationResultParser()
    }

    /**
     * Pairs with getUserParser: both use the User2 model, as a list here and as a single object
     * below.
     */
    fun getUserListParser(): Parser<List<User2>> {
        return UserListParser()
    }

    fun getUserParser(): Parser<User2> {
        return UserParser()
    }

    fun getUserPermissionsParser(): UserPermissionsParser {
        return UserPermissionsParser()
    }

    fun getUsersResultParser(): Parser<UserPage> {
        return UsersResultParser()
    }

    /**
     * Keeps no SecretKeyParser between calls, because each parse builds a new one, so calls share
     * no parser state through this class; whatever SecretKeyParser.parse returns or throws passes
     * straight to the caller.
     */
    class SecretKeyParserFactory : KeyValueFile.Parser {
        override fun parse(data: String): KeyValue.ParsedEntry {
            return SecretKeyParser().parse(data)
        }
    }
}
