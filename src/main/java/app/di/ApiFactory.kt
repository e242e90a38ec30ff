/*
 * Builds each API object the app uses. It hands a Connection, and where needed a Parser or
 * MapConverter, to a concrete class and returns the result as the interface callers depend on.
 * ApiFactory holds no fields, so each method builds a new instance from its arguments alone, and
 * callers decide whether to keep or share what they get. Many model and API names here are import
 * aliases, so a type in a signature can resolve to a class with a different name. Every method
 * except createDelightWordStore needs a Connection.
 */
package app.di

import account.CommonLogoutApi
import levels2.GetUserLevelsApi as CommonUserLevelsApi
import app.user.api.ForgotPasswordApi
import account.LogoutApi
import levels2.LevelsApi as UserLevelsApi
import app.achievements.AchievementsUseCase as AchievementsApi
import app.achievements.CommonGetAchievementsForGroupApi as CommonGetAchievementsApi
import app.alerts4.AlertCountApi
import app.alerts4.CommonAlertCountApi
import app.alerts4.CommonGetAlertsApi
import app.alerts4.GetAlertsApi
import ads.analytics.AdAnalyticsApi
import ads.analytics.AdClickAnalyticsApi
import ads.analytics.AdEventAnalyticsApi
import ads.analytics.PublisherAnalyticsApi
import ads.analytics.UserAnalyticsApi
import app.auth2.LoginApi
import app.auth2.SignUpApi
import app.block.BlockUserApi
import app.block.BlockUserApiImpl
import blocklist.BlockedUsersApi
import blocklist.CommonBlockedUsersApi
import blocklist.CommonUnblockUserApi
import blocklist.UnblockUserApi
import app.requests.CalendarEventDetailApi
import app.requests.ListQuery
import app.requests.CalendarEventDetailUseCase
import app.requests.CalendarEventsUseCase
import app.requests.FeaturedCalendarEventsUseCase
import app.requests.FeaturedCalendarEventsApi
import chat.PostToChatService
import chat.PostToChatApi
import com.mivolor.pj.mobile.common.shared.apis.usecases.comments.LikeCommentApi
import com.mivolor.pj.mobile.common.shared.apis.usecases.groups.JoinGroupsApi
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ParentalControlStatusParser
import app.comments.data.StringListApi
import app.comments.data.CommentSuggestionsApiImpl
import app.comments.data.CommentListApi
import app.comments.data.CommentsApiImpl
import app.comments.data.DeleteCommentApi
import app.comments.data.DeleteCommentApiImpl
import app.comments.data.LikeCommentApiImpl
import app.comments.data.PostCommentApi
import app.comments.data.PostCommentApiImpl
import platformconfig.PlatformConfigApi
import platformconfig.PlatformConfigApiImpl
import delight.CommonDelightWordApi
import delight.DefaultDelightWordStore
import delight.DelightWordApi
import delight.DelightWordStore
import app.discovery.DiscoverySectionMetadataApi as CommonDiscoverySectionsApi
import app.discovery.DiscoveryMetadataUseCase as DiscoverySectionsApi
import app.feeditem.model.FeedItemMeta as ParentEmailError
import feed.GetCommunityFeedApi as CommunityFeedApi
import feed.FeedApi
import feed.GetHomeFeedApi as HomeFeedApi
import feed.GetProfileFeedApi as ProfileFeedApi
import feed.GetProfileVideoFeedApi as ProfileVideoFeedApi
import feeditem.CommonDeleteFeedItemApi
import feeditem.LikeFeedItemWithIdAuthApi as CommonLikeFeedItemApi
import feeditem.DeleteFeedItemUseCase as DeleteFeedItemApi
import feeditem.GetFeedItemByIdApi
import feeditem.LikeFeedItemUseCase as LikeFeedItemApi
import app.rentelix.RenteLixUseCase
import app.rentelix.RenteLixApi
import models.FilterPacksWrapperData
import follow.usecases.GetSubscribersApi as FollowersApi
import follow.usecases.GetSubscriptionsApi as SubscriptionsApi
import follow.usecases.UserListApi
import app.followuser.FollowUserApi
import app.media.MediaSource as GifSearchResult
import giphy.GiphyApi
import giphy.GiphyFetcher
import app.groups.api.CanCreateGroupApi
import app.groups.api.CommonCanCreateGroupApi as CanCreateGroupApiImpl
import app.groups.api.CommonCreateGroupApi
import app.groups.api.CommonDeleteGroupApi
import app.groups.api.CommonGetGroupByNameApi
import app.groups.api.CommonGetGroupCategoriesApi
import app.groups.api.CommonGetGroupFeedApi
import groups.CommonGroupEventsApi
import app.groups.api.JoinGroupApi as CommonJoinGroupsApi
import app.groups.api.CreateGroupApi
import app.groups.api.GroupMemberApi
import app.groups.api.GroupByNameUseCase as GetGroupByNameApi
import app.groups.api.ListGroupsApi
import app.groups.api.GetGroupMembersApi
import app.groups.api.GetOfficialGroupsApi
import app.groups.api.GetSingleGroupApi
import app.groups.api.GetTrendingGroupsApi
import app.groups.api.GetUserGroupsApi
import groups.GroupEventsApi
import app.group.validation.TextModerationApi as GroupTextModerationApi
import app.groups.api.SearchGroupsApi
import app.groups.api.SetLastViewedApi
import app.groups.api.UpdateGroupApi
import app.json2.MapConverter
import app.json2.Parser
import keyvalue.CommonDeleteKeyValuePairApi
import app.keyvalue.api.CommonGetKeyValueStoreApi
import app.keyvalue.api.CommonPostKeyValuePairApi
import app.keyvalue.api.CommonPutKeyValuePairApi
import keyvalue.DeleteKeyValuePairApi
import app.keyvalue.api.GetKeyValueStoreApi
import app.keyvalue.api.PostKeyValuePairApi
import app.keyvalue.api.PutKeyValuePairApi
import app.alerts.model.ListHolder as AchievementList
import app.alerts.model.CountHolder as AlertCount
import app.alerts.model.ContentList as AlertList
import app.alerts.model.ItemList as AvatarPacks
import app.alerts.model.Poll as CalendarEventDetail
import app.alerts.model.PollList as CalendarEventList
import app.alerts.model.CanCreate as CanCreateGroup
import app.alerts.model.PostResults as CommentList
import app.alerts.model.Attachment as CommentPayload
import app.alerts.model.PostWrapper as CommentResult
import app.alerts.model.StringList as CommentSuggestions
import app.alerts.model.SearchHolder as DailyChallenge
import app.alerts.model.DelightList as DelightWords
import app.alerts.model.Description
import app.alerts.model.SectionList2 as DiscoverySections
import app.alerts.model.PollList as FeaturedCalendarEvents
import app.alerts.model.UserMap as FeedItem
import app.alerts.model.SearchMap as FeedPage
import app.alerts.model.FlagHolder as GraduationStatus
import app.alerts.model.Group
import app.alerts.model.ResultList as GroupCategories
import app.alerts.model.GroupList
import app.alerts.model.GroupHolder as GroupUpdateResult
import app.alerts.model.Feed as ImageUpload
import app.alerts.model.DurationHolder as JoinGroupsResult
import app.alerts.model.Flags as KeyValuePair
import app.alerts.model.MapHolder as KeyValueStore
import app.alerts.model.SectionList as Levels
import app.alerts.model.LoggedUser
import app.alerts.model.TitleHolder as ModerationResult
import app.alerts.model.Settings2 as PlatformConfig
import app.alerts.model.FeedEntry as PostResult
import app.alerts.model.KeyValue as RandomUsername
import app.alerts.model.SearchResults
import app.alerts.model.Flags as SessionError
import app.alerts.model.Link as Sticker
import app.alerts.model.EventDetails as StickerPackDetails
import app.alerts.model.EventList as StickerPacks
import app.alerts.model.User2 as User
import app.alerts.model.UserPage
import app.alerts.model.NameCheck as UsernameModerationResult
import app.group.validation.TextModerationApi
import app.group.validation.UsernameModerationApi
import app.network2.Connection
import app.notifications2.SubscribeNotificationsTokenApi
import app.notifications2.SubscribeNotificationsTokenApiImpl
import app.notifications2.UnsubscribeNotificationsTokenApi
import app.notifications2.UnsubscribeNotificationsTokenApiImpl
import com.mivolor.pj.mobile.common.shared.apis.usecases.parentalcontrols.CommonParentalControlStatusApi
import com.mivolor.pj.mobile.common.shared.apis.usecases.parentalcontrols.ParentalControlStatusUseCase as ParentalControlStatusApi
import app.parsers.UserPermissionsParser
import permissions.GetUserPermissionsApi
import permissions.SetUserParentEmailApi
import permissions.SetUserParentEmailApiImpl
import permissions.UserPermissionsApi
import app.platform2.PlatformProvider
import app.feed.post.PostToFeedApi
import app.feed.post.RejamApi
import registration.CommonRegisterForEventApi
import app.requests.EventQuery as RegisterForEventApi
import app.report.ReportCommentApi
import app.report.ReportFeedItemApi
import app.discovery.SearchApi
import app.shake.CommonGetShakingUsersApi
import app.shake.CommonSendShakingUsersApi
import app.shake.SendShakingUsersApi
import app.shake.ShakingUsersApi
import app.sticker.AvatarPackApi as AvatarPacksApi
import app.sticker.AvatarPackApiImpl as AvatarPacksApiImpl
import app.sticker.StickerPackUseCase
import app.sticker.StickerPackDetailsApiImpl
import app.sticker.StickerPacksApi
import app.sticker.StickerPacksApi as StickerPacksApiImpl
import app.sticker.StickerUrlUseCase
import app.sticker.TransparencyMaskApiImpl
import app.sticker.StickerHeadersUseCase
import app.sticker.UnlockCodesApiImpl
import subscribe.FollowTagApi
import subscribe.FollowTagService
import timezone.TimeZoneProvider as TimeZoneUtils
import app.user.api.CommonDeleteUserApi
import user.CommonGetUserFeedItemsApi
import app.user.api.CommonIsGraduatedApi
import user.CommonSetGraduatedApi
import app.user.api.UpdatePasswordApi as CommonUpdatePasswordApi
import app.user.api.UpdateProfileColorApi2 as CommonUpdateProfileColorApi
import user.CommonUpdateUserAgeApi
import user.CommonUpdateUserSettingsApi
import app.user.api.DeleteUserApi2 as DeleteUserApi
import app.user.api.GetCurrentUserApi
import app.user.api.GetFeedItemsByIdsApi
import app.user.api.GetFeedItemsByIdsApiImpl
import app.user.api.UserByIdApi
import app.user.api.GetUserByIdApiImpl
import user.GetUserFeedItemsApi
import app.user.api.GetUsersByIdsApi
import app.user.api.GetUsersByIdsApiImpl
import app.user.api.GetGraduatedApi
import app.user.api.PartialUsernameSearchApi
import app.user.api.CommonSearchByFullUsernameApi as SearchByUsernameApi
import user.SetGraduatedApi
import app.user.api.StickerBackgroundApi
import app.user.api.UpdateUserAvatarWithStickerApi as UpdateAvatarWithStickerApi
import app.user.api.UpdateBioApi
import app.user.api.UpdateUserCoverImageWithEncodedImageApi as UpdateCoverImageApi
import app.user.api.UpdatePasswordApi
import app.user.api.UpdateProfileColorApi
import app.user.api.UpdateUserAgeApi
import app.user.api.UpdateUserAvatarApi
import app.user.api.UpdateUserBioApi
import user.UpdateUserSettingsApi
import app.user.api.UserLookupApi
import app.username.RandomUsernameApi
import app.username.UpdateUsernameApi
import vote.DailyChallengeApi
import vote.DailyChallengeApiImpl
import vote.VoteFeedItemApi
import vote.VoteFeedItemApiImpl
import vote.GalvoRoApi
import vote.GalvoRoApiImpl

import app.user.api.AnyInputApi
import app.user.api.GetUserApi
import app.user.api.ChangePasswordApi
import app.alerts.model.GalleryList
import app.alerts.model.TagList
import app.discovery.SectionDataApi
import app.discovery.DiscoverySectionDataApi
import app.groups.api.GroupByIdApi
import app.groups.api.GetGroupGalleryApi
import community.CommunityDetailsApi
import community.DefaultCommunityDetailsApi
import featureflags.FeatureFlagsApi
import featureflags.FeatureFlagsApiImpl
import app.user.api.ProfileApi

/**
 * Creates API instances by injecting their dependencies.
 */
object ApiFactory {

    /**
     * AlertList is the import alias for app.alerts.model.ContentList, so the parser passed in must
     * produce that type; the common implementation comes back typed as GetAlertsApi.
     */
    fun createGetAlertsApi(connection: Connection, parser: Parser<AlertList>): GetAlertsApi =
        CommonGetAlertsApi(connection, parser)

    /**
     * GraduationStatus resolves to app.alerts.model.FlagHolder; createIsGraduatedApi takes a
     * parser of the same type, so one parser type serves both the read and the write side.
     */
    fun createSetGraduatedApi(connection: Connection, parser: Parser<GraduationStatus>): SetGraduatedApi =
        CommonSetGraduatedApi(connection, parser)

    /**
     * KeyValueStore is the alias for app.alerts.model.MapHolder, the whole-store result, while the
     * single-pair factories use KeyValuePair, which resolves to app.alerts.model.Flags.
     */
    fun createGetKeyValueStoreApi(connection: Connection, parser: Parser<KeyValueStore>): GetKeyValueStoreApi =
        CommonGetKeyValueStoreApi(connection, parser)

    /**
     * Only the connection is passed, so SetLastViewedApi is built without any parser.
     */
    fun createSetLastViewedApi(connection: Connection): SetLastViewedApi =
        SetLastViewedApi(connection)

    fun createPostKeyValuePairApi(connection: Connection, parser: Parser<KeyValuePair>): PostKeyValuePairApi =
        CommonPostKeyValuePairApi(connection, parser)

    /**
     * The parser argument is for errors, and ParentEmailError is the alias for
     * app.feeditem.model.FeedItemMeta, so the caller must supply a Parser of that type rather than
     * a SessionError parser.
     */
    fun createSetUserParentEmailApi(connection: Connection, errorParser: Parser<ParentEmailError>): SetUserParentEmailApi =
        SetUserParentEmailApiImpl(connection, errorParser)

    /**
     * The result is the CommentListApi interface backed by CommentsApiImpl; CommentList resolves
     * to app.alerts.model.PostResults.
     */
    fun createCommentsApi(connection: Connection, parser: Parser<CommentList>): CommentListApi =
        CommentsApiImpl(connection, parser)

    /**
     * Arguments go to SignUpApi in the order they arrive; TimeZoneUtils is the alias for
     * timezone.TimeZoneProvider, and SessionError resolves to app.alerts.model.Flags.
     */
    fun createSignUpApi(
        connection: Connection,
        timeZoneUtils: TimeZoneUtils,
        loggedUserParser: Parser<LoggedUser>,
        sessionErrorParser: Parser<SessionError>
    ): SignUpApi = SignUpApi(connection, timeZoneUtils, loggedUserParser, sessionErrorParser)

    /**
     * CommentSuggestions is the alias for app.alerts.model.StringList, and the interface returned
     * is the general StringListApi.
     */
    fun createCommentSuggestionsApi(connection: Connection, parser: Parser<CommentSuggestions>): StringListApi =
        CommentSuggestionsApiImpl(connection, parser)

    /**
     * StickerPackDetails resolves to app.alerts.model.EventDetails, and the implementation is
     * exposed as StickerPackUseCase.
     */
    fun createStickerPackDetailsApi(connection: Connection, parser: Parser<StickerPackDetails>): StickerPackUseCase =
        StickerPackDetailsApiImpl(connection, parser)

    /**
     * SessionError here is app.alerts.model.Flags, the same type that the login, sign-up,
     * forgot-password, update-password and delete-key-value factories take for their error parser.
     */
    fun createGetCurrentUserApi(
        connection: Connection,
        parser: Parser<User>,
        errorParser: Parser<SessionError>
    ): GetCurrentUserApi = GetCurrentUserApi(connection, parser, errorParser)

    /**
     * StickerPacksApiImpl is an import alias of app.sticker.StickerPacksApi itself, so this
     * constructs the very type it returns; StickerPacks resolves to app.alerts.model.EventList.
     */
    fun createStickerPacksApi(connection: Connection, parser: Parser<StickerPacks>): StickerPacksApi =
        StickerPacksApiImpl(connection, parser)

    /**
     * FeedItem is the alias for app.alerts.model.UserMap; createGalvoRoApi takes a parser of this
     * same type.
     */
    fun createGetFeedItemByIdApi(connection: Connection, parser: Parser<FeedItem>): GetFeedItemByIdApi =
        GetFeedItemByIdApi(connection, parser)

    /**
     * The parser yields a plain Map of String to String rather than a model class, and the result
     * is typed as StickerHeadersUseCase.
     */
    fun createUnlockCodesApi(connection: Connection, parser: Parser<Map<String, String>>): StickerHeadersUseCase =
        UnlockCodesApiImpl(connection, parser)

    /**
     * Several items are looked up by id, but the response is parsed into FeedPage, that is
     * app.alerts.model.SearchMap, the same page type the FeedApi factories use.
     */
    fun createGetFeedItemsByIdsApi(connection: Connection, parser: Parser<FeedPage>): GetFeedItemsByIdsApi =
        GetFeedItemsByIdsApiImpl(connection, parser)

    fun createFollowTagApi(connection: Connection): FollowTagApi =
        FollowTagService(connection)

    /**
     * RenteLixUseCase parses into models.FilterPacksWrapperData, which is imported without an
     * alias.
     */
    fun createRenteLixApi(connection: Connection, parser: Parser<FilterPacksWrapperData>): RenteLixApi =
        RenteLixUseCase(connection, parser)

    /**
     * Subscribing and unsubscribing (createUnsubscribeNotificationsTokenApi) are separate objects,
     * each built from the connection only.
     */
    fun createSubscribeNotificationsTokenApi(connection: Connection): SubscribeNotificationsTokenApi =
        SubscribeNotificationsTokenApiImpl(connection)

    /**
     * GifSearchResult is the alias for app.media.MediaSource; GiphyFetcher is the class behind
     * GiphyApi.
     */
    fun createGiphyApi(connection: Connection, parser: Parser<GifSearchResult>): GiphyApi =
        GiphyFetcher(connection, parser)

    /**
     * UsernameModerationResult resolves to app.alerts.model.NameCheck, a different type from the
     * ModerationResult used by the text moderation factories.
     */
    fun createUsernameModerationApi(connection: Connection, parser: Parser<UsernameModerationResult>): UsernameModerationApi =
        UsernameModerationApi(connection, parser)

    /**
     * GetGroupByNameApi here is the alias for app.groups.api.GroupByNameUseCase, which is what
     * CommonGetGroupByNameApi is returned as.
     */
    fun createGetGroupByNameApi(connection: Connection, parser: Parser<Group>): GetGroupByNameApi =
        CommonGetGroupByNameApi(connection, parser)

    /**
     * UserPage is also the parsed type for group members, users by ids, followers, subscriptions
     * and both username searches.
     */
    fun createBlockedUsersApi(connection: Connection, parser: Parser<UserPage>): BlockedUsersApi =
        CommonBlockedUsersApi(connection, parser)

    /**
     * Group categories come back as ListGroupsApi, with GroupCategories resolving to
     * app.alerts.model.ResultList.
     */
    fun createGetGroupCategoriesApi(connection: Connection, parser: Parser<GroupCategories>): ListGroupsApi =
        CommonGetGroupCategoriesApi(connection, parser)

    /**
     * Five factories return FeedApi from a Parser<FeedPage>: community, group, home, profile video
     * and profile. The interface alone does not tell them apart, so the feed source is fixed by
     * which method is called. CommunityFeedApi is the alias for feed.GetCommunityFeedApi.
     */
    fun createCommunityFeedApi(connection: Connection, parser: Parser<FeedPage>): FeedApi =
        CommunityFeedApi(connection, parser)

    fun createGroupFeedApi(connection: Connection, parser: Parser<FeedPage>): FeedApi =
        CommonGetGroupFeedApi(connection, parser)

    fun createUnsubscribeNotificationsTokenApi(connection: Connection): UnsubscribeNotificationsTokenApi =
        UnsubscribeNotificationsTokenApiImpl(connection)

    fun createGetGroupMembersApi(connection: Connection, parser: Parser<UserPage>): GetGroupMembersApi =
        GetGroupMembersApi(connection, parser)

    /**
     * The interface is UpdateUserBioApi but the class built is UpdateBioApi; Description is
     * imported without an alias.
     */
    fun createUpdateUserBioApi(connection: Connection, bioParser: Parser<Description>): UpdateUserBioApi =
        UpdateBioApi(connection, bioParser)

    fun createHomeFeedApi(connection: Connection, parser: Parser<FeedPage>): FeedApi =
        HomeFeedApi(connection, parser)

    /**
     * ImageUpload is the alias for app.alerts.model.Feed; the cover-image, avatar-with-sticker and
     * sticker-background factories take a parser of the same type.
     */
    fun createUpdateUserAvatarApi(connection: Connection, imageParser: Parser<ImageUpload>): UpdateUserAvatarApi =
        UpdateUserAvatarApi(connection, imageParser)

    /**
     * UserLevelsApi aliases levels2.LevelsApi and CommonUserLevelsApi aliases
     * levels2.GetUserLevelsApi; Levels resolves to app.alerts.model.SectionList, not the
     * SectionList2 used for discovery sections.
     */
    fun createUserLevelsApi(connection: Connection, parser: Parser<Levels>): UserLevelsApi =
        CommonUserLevelsApi(connection, parser)

    /**
     * CommonUpdateProfileColorApi is the alias for app.user.api.UpdateProfileColorApi2, built from
     * the connection alone.
     */
    fun createUpdateProfileColorApi(connection: Connection): UpdateProfileColorApi =
        CommonUpdateProfileColorApi(connection)

    /**
     * GroupList is the parsed type for official, trending, user and searched groups alike.
     */
    fun createGetOfficialGroupsApi(connection: Connection, parser: Parser<GroupList>): GetOfficialGroupsApi =
        GetOfficialGroupsApi(connection, parser)

    /**
     * GroupUpdateResult resolves to app.alerts.model.GroupHolder.
     */
    fun createUpdateGroupApi(connection: Connection, parser: Parser<GroupUpdateResult>): UpdateGroupApi =
        UpdateGroupApi(connection, parser)

    fun createProfileVideoFeedApi(connection: Connection, parser: Parser<FeedPage>): FeedApi =
        ProfileVideoFeedApi(connection, parser)

    /**
     * Age updates, like settings updates in createUpdateUserSettingsApi, are built without a
     * response parser.
     */
    fun createUpdateUserAgeApi(connection: Connection): UpdateUserAgeApi =
        CommonUpdateUserAgeApi(connection)

    fun createGetUserFeedItemsApi(connection: Connection, parser: Parser<FeedPage>): GetUserFeedItemsApi =
        CommonGetUserFeedItemsApi(connection, parser)

    fun createUpdateUserSettingsApi(connection: Connection): UpdateUserSettingsApi =
        CommonUpdateUserSettingsApi(connection)

    /**
     * The parser yields List<User>, where User is the alias for app.alerts.model.User2; the
     * sending side, createSendShakingUsersApi, takes no parser.
     */
    fun createShakingUsersApi(connection: Connection, parser: Parser<List<User>>): ShakingUsersApi =
        CommonGetShakingUsersApi(connection, parser)

    fun createUnblockUserApi(connection: Connection): UnblockUserApi =
        CommonUnblockUserApi(connection)

    fun createGetSingleGroupApi(connection: Connection, parser: Parser<Group>): GetSingleGroupApi =
        GetSingleGroupApi(connection, parser)

    /**
     * UpdateCoverImageApi aliases UpdateUserCoverImageWithEncodedImageApi, so the class
     * constructed and the return type are the same.
     */
    fun createUpdateCoverImageApi(connection: Connection, imageParser: Parser<ImageUpload>): UpdateCoverImageApi =
        UpdateCoverImageApi(connection, imageParser)

    /**
     * TransparencyMaskApiImpl is exposed as StickerUrlUseCase and needs no parser.
     */
    fun createTransparencyMaskApi(connection: Connection): StickerUrlUseCase =
        TransparencyMaskApiImpl(connection)

    /**
     * Takes a MapConverter<Sticker>, where Sticker aliases app.alerts.model.Link, and a
     * Parser<ImageUpload>, passed to the constructor in that order, the same pairing
     * createStickerBackgroundApi uses.
     */
    fun createUpdateAvatarWithStickerApi(
        connection: Connection,
        stickerMapper: MapConverter<Sticker>,
        imageParser: Parser<ImageUpload>
    ): UpdateAvatarWithStickerApi =
        UpdateAvatarWithStickerApi(connection, stickerMapper, imageParser)

    fun createGetTrendingGroupsApi(connection: Connection, parser: Parser<GroupList>): GetTrendingGroupsApi =
        GetTrendingGroupsApi(connection, parser)

    fun createStickerBackgroundApi(
        connection: Connection,
        stickerMapper: MapConverter<Sticker>,
        imageParser: Parser<ImageUpload>
    ): StickerBackgroundApi =
        StickerBackgroundApi(connection, stickerMapper, imageParser)

    /**
     * UserByIdApi is the interface and GetUserByIdApiImpl the class; the parser type User is
     * app.alerts.model.User2.
     */
    fun createGetUserByIdApi(connection: Connection, parser: Parser<User>): UserByIdApi =
        GetUserByIdApiImpl(connection, parser)

    fun createUpdateUsernameApi(connection: Connection): UpdateUsernameApi =
        UpdateUsernameApi(connection)

    fun createGetUserGroupsApi(connection: Connection, parser: Parser<GroupList>): GetUserGroupsApi =
        GetUserGroupsApi(connection, parser)

    /**
     * The session value is the nested UserAnalyticsApi.Session type and goes straight to the
     * constructor; the result is widened to AdAnalyticsApi, the same type
     * createPublisherAnalyticsApi returns.
     */
    fun createUserAnalyticsApi(connection: Connection, session: UserAnalyticsApi.Session): AdAnalyticsApi =
        UserAnalyticsApi(connection, session)

    fun createSearchApi(connection: Connection, parser: Parser<SearchResults>): SearchApi =
        SearchApi(connection, parser)

    /**
     * createGroupTextModerationApi builds this same app.group.validation.TextModerationApi class
     * through its GroupTextModerationApi alias, so the two factories differ only in name.
     */
    fun createTextModerationApi(connection: Connection, parser: Parser<ModerationResult>): TextModerationApi =
        TextModerationApi(connection, parser)

    /**
     * AchievementsApi aliases app.achievements.AchievementsUseCase, CommonGetAchievementsApi
     * aliases CommonGetAchievementsForGroupApi, and AchievementList is
     * app.alerts.model.ListHolder.
     */
    fun createAchievementsApi(connection: Connection, parser: Parser<AchievementList>): AchievementsApi =
        CommonGetAchievementsApi(connection, parser)

    /**
     * Takes the dedicated UserPermissionsParser class rather than a generic Parser.
     */
    fun createUserPermissionsApi(connection: Connection, parser: UserPermissionsParser): UserPermissionsApi =
        GetUserPermissionsApi(connection, parser)

    fun createVoteFeedItemApi(connection: Connection): VoteFeedItemApi =
        VoteFeedItemApiImpl(connection)

    fun createAdClickAnalyticsApi(connection: Connection): AdClickAnalyticsApi =
        AdClickAnalyticsApi(connection)

    fun createGetUsersByIdsApi(connection: Connection, parser: Parser<UserPage>): GetUsersByIdsApi =
        GetUsersByIdsApiImpl(connection, parser)

    fun createGalvoRoApi(connection: Connection, parser: Parser<FeedItem>): GalvoRoApi =
        GalvoRoApiImpl(connection, parser)

    fun createAdEventAnalyticsApi(connection: Connection): AdEventAnalyticsApi =
        AdEventAnalyticsApi(connection)

    /**
     * CalendarEventList and FeaturedCalendarEvents both alias app.alerts.model.PollList, so this
     * factory, createCalendarEventsApi and createFeaturedCalendarEventsApi all take the same
     * parser type.
     */
    fun createGroupEventsApi(connection: Connection, parser: Parser<CalendarEventList>): GroupEventsApi =
        CommonGroupEventsApi(connection, parser)

    fun createAlertCountApi(connection: Connection, parser: Parser<AlertCount>): AlertCountApi =
        CommonAlertCountApi(connection, parser)

    fun createGroupTextModerationApi(connection: Connection, parser: Parser<ModerationResult>): TextModerationApi =
        GroupTextModerationApi(connection, parser)

    fun createAvatarPacksApi(connection: Connection, parser: Parser<AvatarPacks>): AvatarPacksApi =
        AvatarPacksApiImpl(connection, parser)

    /**
     * This is the read side of graduation status, returned as GetGraduatedApi and backed by
     * CommonIsGraduatedApi.
     */
    fun createIsGraduatedApi(connection: Connection, parser: Parser<GraduationStatus>): GetGraduatedApi =
        CommonIsGraduatedApi(connection, parser)

    fun createBlockUserApi(connection: Connection): BlockUserApi =
        BlockUserApiImpl(connection)

    /**
     * JoinGroupsApi comes from the shared usecases package, while CommonJoinGroupsApi aliases
     * app.groups.api.JoinGroupApi; JoinGroupsResult resolves to app.alerts.model.DurationHolder.
     */
    fun createJoinGroupsApi(connection: Connection, parser: Parser<JoinGroupsResult>): JoinGroupsApi =
        CommonJoinGroupsApi(connection, parser)

    /**
     * CanCreateGroupApiImpl is the alias for app.groups.api.CommonCanCreateGroupApi, and
     * CanCreateGroup resolves to app.alerts.model.CanCreate.
     */
    fun createCanCreateGroupApi(connection: Connection, parser: Parser<CanCreateGroup>): CanCreateGroupApi =
        CanCreateGroupApiImpl(connection, parser)

    fun createLikeCommentApi(connection: Connection): LikeCommentApi =
        LikeCommentApiImpl(connection)

    fun createDelightWordApi(connection: Connection, parser: Parser<DelightWords>): DelightWordApi =
        CommonDelightWordApi(connection, parser)

    /**
     * CommonLikeFeedItemApi aliases LikeFeedItemWithIdAuthApi and the return type aliases
     * LikeFeedItemUseCase; only the connection is needed.
     */
    fun createLikeFeedItemApi(connection: Connection): LikeFeedItemApi =
        CommonLikeFeedItemApi(connection)

    /**
     * Besides the parser, the config call takes a PlatformProvider as its third argument.
     */
    fun createPlatformConfigApi(
        connection: Connection,
        parser: Parser<PlatformConfig>,
        platformUtils: PlatformProvider
    ): PlatformConfigApi = PlatformConfigApiImpl(connection, parser, platformUtils)

    /**
     * Login takes the same two parsers as sign-up, in the same order, but no time-zone helper.
     */
    fun createLoginApi(
        connection: Connection,
        loggedUserParser: Parser<LoggedUser>,
        sessionErrorParser: Parser<SessionError>
    ): LoginApi = LoginApi(connection, loggedUserParser, sessionErrorParser)

    fun createCreateGroupApi(connection: Connection, parser: Parser<Group>): CreateGroupApi =
        CommonCreateGroupApi(connection, parser)

    /**
     * ParentalControlStatusParser is a concrete parser class, and ParentalControlStatusApi aliases
     * ParentalControlStatusUseCase.
     */
    fun createParentalControlStatusApi(connection: Connection, parser: ParentalControlStatusParser): ParentalControlStatusApi =
        CommonParentalControlStatusApi(connection, parser)

    /**
     * DailyChallenge resolves to app.alerts.model.SearchHolder.
     */
    fun createDailyChallengeApi(connection: Connection, parser: Parser<DailyChallenge>): DailyChallengeApi =
        DailyChallengeApiImpl(connection, parser)

    /**
     * The mapper handles CommentPayload, the alias for app.alerts.model.Attachment, and the parser
     * produces CommentResult, which is app.alerts.model.PostWrapper; PostCommentApiImpl receives
     * them in that order.
     */
    fun createPostCommentApi(
        connection: Connection,
        mapper: MapConverter<CommentPayload>,
        parser: Parser<CommentResult>
    ): PostCommentApi = PostCommentApiImpl(connection, mapper, parser)

    fun createDeleteCommentApi(connection: Connection): DeleteCommentApi =
        DeleteCommentApiImpl(connection)

    fun createForgotPasswordApi(connection: Connection, sessionErrorParser: Parser<SessionError>): ForgotPasswordApi =
        ForgotPasswordApi(connection, sessionErrorParser)

    fun createDeleteFeedItemApi(connection: Connection): DeleteFeedItemApi =
        CommonDeleteFeedItemApi(connection)

    fun createPostToChatApi(connection: Connection, parser: Parser<PostResult>): PostToChatApi =
        PostToChatService(connection, parser)

    /**
     * Group deletion is returned as GroupMemberApi and built from the connection alone.
     */
    fun createDeleteGroupApi(connection: Connection): GroupMemberApi =
        CommonDeleteGroupApi(connection)

    /**
     * PostResult, that is app.alerts.model.FeedEntry, is the parsed type shared by chat posts,
     * feed posts and rejams.
     */
    fun createPostToFeedApi(connection: Connection, parser: Parser<PostResult>): PostToFeedApi =
        PostToFeedApi(connection, parser)

    /**
     * DeleteUserApi in this file is the alias for app.user.api.DeleteUserApi2, which is why
     * createProfileApi has to spell app.user.api.DeleteUserApi out in full.
     */
    fun createDeleteUserApi(connection: Connection): DeleteUserApi =
        CommonDeleteUserApi(connection)

    fun createProfileFeedApi(connection: Connection, parser: Parser<FeedPage>): FeedApi =
        ProfileFeedApi(connection, parser)

    /**
     * DiscoverySections resolves to app.alerts.model.SectionList2; createGroupByIdApi takes a
     * parser of this same type.
     */
    fun createDiscoverySectionsApi(connection: Connection, parser: Parser<DiscoverySections>): DiscoverySectionsApi =
        CommonDiscoverySectionsApi(connection, parser)

    fun createLogoutApi(connection: Connection): LogoutApi =
        CommonLogoutApi(connection)

    /**
     * Calendar events are returned as the ListQuery interface from app.requests.
     */
    fun createCalendarEventsApi(connection: Connection, parser: Parser<CalendarEventList>): ListQuery =
        CalendarEventsUseCase(connection, parser)

    fun createPublisherAnalyticsApi(connection: Connection): AdAnalyticsApi =
        PublisherAnalyticsApi(connection)

    /**
     * RegisterForEventApi aliases app.requests.EventQuery and is built from the connection alone.
     */
    fun createRegisterForEventApi(connection: Connection): RegisterForEventApi =
        CommonRegisterForEventApi(connection)

    /**
     * Deleting a pair takes only an error parser of type SessionError, app.alerts.model.Flags,
     * which is also what KeyValuePair resolves to.
     */
    fun createDeleteKeyValuePairApi(connection: Connection, errorParser: Parser<SessionError>): DeleteKeyValuePairApi =
        CommonDeleteKeyValuePairApi(connection, errorParser)

    /**
     * Builds the same CommonPutKeyValuePairApi object that providePutKeyValuePairApi builds.
     */
    fun createPutKeyValuePairApi(connection: Connection, parser: Parser<KeyValuePair>): PutKeyValuePairApi =
        CommonPutKeyValuePairApi(connection)

    fun createRejamApi(connection: Connection, parser: Parser<PostResult>): RejamApi =
        RejamApi(connection, parser)

    /**
     * DefaultDelightWordStore is built with no connection at all, unlike createDelightWordApi.
     */
    fun createDelightWordStore(): DelightWordStore =
        DefaultDelightWordStore()

    fun createReportCommentApi(connection: Connection): ReportCommentApi =
        ReportCommentApi(connection)

    fun createFollowUserApi(connection: Connection): FollowUserApi =
        FollowUserApi(connection)

    fun createReportFeedItemApi(connection: Connection): ReportFeedItemApi =
        ReportFeedItemApi(connection)

    /**
     * Followers and subscriptions (createSubscriptionsApi) both come back as UserListApi;
     * FollowersApi aliases follow.usecases.GetSubscribersApi and SubscriptionsApi aliases
     * GetSubscriptionsApi.
     */
    fun createFollowersApi(connection: Connection, parser: Parser<UserPage>): UserListApi =
        FollowersApi(connection, parser)

    fun createFeaturedCalendarEventsApi(connection: Connection, parser: Parser<FeaturedCalendarEvents>): FeaturedCalendarEventsApi =
        FeaturedCalendarEventsUseCase(connection, parser)

    fun createSubscriptionsApi(connection: Connection, parser: Parser<UserPage>): UserListApi =
        SubscriptionsApi(connection, parser)

    /**
     * Both username searches return UserLookupApi; SearchByUsernameApi, used by
     * createSearchByUsernameApi, is the alias for CommonSearchByFullUsernameApi.
     */
    fun createPartialUsernameSearchApi(connection: Connection, parser: Parser<UserPage>): UserLookupApi =
        PartialUsernameSearchApi(connection, parser)

    /**
     * CommonUpdatePasswordApi is the alias for app.user.api.UpdatePasswordApi, the same class that
     * provideChangePasswordApi builds under the ChangePasswordApi type.
     */
    fun createUpdatePasswordApi(connection: Connection, errorParser: Parser<SessionError>): UpdatePasswordApi =
        CommonUpdatePasswordApi(connection)

    fun createSearchByUsernameApi(connection: Connection, parser: Parser<UserPage>): UserLookupApi =
        SearchByUsernameApi(connection, parser)

    /**
     * CalendarEventDetail resolves to app.alerts.model.Poll.
     */
    fun createCalendarEventDetailApi(connection: Connection, parser: Parser<CalendarEventDetail>): CalendarEventDetailApi =
        CalendarEventDetailUseCase(connection, parser)

    fun createSearchGroupsApi(connection: Connection, parser: Parser<GroupList>): SearchGroupsApi =
        SearchGroupsApi(connection, parser)

    /**
     * RandomUsername resolves to app.alerts.model.KeyValue.
     */
    fun createRandomUsernameApi(connection: Connection, parser: Parser<RandomUsername>): RandomUsernameApi =
        RandomUsernameApi(connection, parser)

    fun createSendShakingUsersApi(connection: Connection): SendShakingUsersApi =
        CommonSendShakingUsersApi(connection)

    // The providers in app/di ask for these under these names.
    fun provideAnyInputApi(connection: Connection, parser: Parser<FeedPage>): AnyInputApi =
        GetUserApi(connection, parser)

    /**
     * TagList comes unaliased from app.alerts.model; DefaultCommunityDetailsApi is the class
     * behind CommunityDetailsApi.
     */
    fun createCommunityDetailsApi(connection: Connection, parser: Parser<TagList>): CommunityDetailsApi =
        DefaultCommunityDetailsApi(connection, parser)

    /**
     * Feature flags are built from the connection only, with no parser.
     */
    fun provideFeatureFlagsApi(connection: Connection): FeatureFlagsApi =
        FeatureFlagsApiImpl(connection)

    /**
     * SectionDataApi is backed by DiscoverySectionDataApi and parses GalleryList.
     */
    fun createSectionDataApi(connection: Connection, parser: Parser<GalleryList>): SectionDataApi =
        DiscoverySectionDataApi(connection, parser)

    /**
     * GroupByIdApi is backed by GetGroupGalleryApi and takes the DiscoverySections parser type,
     * app.alerts.model.SectionList2.
     */
    fun createGroupByIdApi(connection: Connection, parser: Parser<DiscoverySections>): GroupByIdApi =
        GetGroupGalleryApi(connection, parser)

    /**
     * This is the same construction as createPutKeyValuePairApi, for callers that hold only a
     * connection.
     */
    fun providePutKeyValuePairApi(connection: Connection): PutKeyValuePairApi =
        CommonPutKeyValuePairApi(connection)

    /**
     * UpdatePasswordApi here is app.user.api.UpdatePasswordApi, returned as ChangePasswordApi.
     */
    fun provideChangePasswordApi(connection: Connection): ChangePasswordApi =
        UpdatePasswordApi(connection)

    // The user repository's update-email slot: the app.user.api.DeleteUserApi that ProfileApi is.
    fun createProfileApi(connection: Connection): app.user.api.DeleteUserApi =
        ProfileApi(connection)
}
